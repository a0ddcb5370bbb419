package com.kk.alvilio.activity.newer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.alvilio.TestBackend;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.alvilio.baselibs.model.bean.RegisterGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;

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
 * Test support for the newer pages: logs a seeded user in, opens screens and hosts the pages
 * that no screen of the program hosts, runs the looper with its clock, finds list rows by text.
 */
final class Pages {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Pages() {
    }

    /**
     * Logs a seeded user (password abc123) in through the newer login call and keeps the user in
     * CommCache, as the newer login screen does. The stand-in starts again from its seed data.
     */
    static void logIn(String phone) throws Exception {
        TestBackend.start();
        final AtomicReference<RegisterGsonBean> answer = new AtomicReference<>();
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.login(phone, Seed.PASSWORD_ENCODED), new ModelCallBack<RegisterGsonBean>() {
            @Override
            public void onSuccess(RegisterGsonBean model) {
                answer.set(model);
            }

            @Override
            public void onFailure() {
            }
        });
        until(() -> answer.get() != null);
        CommCache.saveUserInfo(RuntimeEnvironment.getApplication(), answer.get().getLoginResult());
    }

    /** The cached user as an account signed up through WeChat sees it: no phone, no e-mail. */
    static void forgetPhoneAndEmail() {
        Context app = RuntimeEnvironment.getApplication();
        UserInfoBean user = CommCache.getUserInfo();
        user.setPhoneNum(null);
        user.setEmail(null);
        CommCache.saveUserInfo(app, user);
    }

    static <T extends Activity> T open(Class<T> cls) {
        ActivityController<T> controller = Robolectric.buildActivity(cls,
                new Intent(RuntimeEnvironment.getApplication(), cls)).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Shows a page that no screen of the program hosts in a plain activity. */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = open(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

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

    static void toast(String text) {
        try {
            until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the last was \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** The child of the list that shows this text somewhere inside it, or null. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The TextView showing exactly this text inside the view, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
