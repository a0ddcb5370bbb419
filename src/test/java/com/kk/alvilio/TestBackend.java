package com.kk.alvilio;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.http.HTTP_REQUEST;
import com.kk.alvilio.model.bean.RegisterGsonBean;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.config.LocalServer;

import org.json.JSONObject;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.Seed;

/**
 * Test support: starts the backend stand-in once for the test JVM, points the app at it through
 * its setting, waits for the app's asynchronous calls, and logs the seeded parent in.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /**
     * Starts the stand-in (again, if another test stopped it); while it runs, a later call gives it
     * fresh seed data, so a test does not see what another test stored.
     */
    public static synchronized void start() {
        try {
            if (("http://127.0.0.1:" + BackendServer.getPort()).equals(System.getProperty(LocalServer.PROPERTY))) {
                BackendServer.reset();
            } else {
                BackendServer.start(0);
                System.setProperty(LocalServer.PROPERTY, "http://127.0.0.1:" + BackendServer.getPort());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (HTTP answers arrive on other threads and are
     * posted to the main looper), failing after ten seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Lets the calls on their way, and the calls their answers start, reach the screens that
     * asked for them, then destroys the screens a test created, as the system would, so that no
     * answer lands on a closed screen and they leave the event bus before the next test.
     */
    public static void closeScreens(List<? extends ActivityController<?>> screens) {
        letCallsArrive();
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        screens.clear();
    }

    /** Runs the main looper until no call is on its way and every answer has reached its screen. */
    public static void letCallsArrive() {
        idleUntil(() -> runningCalls() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** A finger pulls the list down 300 px and lets go. */
    public static void pull(View list) {
        long time = SystemClock.uptimeMillis();
        float[] ys = {100, 200, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            list.onTouchEvent(MotionEvent.obtain(time, time + i * 50, actions[i], 200, ys[i], 0));
        }
    }

    /** How many of the app's HTTP calls are on their way. */
    public static int runningCalls() {
        try {
            java.lang.reflect.Field client = OkHttpUtils.class.getDeclaredField("mOkHttpClient");
            client.setAccessible(true);
            return ((okhttp3.OkHttpClient) client.get(OkHttpUtils.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs the seeded parent in through the app's own login call and saves the session as the
     * login screen does.
     */
    public static LoginResultVO logIn(Context context) throws Exception {
        start();
        JSONObject json = new JSONObject();
        json.put("loginType", 3);
        json.put("phoneNum", Seed.PHONE);
        json.put("pwd", Seed.PASSWORD_ENCODED);
        final AtomicReference<LoginResultVO> result = new AtomicReference<>();
        OkHttpUtils.postAsync(HTTP_REQUEST.LOGIN.getApiName(), json, "", new ModelCallBack() {
            @Override
            public void onSuccess(Object model) {
                result.set(((RegisterGsonBean) model).getLoginResult());
            }

            @Override
            public void onFailure() {
            }
        });
        idleUntil(() -> result.get() != null);
        UserSession.saveLoginResult(context, result.get());
        return result.get();
    }
}
