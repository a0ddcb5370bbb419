/*
 * Logs in, opens the main screen on its timetable, and checks the lesson list through the rows the
 * RecyclerView has laid out. The tall screen qualifier keeps all seeded lessons on screen at once,
 * because row() searches only laid-out children. Each test then clicks inside rows or dialogs and
 * waits on asynchronous results with Screens.until. Those results include toasts, started screens,
 * item counts and the leave count. The tests cover the list order, entering the lesson about to
 * start after permissions are granted, asking for leave, the leave-count link, the preview popup
 * and pull-to-refresh.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.main.ClassFragment;
import com.kk.alvilio.activity.main.dialog.ExercisesDialog;
import com.kk.alvilio.activity.classroom.groupclass.GroupClassActivity;
import com.kk.alvilio.activity.web.WebActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The timetable lists the coming lessons, reloads them when pulled down, and offers the preview of one within 72 hours; the lesson about to start is entered once
 * camera and microphone are allowed; a lesson is cancelled through its menu (ask for
 * leave); the leave count opens the rebooking page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TimetableTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void openTimetable() throws Exception {
        // Logging in first gives the main screen a session and fresh seed lessons to load.
        TestBackend.logIn(app);
        main = Screens.open(MainActivity.class);
        list = (RecyclerView) main.findViewById(R.id.xrv_android);
        // Lessons arrive over HTTP, so every test starts only once a known row has been laid out.
        Screens.until(() -> row("Unit 4: Animals") != null);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theComingLessonsAreListedInOrder() {
        assertEquals(app.getString(R.string.kebiao), text(main.findViewById(R.id.text_toolbar_center)));
        // 5 one-to-one and 2 group lessons are still to come; the list adds a refresh header and a
        // load-more footer
        assertEquals(7 + 2, list.getAdapter().getItemCount());
        // The lesson ten minutes away comes first in the list.
        View first = row("Unit 5: Family");
        assertEquals("Anna Reed", text(first.findViewById(R.id.text_class_item_name)));
        // Child indexes follow the on-screen order, so a smaller index means a higher row.
        assertTrue(list.indexOfChild(first) < list.indexOfChild(row("Unit 4: Animals")));
    }

    @Test
    public void theLessonAboutToStartIsEnteredOnceCameraAndMicrophoneAreAllowed() {
        // Tapping the row content opens a dialog whose enter button starts the permission request.
        row("Unit 5: Family").findViewById(R.id.layout_classs_item_content).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_enter_class).performClick();
        // The first permission asked for is the microphone.
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);

        // Simulates the user granting both requested permissions; the app starts the class only
        // after this callback.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Peek leaves the intent queued, so Screens.started below can still take it and check its
        // class.
        Screens.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("Anna Reed", Screens.started(GroupClassActivity.class).getStringExtra("teacherName"));
    }

    @Test
    public void askingForLeaveCancelsTheLessonAndOffersToRebook() {
        // The row's menu opens a confirm dialog whose message is the ask-for-leave text.
        row("Unit 4: Animals").findViewById(R.id.layout_class_item_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.ask_leave), text(menu.findViewById(R.id.text_confirm_dialog_message)));
        menu.findViewById(R.id.text_confirm_dialog_confirm).performClick();

        Screens.toast(app.getString(R.string.ask_leave_success));
        // A successful leave request goes straight on to the rebooking web page, carrying the
        // user's id in its URL.
        Intent rebook = Screens.started(WebActivity.class);
        assertTrue(rebook.getStringExtra("INTENT_KEY_HTML_URL").contains("web/order-lesson.html?userId="));
        // One lesson fewer: 6 lessons plus the refresh header and the load-more footer make 8
        // items.
        Screens.until(() -> list.getAdapter().getItemCount() == 6 + 2);
        assertNull(row("Unit 4: Animals"));
        // The seeded leave count is 3 (see the next test), so one leave request brings it down to
        // 2.
        Screens.until(() -> text(main.findViewById(R.id.text_ask_leave_num)).contains("2"));
    }

    @Test
    public void theLeaveCountOpensTheRebookingPage() {
        Screens.until(() -> text(main.findViewById(R.id.text_ask_leave_num)).contains("3"));
        Screens.tap(main, R.id.layout_ask_leave);
        Intent rebook = Screens.started(WebActivity.class);
        assertNotNull(rebook.getStringExtra("INTENT_KEY_HTML_URL"));
    }

    @Test
    public void aLessonWithin72HoursOffersItsPreviewGames() {
        // the lesson ten minutes away ("Unit 5: Family") has not been previewed yet
        Dialog popup = ShadowDialog.getLatestDialog();
        // On opening, the main screen shows this popup because the nearest lesson has not been
        // previewed.
        assertTrue(popup instanceof ExercisesDialog);
        popup.findViewById(R.id.tv_go_share).performClick();
        // its words have come; on a mobile network their download is confirmed first
        Screens.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Reads the private field the preview click sets, to check that the popup used this
        // lesson's unit, 1005.
        ClassFragment timetable = ReflectionHelpers.getField(main, "classFragment");
        assertEquals(1005, (int) ReflectionHelpers.getField(timetable, "unitId"));
        // Declines the download, so the test ends without fetching the words.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void pullingTheListDownReloadsItWithTheLessonsPreviewedSince() {
        // Before the refresh, Unit 4 still offers its preview.
        assertEquals(app.getString(R.string.pre_class_preview), preview("Unit 4: Animals"));
        AtomicBoolean reported = new AtomicBoolean();
        // Changes the server's data outside the UI, so only a reload can show Unit 4 as previewed.
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.newPointFeedback(3, 1004, 100), new ModelCallBack<Object>() {
            @Override
            public void onSuccess(Object model) {
                reported.set(true);
            }

            @Override
            public void onFailure() {
            }
        });
        Screens.until(reported::get);

        // scrolled down, a pull only scrolls the list and asks for nothing
        list.scrollBy(0, 300);
        // Waits for any load started by scrolling to finish, so the count checked after the pull
        // can only come from the pull.
        Screens.until(() -> TestBackend.runningCalls() == 0);
        TestBackend.pull(list);
        assertEquals(0, TestBackend.runningCalls());

        // Back at the top, a pull does reload the list.
        list.scrollToPosition(0);
        Screens.until(() -> row("Unit 4: Animals") != null);
        TestBackend.pull(list);
        Screens.until(() -> row("Unit 4: Animals") != null && app.getString(R.string.previewed).equals(preview("Unit 4: Animals")));
        // Unit 5 keeps its preview button, so the refresh changed only the lesson reported above.
        assertEquals(app.getString(R.string.pre_class_preview), preview("Unit 5: Family"));
    }

    private String preview(String title) {
        return text(row(title).findViewById(R.id.text_class_item1_preview));
    }

    /** The laid-out timetable row of the lesson with this title, or null. */
    private View row(String title) {
        // Only laid-out children are searched, so null can also mean the row is scrolled off
        // screen, not only that the lesson is gone.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The header and footer children have no title view, so they are skipped.
            View title1 = list.getChildAt(i).findViewById(R.id.text_class_item_title);
            if (title1 != null && title.equals(text(title1))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
