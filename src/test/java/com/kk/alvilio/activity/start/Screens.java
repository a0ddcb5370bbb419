package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.kk.alvilio.TestBackend;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.Seed;

/**
 * Test support for the start's screens: runs the main looper with its clock (the app waits on
 * timers and HTTP answers), follows the screens the app starts, types and taps. Each test starts
 * the backend stand-in first (TestBackend.start or logIn), which gives it fresh seed data.
 */
final class Screens {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return create(cls, intent);
    }

    private static <T extends Activity> T create(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Destroys the screens a test created, as the system would, so that they leave the event bus
     * and do not answer the next test's events.
     */
    static void closeAll() {
        TestBackend.closeScreens(OPENED);
    }

    /** Runs the looper, moving its clock on, until the condition holds; fails after ten seconds. */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app starts, waiting for it. */
    static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start a screen of this class and returns the intent. */
    static Intent started(Class<? extends Activity> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits for the app to start a screen of this class and creates it as the system would. */
    static <T extends Activity> T follow(Class<T> cls) {
        return create(cls, started(cls));
    }

    /** Waits until a toast with this text is shown. */
    static void toast(String text) {
        try {
            until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the last was \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    static void type(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        assertNotNull(field);
        field.setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a new parent (phone, password abc123) through the app's own SMS and register calls
     * and returns the login result the server gave.
     */
    static LoginResultVO register(String phone) throws Exception {
        JSONObject sms = new JSONObject();
        sms.put("smsType", 1);
        sms.put("phoneNum", phone);
        call("10110101", sms);
        JSONObject reg = new JSONObject();
        reg.put("phoneNum", phone);
        reg.put("verifyCode", "123456");
        reg.put("pwd", Seed.PASSWORD_ENCODED);
        return ((RegisterGsonBean) call("20110101", reg)).getLoginResult();
    }

    private static Object call(String funcTag, JSONObject json) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        OkHttpUtils.postAsync(funcTag, json, "", new ModelCallBack() {
            @Override
            public void onSuccess(Object model) {
                answer.set(model);
            }

            @Override
            public void onFailure() {
                answer.set("failure");
            }
        });
        until(() -> answer.get() != null);
        return answer.get();
    }
}
