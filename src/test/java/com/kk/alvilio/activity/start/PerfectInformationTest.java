/*
 * Tests the screen where a new parent enters the child's name and birthday. Each test first
 * registers a fresh account and saves it as the current user. The birthday comes from the
 * DatePicker in BirthdayPickerDialog and is shown in the birth field as yyyy-MM-dd. Saving moves
 * on to the main screen and stores the child in UserSession, and the "later" text goes straight to
 * main.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.PerfectInformationActivity;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.view.BirthdayPickerDialog;
import com.kk.utils.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * After signing up, the parent gives the child's name and birthday (or leaves it for later).
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectInformationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() {
        TestBackend.start();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theChildsNameAndBirthdayAreSaved() throws Exception {
        // A separate number per test keeps the accounts apart.
        UserSession.saveUser(app, Screens.register("13811110011"));
        PerfectInformationActivity perfect = Screens.open(PerfectInformationActivity.class);
        Screens.type(perfect, R.id.edittext_perfect_information_name, "Lucy");
        Screens.tap(perfect, R.id.edittext_perfect_information_birth);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datepicker_birthday)).updateDate(2017, 2, 8);
        picker.findViewById(R.id.text_birthday_picker_ok).performClick();
        assertEquals("2017-03-08", ((TextView) perfect.findViewById(R.id.edittext_perfect_information_birth)).getText().toString());

        Screens.tap(perfect, R.id.layout_perfect_information_receive);
        // Saving shows this toast before the main screen opens.
        Screens.toast(app.getString(R.string.receive_class));
        Screens.follow(MainActivity.class);
        assertEquals("Lucy", UserSession.getUser(app).getStudentInfo().getCnNickname());
        // The birthday is kept in a form that DateUtils.formatDate turns back into the same text.
        assertEquals("2017-03-08", DateUtils.formatDate(UserSession.getUser(app).getStudentInfo().getBirthday()));
    }

    /** Saving with a name but no birthday opens the birthday picker instead of leaving the screen. */
    @Test
    public void savingWithoutABirthdayOpensTheBirthdayPicker() throws Exception {
        UserSession.saveUser(app, Screens.register("13811110013"));
        PerfectInformationActivity perfect = Screens.open(PerfectInformationActivity.class);
        Screens.type(perfect, R.id.edittext_perfect_information_name, "Lucy");
        Screens.tap(perfect, R.id.layout_perfect_information_receive);

        Dialog picker = ShadowDialog.getLatestDialog();
        // Tapping save with no birthday opens the picker itself.
        assertTrue(picker instanceof BirthdayPickerDialog);
        assertTrue(picker.isShowing());
        // No screen was started, so the parent stays here.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void laterGoesStraightToTheMainScreen() throws Exception {
        UserSession.saveUser(app, Screens.register("13811110012"));
        PerfectInformationActivity perfect = Screens.open(PerfectInformationActivity.class);
        // The "later" text skips the form without saving anything.
        Screens.tap(perfect, R.id.text_perfect_information_say_again);
        Screens.follow(MainActivity.class);
    }
}
