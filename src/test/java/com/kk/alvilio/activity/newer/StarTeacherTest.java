/*
 * Tests StarTeacherFragment hosted on its own with a teacher bean taken from a real banner
 * request. One test checks the card's name and that its book button ends in a dialog with the
 * appoint_s text. The other removes the card before pending answers arrive and checks that they
 * open nothing. The anna helper logs in and fetches the teacher, so it has to run before the card
 * is hosted.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;

import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.main.StarTeacherFragment;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.alvilio.baselibs.model.bean.GetBannerInfoGsonBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.Seed;

/**
 * A star teacher's card (one page of the home page's teacher pager) books a trial lesson with
 * that teacher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class StarTeacherTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Pages.closeAll();
    }

    @Test
    public void theCardShowsTheTeacherAndBooksHer() throws Exception {
        android.support.v4.app.FragmentActivity host = Pages.host(StarTeacherFragment.newInstance(anna()));
        assertEquals("Anna Reed", Pages.text(host.findViewById(R.id.text_card_item_name)));
        host.findViewById(R.id.text_card_item_appoint).performClick();

        // The booking answer arrives asynchronously, so the test waits for a dialog to exist
        // instead of reading one at once.
        Pages.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog booked = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.appoint_s), Pages.text(booked.findViewById(R.id.text_custom_dialog_content)));
    }

    @Test
    public void answersReachingACardTheUserLeftAreDropped() throws Exception {
        StarTeacherFragment card = StarTeacherFragment.newInstance(anna());
        android.support.v4.app.FragmentActivity host = Pages.host(card);
        CommCache.saveConfigInfo(null);
        // Both the book button and the card itself are clicked, so two requests are pending when
        // the card is removed.
        host.findViewById(R.id.text_card_item_appoint).performClick();
        host.findViewById(R.id.layout_card_item).performClick();
        // commitNow removes the fragment synchronously, so it is already detached before any
        // answer is delivered.
        host.getSupportFragmentManager().beginTransaction().remove(card).commitNow();

        TestBackend.letCallsArrive();
        // After the queued answers land, there must be neither a dialog nor a started activity:
        // both answer paths drop results for a card that is gone.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Logs the parent in and returns the first teacher of the banner answer (the home page builds one card each). */
    private static GetBannerInfoGsonBean.TeacherListBean anna() throws Exception {
        Pages.logIn(Seed.PHONE);
        // The AtomicReference carries the answer out of the callback and also serves as the
        // condition the wait below polls.
        final AtomicReference<GetBannerInfoGsonBean> banner = new AtomicReference<>();
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getBannerInfo(), new ModelCallBack<GetBannerInfoGsonBean>() {
            @Override
            public void onSuccess(GetBannerInfoGsonBean model) {
                banner.set(model);
            }

            // A failure leaves the reference null, so the wait condition never becomes true.
            @Override
            public void onFailure() {
            }
        });
        Pages.until(() -> banner.get() != null);
        // The first teacher is the one the card tests assert on, whose shown name is expected to
        // be Anna Reed.
        return banner.get().getTeacherList().get(0);
    }

}
