package com.kk.alvilio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kk.alvilio.activity.main.EntranceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Seed;

/**
 * Runs the app from its launcher against the backend stand-in and prints what the first screens
 * show: launch, login with the seeded parent, the timetable, finished lessons and the my page.
 * Not a test of its own (surefire does not pick it up by name); run it with
 * {@code mvn -B -q test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false}.
 * It does only what the host and a person would do: start the launcher, let the main looper run,
 * follow the activities the app starts, type into the login screen and tap. The screen is made
 * tall so that the lists lay out more rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StartExample {

    private String lastToast;

    @Test
    public void run() {
        TestBackend.start();
        System.out.println("backend stand-in: " + System.getProperty(com.kk.http.config.LocalServer.PROPERTY));

        Activity screen = Robolectric.buildActivity(EntranceActivity.class).setup().get();
        show(screen);
        screen = follow();
        show(screen);

        type(screen, R.id.edittext_login_phone, Seed.PHONE);
        type(screen, R.id.edittext_login_password, Seed.PASSWORD);
        System.out.println("  tap: log in as " + Seed.PHONE);
        screen.findViewById(R.id.layout_login_login).performClick();
        screen = follow();
        settle(2000);
        show(screen);

        System.out.println("  tap: " + ((TextView) screen.findViewById(R.id.playback_radiobutton)).getText());
        screen.findViewById(R.id.playback_radiobutton).performClick();
        settle(2000);
        show(screen);

        System.out.println("  tap: " + ((TextView) screen.findViewById(R.id.my_radiobutton)).getText());
        screen.findViewById(R.id.my_radiobutton).performClick();
        settle(2000);
        show(screen);
    }

    /** Lets the looper run until the app starts its next screen, and creates that screen. */
    private Activity follow() {
        final Intent[] next = new Intent[1];
        TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        try {
            Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the app's calls come back and the looper run for a while. */
    private void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void type(Activity screen, int id, String text) {
        System.out.println("  type: " + text);
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Prints the screen's name, the toast shown since the last look, and its visible texts. */
    private void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            System.out.println("  toast: " + toast);
        }
        lastToast = toast;
        View root = screen.getWindow().getDecorView();
        if (screen instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() != null) {
                    System.out.println("  tab: " + f.getClass().getSimpleName());
                    root = f.getView();
                }
            }
        }
        for (String line : lines(root)) {
            System.out.println("  " + line);
        }
    }

    /** One line per list row (its texts joined), other visible texts one per line. */
    private List<String> lines(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = lines(list.getChildAt(i));
                if (!row.isEmpty()) {
                    out.add("row: " + String.join(" | ", row));
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(lines(((ViewGroup) view).getChildAt(i)));
            }
        } else if (view instanceof TextView && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        return out;
    }
}
