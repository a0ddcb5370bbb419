/*
 * Tests the parent data screen, opened in @Before after logging in the seeded parent. Its phone
 * and e-mail are filled from the user, the area is picked in a dialog of NumberPicker wheels, and
 * saving sends the data and finishes the screen. The test finds the wheels by type and the OK
 * button by its label, walking the whole view tree of the dialog with views. The saved city id and
 * city string are read back from UserSession.
 */
package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.my.setting.ParentDataActivity;
import com.kk.alvilio.common.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Seed;

/**
 * The parent's phone, e-mail and city (picked from the city list in the app's assets).
 */
@RunWith(RobolectricTestRunner.class)
public class ParentDataTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The screen under test, opened fresh for each test.
     */
    private ParentDataActivity parent;

    @Before
    public void open() throws Exception {
        TestBackend.logIn(app);
        parent = Screens.open(ParentDataActivity.class);
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theCityIsPickedFromTheListAndSaved() {
        assertEquals(Seed.PHONE, text(R.id.edittext_parent_data_phone));
        assertEquals(Seed.EMAIL, text(R.id.edittext_parent_data_email));
        // The area shows province and city run together, and it appears only after the city list
        // loads.
        Screens.until(() -> "BeijingBeijing".equals(text(R.id.edittext_parent_data_area)));

        Screens.tap(parent, R.id.layout_parent_data_area);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = views(picker.getWindow().getDecorView());
        List<NumberPicker> wheels = new ArrayList<>();
        Button ok = null;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                wheels.add((NumberPicker) v);
            } else if (v instanceof Button && app.getString(android.R.string.ok).equals(((Button) v).getText().toString())) {
                ok = (Button) v;
            }
        }
        // The first wheel lists provinces, and Guangdong is its first entry.
        assertEquals("Guangdong", wheels.get(0).getDisplayedValues()[0]);
        // NumberPicker.setValue does not call the change listener, so the OK handler must read the
        // wheels' current values; city 1 of Guangdong is Shenzhen.
        wheels.get(1).setValue(1);
        ok.performClick();
        assertEquals("GuangdongShenzhen", text(R.id.edittext_parent_data_area));

        Screens.tap(parent, R.id.text_toolbar_right);
        // Saving waits for the server, so the screen finishes only after its answer.
        Screens.until(() -> parent.isFinishing());
        // The saved city id must be 440300 for the pick above, along with the joined name.
        assertEquals(440300, (int) UserSession.getLoginResult(app).getStudentInfo().getCityId());
        assertEquals("GuangdongShenzhen", UserSession.getLoginResult(app).getCityString());
    }

    @Test
    public void aWrongEmailIsNotSent() {
        // An address without an @ is refused before anything is sent.
        Screens.type(parent, R.id.edittext_parent_data_email, "parent.example.com");
        Screens.tap(parent, R.id.text_toolbar_right);
        assertEquals(app.getString(R.string.please_input_correct_email), ShadowToast.getTextOfLatestToast());
        assertFalse(parent.isFinishing());
    }

    @Test
    public void backWithUnsavedEditsAsksFirst() {
        Screens.type(parent, R.id.edittext_parent_data_phone, "13800000009");
        // An edited field makes Back ask first instead of leaving.
        Screens.tap(parent, R.id.text_toolbar_back);
        assertFalse(parent.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_confirm_dialog_cancel).performClick();
        // The dialog's cancel view leaves the screen without saving.
        assertTrue(parent.isFinishing());
    }

    private String text(int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Lists the root and then each child's subtree in depth-first pre-order, so every view in the
     * dialog is included.
     */
    private static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
