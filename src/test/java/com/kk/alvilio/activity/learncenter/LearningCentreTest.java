/*
 * Robolectric tests of GrowthHomeActivity's learning map, run on a 400x900 dp screen so the map
 * lays out its pages. Each test logs in first, opens the map through open(), which waits for the
 * first stone, and lets the calls answer in @After. Helpers find views by walking the
 * RecyclerView's bound children. stone() returns a filled slot, and chest() scrolls to the last
 * item and returns its click_view. report() posts the star feedback a game would send. The chest
 * test uses it on every lesson of level 2, then reopens the map so the new stars are read.
 */
package com.kk.alvilio.activity.learncenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.FeedbackGsonBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.activity.growthsystem.GrowthHomeActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The learning centre: the map of the child's level, a lesson's stars leading to its
 * games, the chest and sharing the progress. The seeded child is at level 2 (lessons 1007-1012).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class LearningCentreTest {

    /**
     * Set in setUp before each test; used for strings and for Robolectric's latest popup window.
     */
    private Application app;

    /** Lets the screens' calls answer within the test, so that no answer reaches the next one. */
    @After
    public void letTheCallsArrive() {
        TestBackend.letCallsArrive();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestBackend.logIn(app);
    }

    @Test
    public void theMapShowsTheLessonsOfTheChildsLevelAndOtherLevelsToPick() {
        GrowthHomeActivity centre = open();
        assertEquals("L2", text(centre.findViewById(R.id.tv_level)));
        // Level 2 starts at lesson 1007: its first stone reads 7, and its dialog in the next test
        // names Unit 7.
        assertEquals("7", text(stone(centre, 0).findViewById(R.id.tv_checkpoint)));

        centre.findViewById(R.id.tv_level).performClick();
        PopupWindow levels = shadowOf(app).getLatestPopupWindow();
        ListView list = levels.getContentView().findViewById(R.id.flv_level);
        // Three levels are listed; position 0 is level 1 and position 2 is level 3, the locked
        // one.
        assertEquals(3, list.getAdapter().getCount());
        // level 3 is above the child's own
        list.performItemClick(null, 2, 2);
        assertEquals(app.getString(R.string.unlocked_yet), ShadowToast.getTextOfLatestToast());
        list.performItemClick(null, 0, 0);
        // Picking level 1 reloads the map, so the test waits until the first stone reads 1 before
        // checking that the label became L1.
        TestBackend.idleUntil(() -> "1".equals(text(stone(centre, 0).findViewById(R.id.tv_checkpoint))));
        assertEquals("L1", text(centre.findViewById(R.id.tv_level)));
    }

    @Test
    public void aStoneShowsTheLessonAndItsPreviewStartsTheGames() {
        GrowthHomeActivity centre = open();
        stone(centre, 0).findViewById(R.id.img_stone).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog lesson = ShadowDialog.getLatestDialog();
        assertTrue(text(lesson.findViewById(R.id.tv_class_name)).startsWith("Unit 7"));

        lesson.findViewById(R.id.tv_preview).performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line still finds it.
        TestBackend.idleUntil(() -> shadowOf(centre).peekNextStartedActivity() != null);
        Intent games = shadowOf(centre).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), games.getComponent().getClassName());
        // Learn type 100 is what the preview sends, unitId is the first stone's lesson 1007, and
        // no index extra is added.
        assertEquals(100, games.getIntExtra("learn_type", 0));
        assertEquals(1007, games.getIntExtra("unitId", 0));
        assertFalse(games.hasExtra("index"));
    }

    @Test
    public void theChestOpensOnceEveryLessonHasStarsOnBothSides() {
        GrowthHomeActivity centre = open();
        chest(centre).performClick();
        // Before any stars are reported, the chest click shows a dialog at once, with no wait
        // needed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // the games of every lesson of level 2 reported one star each
        for (int lesson = 1007; lesson <= 1012; lesson++) {
            report(lesson, 100);
            report(lesson, 101);
        }
        // A fresh activity is opened so the map reads the stars just reported; the old instance is
        // not reused.
        centre = open();
        chest(centre).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_plus_num) != null);
        // The wait also requires tv_plus_num, because the dialog can show before that view exists;
        // a full chest gives +5.
        assertEquals("+5", text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_plus_num)));

        ShadowDialog.getLatestDialog().dismiss();
        final GrowthHomeActivity again = centre;
        // After dismissing, the test waits until the chest is bound again, then advances the main
        // looper by 100 ms before the second click.
        TestBackend.idleUntil(() -> chest(again) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        chest(again).performClick();
        // A second click on the opened chest gives the learning_centre_chest_open toast instead of
        // another reward.
        assertEquals(app.getString(R.string.learning_centre_chest_open), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingShowsTheProgressCard() {
        GrowthHomeActivity centre = open();
        centre.findViewById(R.id.tv_share).performClick();
        // The first tv_share is on the map; this second one is inside the dialog it opens and
        // leads to the progress card.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.layout_share) != null);
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(text(card.findViewById(R.id.text_title)).endsWith("days of learning"));

        card.findViewById(R.id.layout_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the share stand-in has no WeChat
        assertEquals(app.getString(R.string.share_error), ShadowToast.getTextOfLatestToast());
    }

    private GrowthHomeActivity open() {
        GrowthHomeActivity centre = Robolectric.buildActivity(GrowthHomeActivity.class).setup().get();
        // Waits until stone() finds a filled first slot, so callers get a map whose data is bound.
        TestBackend.idleUntil(() -> stone(centre, 0) != null);
        return centre;
    }

    /**
     * Returns stone slot number slot, where 0 to 6 stand for layout_stone_1 to layout_stone_7. It
     * looks through the bound pages that have stones and returns the first such slot that is
     * visible with a non-empty checkpoint. It returns null if there is none. The looper is drained
     * first so pending answers and layout are applied.
     */
    private static View stone(GrowthHomeActivity centre, int slot) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView map = centre.findViewById(R.id.recycler_learning_map);
        for (int i = 0; i < map.getChildCount(); i++) {
            View page = map.getChildAt(i);
            if (page.findViewById(R.id.layout_stone_1) != null) {
                int[] slots = {R.id.layout_stone_1, R.id.layout_stone_2, R.id.layout_stone_3, R.id.layout_stone_4,
                        R.id.layout_stone_5, R.id.layout_stone_6, R.id.layout_stone_7};
                View found = page.findViewById(slots[slot]);
                // A slot can exist while hidden or before its checkpoint is filled; both count as
                // not found, so callers keep waiting.
                if (found.getVisibility() == View.VISIBLE && ((TextView) found.findViewById(R.id.tv_checkpoint)).length() > 0) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Scrolls to the last adapter position and returns the first bound child's click_view, or null
     * if none is bound. The looper is drained before and after the scroll so the scroll is laid
     * out before the search.
     */
    private static View chest(GrowthHomeActivity centre) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView map = centre.findViewById(R.id.recycler_learning_map);
        map.scrollToPosition(map.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < map.getChildCount(); i++) {
            View end = map.getChildAt(i).findViewById(R.id.click_view);
            if (end != null) {
                return end;
            }
        }
        return null;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** What GameActivity.pointFeedback sends at the end of a game set: one star. */
    private static void report(int lesson, int learnType) {
        // The counter starts at 0 for no answer yet, then becomes 1 on success or 2 on failure;
        // the assertion requires success.
        final AtomicInteger done = new AtomicInteger();
        // The first argument, 1, is the star count, as the stars parameter of
        // LearningScreensTest.report shows.
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.newPointFeedback(1, lesson, learnType), new ModelCallBack<FeedbackGsonBean>() {
            @Override
            public void onSuccess(FeedbackGsonBean model) {
                done.set(1);
            }

            @Override
            public void onFailure() {
                done.set(2);
            }
        });
        TestBackend.idleUntil(() -> done.get() != 0);
        assertEquals(1, done.get());
    }
}
