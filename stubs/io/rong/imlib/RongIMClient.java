// Stand-in for the RongCloud IM SDK's client (io.rong.imlib.RongIMClient; the real SDK is native and not
// served). There is no IM server here: connecting reports the network as unavailable (or an empty token as
// incorrect), and every chat-room call fails because the client is not connected. Callbacks run on the main
// thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * Unlike the real client, this one never reaches a server. connect first reports CONNECTING to the
 * static status listener, then either TOKEN_INCORRECT with onTokenIncorrect for a null or empty
 * token, or NETWORK_UNAVAILABLE with RC_NET_UNAVAILABLE for any other token. The chat-room and
 * send calls hand a non-null callback RC_NET_CHANNEL_INVALID. All of these results arrive later on
 * the main thread. The receive listener is only stored, and nothing here calls it.
 */
public class RongIMClient {

    public enum ErrorCode {
        /** No connection to the IM server could be made. */
        RC_NET_UNAVAILABLE,
        /** The call needs a connection and there is none. */
        RC_NET_CHANNEL_INVALID
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            NETWORK_UNAVAILABLE,
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            SERVER_INVALID,
            TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageListener receiveListener;
    private UserInfo currentUserInfo;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Messages from others would arrive here; without a server none do. */
    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                status(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                if (TextUtils.isEmpty(token)) {
                    status(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                } else {
                    status(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    if (callback != null) {
                        callback.onError(ErrorCode.RC_NET_UNAVAILABLE);
                    }
                }
            }
        });
        return INSTANCE;
    }

    private static void status(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public void disconnect() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                status(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            }
        });
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        notConnected(callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        notConnected(callback);
    }

    public void getChatroomHistoryMessages(String chatRoomId, int count, final ResultCallback<List<Message>> callback) {
        notConnected(callback);
    }

    public void sendMessage(Message message, final ResultCallback<Message> callback) {
        notConnected(callback);
    }

    private static void notConnected(final Object callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback instanceof OperationCallback) {
                    ((OperationCallback) callback).onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                } else {
                    ((ResultCallback<?>) callback).onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            }
        });
    }
}
