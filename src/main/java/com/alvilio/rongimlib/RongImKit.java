package com.alvilio.rongimlib;

import android.os.Handler;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 融云聊天室封装. One chat room at a time: the room joined last is the one sendChat writes to and
 * quitChatRoom leaves. Chat events go to every handler added with addEventHandler as a message
 * whose obj is the io.rong Message: what MSG_RECEIVED for a message from someone else, MSG_SENT
 * once an own message is sent, MSG_SEND_ERROR when sending it failed.
 */
public class RongImKit {

    public static final int MSG_RECEIVED = 0;
    public static final int MSG_SENT = 1;
    public static final int MSG_SEND_ERROR = -1;
    /**
     * How many earlier messages getHistory asks for.
     */
    private static final int HISTORY_COUNT = 50;
    /**
     * Joining pulls no messages; the history comes through getHistory.
     */
    private static final int JOIN_MESSAGE_COUNT = -1;

    private static final List<Handler> handlers = new CopyOnWriteArrayList<>();
    private static String chatRoomId;
    private static UserInfo currentUser;

    private static final RongIMClient.OnReceiveMessageListener receiveListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int left) {
            // Only messages of the room joined last are passed on.
            if (message != null && chatRoomId != null && chatRoomId.equals(message.getTargetId())) {
                dispatch(MSG_RECEIVED, message);
            }
            return true;
        }
    };

    public static void addEventHandler(Handler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        handlers.remove(handler);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.setOnReceiveMessageListener(receiveListener);
        RongIMClient.connect(token, callback);
    }

    /**
     * The sender shown with every message sent afterwards.
     */
    public static void setCurrentUser(UserInfo userInfo) {
        currentUser = userInfo;
        RongIMClient.getInstance().setCurrentUserInfo(userInfo);
    }

    public static void joinChatRoom(String roomId, RongIMClient.OperationCallback callback) {
        chatRoomId = roomId;
        RongIMClient.getInstance().joinChatRoom(roomId, JOIN_MESSAGE_COUNT, callback);
    }

    /**
     * Leaves the room joined last. Without one there is nothing to leave and the callback is not
     * called.
     */
    public static void quitChatRoom(RongIMClient.OperationCallback callback) {
        if (chatRoomId == null) {
            return;
        }
        String roomId = chatRoomId;
        chatRoomId = null;
        RongIMClient.getInstance().quitChatRoom(roomId, callback);
    }

    public static void getHistory(String roomId, RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getChatroomHistoryMessages(roomId, HISTORY_COUNT, callback);
    }

    /**
     * Sends a text to the room joined last; nothing is sent before a room was joined.
     */
    public static void sendChat(String text) {
        if (chatRoomId == null) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        content.setUserInfo(currentUser);
        final Message message = Message.obtain(chatRoomId, content);
        if (currentUser != null) {
            message.setSenderUserId(currentUser.getUserId());
        }
        RongIMClient.getInstance().sendMessage(message, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message sent) {
                dispatch(MSG_SENT, sent != null ? sent : message);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                dispatch(MSG_SEND_ERROR, message);
            }
        });
    }

    private static void dispatch(int what, Message message) {
        for (Handler handler : handlers) {
            handler.obtainMessage(what, message).sendToTarget();
        }
    }
}
