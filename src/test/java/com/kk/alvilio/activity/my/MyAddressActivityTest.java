package com.kk.alvilio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.config.CommCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shipping address is shown, an area is picked, and the address is saved to the server
 * and the cached user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {

    private MyAddressActivity activity;

    @Before
    public void open() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        // the saved city (Beijing) is shown once the city list is read
        TestBackend.idleUntil(() -> activity.areaTextView.getText().length() > 0);
    }

    @Test
    public void savesThePickedAreaAndAddress() {
        assertEquals("BeijingBeijing", activity.areaTextView.getText().toString());
        activity.areaLayout.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // the picker's bar: cancel, title, confirm; the first province and its first city are chosen
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("GuangdongGuangzhou", activity.areaTextView.getText().toString());

        activity.signeeEditText.setText("Mary");
        activity.phoneEditText.setText("13800000009");
        activity.addressEditText.setText("1 River Road");
        // a click is taken once the one before it has been handled (Butter Knife's debouncing)
        shadowOf(Looper.getMainLooper()).idle();
        activity.rightView.performClick();
        TestBackend.idleUntil(activity::isFinishing);
        UserInfoBean.StudentInfo saved = CommCache.getInstance().getUserInfo().getStudentInfo();
        assertEquals("Mary", saved.getCnsignee());
        assertEquals("1 River Road", saved.getDetailedAddress());
        assertEquals(440100, saved.getCityId());
    }

    @Test
    public void refusesAnAddressWithoutReceiver() {
        activity.signeeEditText.setText("");
        activity.addressEditText.setText("1 River Road");
        activity.rightView.performClick();
        assertEquals(activity.getString(R.string.address_incomplete), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
