/*
 * Hosts the home fragment in a bare FragmentActivity through Pages.host and checks it against
 * seeded data. The first test waits for the section rows, then taps each header tile and reads the
 * started intent. The second taps a parent-class video and then asks the server directly for its
 * play count until it reaches one. The third logs in a trial account and checks that the phone
 * control dials the adviser. The tall qualifier gives the list room to lay out every section at
 * once, so Pages.row finds rows without scrolling.
 */
package com.kk.alvilio.activity.newer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.growthsystem.GrowthHomeActivity;
import com.kk.alvilio.activity.main.IndexFragment1;
import com.kk.alvilio.activity.main.index.AssistClassActivity2;
import com.kk.alvilio.activity.main.index.ParentClassActivity;
import com.kk.alvilio.activity.playback.PlayActivity;
import com.kk.alvilio.activity.web.BearClassWebActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.alvilio.baselibs.model.bean.GetIndexCategoryListGsonBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import backend.Seed;

/**
 * The home page (banners, entry tiles, open classes, parent-class videos, news); a video
 * of it plays; a trial user calls the course adviser. No screen of the program hosts this
 * page, so a plain activity does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        Pages.closeAll();
    }

    @Test
    public void theHomePageShowsItsSectionsAndOpensTheEntries() throws Exception {
        Pages.logIn(Seed.PHONE);
        FragmentActivity home = Pages.host(new IndexFragment1());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerview);
        // Rows appear only after the page's answers arrive and the looper runs, so the first one
        // is polled.
        Pages.until(() -> Pages.row(list, "Open classes") != null);
        assertNotNull(Pages.row(list, "Parent classes"));
        assertNotNull(Pages.row(list, "News"));

        // getNextStartedActivity takes the oldest unread intent, so each tile's intent is consumed
        // before the next click.
        assertOpens(home, R.id.layout_header_assist_class, AssistClassActivity2.class);
        assertOpens(home, R.id.layout_header_parent_class, ParentClassActivity.class);
        // the default channel shows the bear-class courses in this tile
        assertOpens(home, R.id.layout_header_mile, BearClassWebActivity.class);
        assertOpens(home, R.id.layout_header_parent_growth, GrowthHomeActivity.class);
    }

    @Test
    public void aParentClassVideoPlaysAndIsCounted() throws Exception {
        Pages.logIn(Seed.PHONE);
        FragmentActivity home = Pages.host(new IndexFragment1());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerview);
        Pages.until(() -> Pages.row(list, "Paper craft 1") != null);

        // the video's tile: picture, name and play count
        ((View) Pages.find(Pages.row(list, "Paper craft 1"), "Paper craft 1").getParent()).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("record_url").endsWith("/files/video/craft1.mp4"));
        // The count is read afresh on each poll, so this waits until the server has counted the
        // play.
        Pages.until(() -> viewsOfFirstCraftVideo() == 1);
    }

    @Test
    public void aTrialUserCallsTheCourseAdviser() throws Exception {
        // A trial account from the seed, for which the phone control is shown.
        Pages.logIn("13800000004");
        FragmentActivity home = Pages.host(new IndexFragment1());
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recyclerview);
        Pages.until(() -> Pages.row(list, "Open classes") != null);
        View phone = home.findViewById(R.id.layout_phone);
        assertEquals(View.VISIBLE, phone.getVisibility());

        phone.performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000-000-000", dial.getDataString());
    }

    /** The play count the server now gives for the first parent-class video. */
    private static int viewsOfFirstCraftVideo() {
        // AtomicReference carries the answer out of the callback; onFailure leaves it null, so a
        // failed request ends in the ten-second timeout of Pages.until.
        final AtomicReference<GetIndexCategoryListGsonBean> answer = new AtomicReference<>();
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getIndexCategoryList(), new ModelCallBack<GetIndexCategoryListGsonBean>() {
            @Override
            public void onSuccess(GetIndexCategoryListGsonBean model) {
                answer.set(model);
            }

            @Override
            public void onFailure() {
            }
        });
        Pages.until(() -> answer.get() != null);
        // The first entry of the category typed child is taken as the first parent-class video.
        for (GetIndexCategoryListGsonBean.CategoryListBean category : answer.get().getCategoryList()) {
            if ("child".equals(category.getCategoryType())) {
                return category.getContentList().get(0).getViewCount();
            }
        }
        // -1 when no child category comes back; it never equals the awaited 1, so the wait times
        // out instead of passing.
        return -1;
    }

    /**
     * Clicks a tile and checks that the next started intent targets the given screen class.
     */
    private void assertOpens(FragmentActivity home, int tile, Class<?> screen) {
        home.findViewById(tile).performClick();
        assertEquals(screen.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
