package com.kk.alvilio.activity.start;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.main.PlaybackFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * D1: the second tab lists the finished lessons, newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PlaybackTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theFinishedLessonsAreListedNewestFirst() throws Exception {
        TestBackend.logIn(app);
        MainActivity main = Screens.open(MainActivity.class);
        Screens.tap(main, R.id.playback_radiobutton);
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaybackFragment) {
                tab = f.getView();
            }
        }
        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.xrv_android);
        Screens.until(() -> firstSubject(list) != null);

        assertEquals(app.getString(R.string.has_subjects), text(tab.findViewById(R.id.text_toolbar_center)));
        assertEquals("Unit 10: Clothes", firstSubject(list));
    }

    private static String firstSubject(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View subject = list.getChildAt(i).findViewById(R.id.text_playback_item_subject);
            if (subject != null) {
                return text(subject);
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
