/*
 * Robolectric tests of four screens on a 400x900 dp screen: LearningTasksActivity,
 * LearningRankingActivity, StarStrategyActivity and StarDetailActivity. Each test logs in first
 * and lets the calls answer afterwards. The task tests claim rewards from a three-row list and
 * check the reward dialog and the row turning to already_done. The stars test first posts two
 * stars for lesson 1001 through report() and then finds them as a detail row. row(), detailRow()
 * and text() drain the main looper and read the views the assertions compare.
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
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.FeedbackGsonBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.main.LearningRankingActivity;
import com.kk.alvilio.activity.main.StarDetailActivity;
import com.kk.alvilio.activity.main.StarStrategyActivity;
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

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The screens around the learning map: tasks and rewards, the ranking and the stars pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
public class LearningScreensTest {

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
    public void aDoneTaskGivesItsRewardOnce() {
        LearningTasksActivity tasks = Robolectric.buildActivity(LearningTasksActivity.class).setup().get();
        ListView list = tasks.findViewById(R.id.list_learning_task);
        // The count reaches 3 only after the tasks arrive, so the rows are read after this wait.
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 3);
        // row() asks the adapter for a new view instead of reading the list's child, so it is
        // called again later to see updated data.
        View first = row(list, 0);
        assertTrue(text(first, R.id.tv_content).contains("Finish your first lesson  (1/1)"));

        first.findViewById(R.id.tv_select).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reward = ShadowDialog.getLatestDialog();
        // The title is built from two strings around the reward count, 5 stars here.
        assertEquals(app.getString(R.string.congratulation_get) + 5 + app.getString(R.string.num_stars), text(reward.findViewById(R.id.tv_title)));
        // tv_go_get stays hidden for this star reward; the honey-reward test expects it to be
        // visible.
        assertEquals(View.GONE, reward.findViewById(R.id.tv_go_get).getVisibility());
        // The row is rebuilt on each check until its button is disabled, which shows the claimed
        // state.
        TestBackend.idleUntil(() -> !row(list, 0).findViewById(R.id.tv_select).isEnabled());
        assertEquals(app.getString(R.string.already_done), text(row(list, 0), R.id.tv_select));
        reward.dismiss();

        // a second tap on the old row is refused by the server
        first.findViewById(R.id.tv_select).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.learning_task_reward_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHoneyRewardSendsTheChildToUseIt() {
        LearningTasksActivity tasks = Robolectric.buildActivity(LearningTasksActivity.class).setup().get();
        ListView list = tasks.findViewById(R.id.list_learning_task);
        TestBackend.idleUntil(() -> list.getAdapter().getCount() == 3);
        // "make a friend": the seeded child has one
        row(list, 2).findViewById(R.id.tv_select).performClick();
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View goGet = ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_get);
        assertEquals(View.VISIBLE, goGet.getVisibility());
        goGet.performClick();
        // The go-get button finishes the tasks screen.
        assertTrue(tasks.isFinishing());
    }

    @Test
    public void theRankingListsTheChildrenAndTheChildsOwnPlace() {
        LearningRankingActivity ranking = Robolectric.buildActivity(LearningRankingActivity.class).setup().get();
        // A filled tvMyName marks the ranking as loaded; the looper is then drained once more
        // before the list count is read.
        TestBackend.idleUntil(() -> ((TextView) ranking.findViewById(R.id.tvMyName)).length() > 0);
        RecyclerView list = ranking.findViewById(R.id.rvList);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter().getItemCount() > 1);
        // Tom is the seeded child's name; the star text is only checked to be non-empty.
        assertEquals("Tom", text(ranking.findViewById(R.id.tvMyName)));
        assertFalse(text(ranking.findViewById(R.id.tvStar)).isEmpty());
    }

    @Test
    public void theStarsPageLeadsToTheDetailsOfWhereTheStarsCameFrom() {
        // Posts two stars for learn type 100 of lesson 1001 before the pages open, so the detail
        // list has a row to show.
        report(1001, 100, 2);
        StarStrategyActivity strategy = Robolectric.buildActivity(StarStrategyActivity.class).setup().get();
        strategy.findViewById(R.id.tv_star_num).performClick();
        assertEquals(app.getString(R.string.star_desc), text(ShadowDialog.getLatestDialog().findViewById(R.id.text_desc_name)));

        strategy.findViewById(R.id.tv_check_detail).performClick();
        Intent next = shadowOf(strategy).getNextStartedActivity();
        assertEquals(StarDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the intent the strategy page started, so it receives the
        // same extras.
        StarDetailActivity details = Robolectric.buildActivity(StarDetailActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.xrvList);
        TestBackend.idleUntil(() -> detailRow(list) != null);
        View row = detailRow(list);
        assertEquals("Preview: Unit 1: Hello", text(row, R.id.text_star_detail_title));
        // +2 matches the two stars reported at the start.
        assertEquals("+2", text(row, R.id.text_star_detail_point));
        assertEquals(View.GONE, details.findViewById(R.id.layout_empty).getVisibility());
    }

    /**
     * Returns the first bound child holding a detail title, or null while no such row is bound.
     */
    private static View detailRow(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.text_star_detail_title) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View row(ListView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // With a null convertView the adapter creates a new row, so the result is not a child of
        // the list.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void report(int lesson, int learnType, int stars) {
        final AtomicInteger done = new AtomicInteger();
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.newPointFeedback(stars, lesson, learnType), new ModelCallBack<FeedbackGsonBean>() {
            @Override
            public void onSuccess(FeedbackGsonBean model) {
                done.set(1);
            }

            @Override
            public void onFailure() {
                done.set(2);
            }
        });
        // Unlike the report() in LearningCentreTest, this one does not assert success; a failed
        // post shows only in later assertions.
        TestBackend.idleUntil(() -> done.get() != 0);
    }
}
