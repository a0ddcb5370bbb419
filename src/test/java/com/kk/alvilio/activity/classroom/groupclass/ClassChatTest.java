/*
 * Exercises the class chat dialog and the RongImKit wrapper after logging in. The dialog fetches
 * its room from the local backend and, with no IM server reachable, ends on the connect-error
 * view; a lesson whose room is not open shows a toast instead. RongImKit reports nothing for a
 * send before a room is joined, and after joining a send fails and ClassChatAdapter lists the
 * failed message as not sent. The dialog tests destroy their dialogs and the third test quits the
 * room and removes its handler.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvilio.rongimlib.RongImKit;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;

import io.rong.imlib.RongIMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The class chat over the RongCloud stand-in, which has no IM server: the room info comes from
 * the backend stand-in, connecting then fails and the chat offers a retry.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassChatTest {

    /**
     * A bare FragmentActivity gives the dialogs and the adapter a host context; setUp builds a new
     * one before each test.
     */
    private FragmentActivity host;

    @Before
    public void setUp() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void chatGetsItsRoomAndOffersARetryWhenTheImServerCannotBeReached() {
        // lesson 2001 starts in ten minutes, so its room is open
        final ClassChatDialog dialog = new ClassChatDialog(host, 2001, 501, "Anna Reed", false);
        dialog.show();
        // The error view turns visible only after the asynchronous room lookup and the failed
        // connect, so the looper is run until then.
        TestBackend.idleUntil(() -> dialog.findViewById(R.id.im_error_connect).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.im_loading).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layout_bottom).getVisibility());
        dialog.destroy();
    }

    @Test
    public void aRoomThatIsNotOpenYetSaysSo() {
        // the group lesson 2009 is two days away; rooms open half an hour before
        final ClassChatDialog dialog = new ClassChatDialog(host, 2009, 503, "Cleo Martin", false);
        dialog.show();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The app's exact toast for a room that cannot be entered yet is matched, and the retry
        // view is shown as well.
        assertEquals("Class has ended", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.im_error_connect).getVisibility());
        dialog.destroy();
    }

    @Test
    public void nothingIsSentBeforeARoomIsJoinedAndAFailedSendIsListedAsNotSent() {
        final List<android.os.Message> events = new ArrayList<>();
        // Each message is copied with Message.obtain because the looper recycles the original
        // after dispatch; returning true marks it handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            events.add(android.os.Message.obtain(msg));
            return true;
        });
        RongImKit.addEventHandler(handler);
        // No room is joined yet, so after the looper is drained the handler must have received
        // nothing.
        RongImKit.sendChat("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());

        // Joining with a null callback; the send that follows fails without an IM server, and the
        // first event must be MSG_SEND_ERROR.
        RongImKit.joinChatRoom("room-2001", null);
        RongImKit.sendChat("hello");
        TestBackend.idleUntil(() -> !events.isEmpty());
        assertEquals(RongImKit.MSG_SEND_ERROR, events.get(0).what);

        ClassChatAdapter adapter = new ClassChatAdapter(host, "u1", 501, "Anna Reed");
        // The failed message carried in the event becomes the adapter's row 0, which is created
        // and bound by hand since no RecyclerView is attached.
        adapter.onSendMessageError((io.rong.imlib.model.Message) events.get(0).obj);
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(host), 0);
        adapter.bindViewHolder((ClassChatAdapter.ChatViewHolder) row, 0);
        assertEquals("hello", ((TextView) row.itemView.findViewById(R.id.text_chat_content)).getText().toString());
        // A visible text_chat_state marks the row as not sent.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.text_chat_state).getVisibility());

        // Quitting the room and removing the handler reset RongImKit's shared state for later
        // tests; the quit's result is ignored.
        RongImKit.quitChatRoom(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        RongImKit.removeEventHandler(handler);
    }
}
