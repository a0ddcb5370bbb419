/*
 * Robolectric tests of the friend screens, run against the test backend with a fresh login before
 * each test. Each test builds an activity, clicks its views, and then waits with
 * TestBackend.idleUntil until the server's answer shows up in the views. A list has no rows until
 * it has been given a layout, so laidOutList (for a ListView) or GrowthTests.laidOut (for a
 * RecyclerView) is called before any row is read. Whether someone really became a friend is
 * checked with GrowthTests.friends, which asks the server directly rather than reading the screen.
 */
package com.kk.alvilio.activity.growthsystem;

import static com.kk.alvilio.activity.growthsystem.GrowthTests.friends;
import static com.kk.alvilio.activity.growthsystem.GrowthTests.laidOut;
import static com.kk.alvilio.activity.growthsystem.GrowthTests.row;
import static com.kk.alvilio.activity.growthsystem.GrowthTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.model.bean.GrowthFriendBean;
import com.alvilio.baselibs.model.bean.GrowthFriendsListBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Finding and adding friends, answering friend requests (as Sam, whom Max and Lily asked).
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    /** Lets the screens' calls answer within the test, so that no answer reaches the next one. */
    @After
    public void letTheCallsArrive() {
        TestBackend.letCallsArrive();
    }

    @Before
    public void logIn() throws Exception {
        // Uses TestBackend's own login; answersFriendRequests logs in again as Sam on top of this
        // one.
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }

    /**
     * This does the same job as GrowthTests.laidOut, which only accepts a RecyclerView; a ListView
     * builds its row views only during layout, so getChildAt(0) would be null without this.
     */
    private static ListView laidOutList(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void findsAndAsksAFriend() {
        FriendActivity activity = Robolectric.buildActivity(FriendActivity.class).setup().get();
        ListView recommended = activity.findViewById(R.id.lv_recommend_friends);
        // The click is made only after the recommended friends have loaded.
        TestBackend.idleUntil(() -> recommended.getAdapter().getCount() > 0);
        activity.findViewById(R.id.layout_find_friends).performClick();
        // Robolectric records the started intent but does not open the screen, so the test checks
        // the target here and builds SearchActivity itself below.
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Max");
        search.findViewById(R.id.text_search).performClick();
        ListView results = search.findViewById(R.id.list_search);
        // Waiting for exactly one result also checks that only one seeded child matches "Max".
        TestBackend.idleUntil(() -> results.getAdapter().getCount() == 1);
        View max = laidOutList(results).getChildAt(0);
        assertEquals("Max", text(max, R.id.tv_nickName));
        TextView add = max.findViewById(R.id.tv_add_friend);
        assertTrue(add.isEnabled());
        add.performClick();
        // The add button turning disabled is the sign that the request was answered; only after
        // that is its label checked.
        TestBackend.idleUntil(() -> !add.isEnabled());
        assertEquals(search.getString(R.string.add_friend_already), add.getText().toString());
    }

    @Test
    public void cannotAskAFriendAgain() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("Lily");
        search.findViewById(R.id.text_search).performClick();
        ListView results = search.findViewById(R.id.list_search);
        TestBackend.idleUntil(() -> results.getAdapter().getCount() == 1);
        // Lily is already a friend of the default child, so her row arrives disabled with the
        // already-added label, and no click is needed.
        TextView add = laidOutList(results).getChildAt(0).findViewById(R.id.tv_add_friend);
        assertFalse(add.isEnabled());
        assertEquals(search.getString(R.string.friend_already_added), add.getText().toString());

        ((EditText) search.findViewById(R.id.edit_search)).setText("Nobody");
        search.findViewById(R.id.text_search).performClick();
        // A search with no match shows text_search_empty; here the wait itself is the check.
        TestBackend.idleUntil(() -> search.findViewById(R.id.text_search_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void answersFriendRequests() throws Exception {
        // Max and Lily have both asked to be Sam's friend, so his request tab starts with two
        // rows.
        GrowthTests.logInAs(RuntimeEnvironment.getApplication(), GrowthTests.SAM_PHONE);
        FriendActivity activity = Robolectric.buildActivity(FriendActivity.class).setup().get();
        activity.findViewById(R.id.layout_tab_apply).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerview_friend_apply);
        TextView badge = activity.findViewById(R.id.text_apply_count);
        // laidOut runs once, inside the Max lookup; because of &&, Lily's lookup only runs once
        // Max's row exists and reuses that layout.
        TestBackend.idleUntil(() -> row(laidOut(list), "Max") != null && row(list, "Lily") != null);
        // The badge counts the requests still waiting: 2 here, 1 after Max is accepted, and hidden
        // (GONE) rather than "0" once Lily is ignored too.
        assertEquals("2", badge.getText().toString());

        View max = row(list, "Max");
        max.findViewById(R.id.tv_agree).performClick();
        // tv_excute_result becomes visible only when the server has answered.
        TestBackend.idleUntil(() -> max.findViewById(R.id.tv_excute_result).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.already_add), text(max, R.id.tv_excute_result));
        assertEquals("1", badge.getText().toString());
        // The server is asked directly, so this shows the acceptance was saved and not only drawn
        // in the row.
        assertTrue(friends().contains("Max"));

        View lily = row(list, "Lily");
        lily.findViewById(R.id.tv_ignore).performClick();
        TestBackend.idleUntil(() -> lily.findViewById(R.id.tv_excute_result).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.already_ignore), text(lily, R.id.tv_excute_result));
        assertFalse(friends().contains("Lily"));
        assertEquals(View.GONE, badge.getVisibility());

        // answered requests stay listed below the waiting ones
        FriendActivity reopened = Robolectric.buildActivity(FriendActivity.class).setup().get();
        // A new activity loads the list from the server again, so Lily's ignored state can only
        // come from what the server kept.
        RecyclerView answered = reopened.findViewById(R.id.recyclerview_friend_apply);
        TestBackend.idleUntil(() -> row(laidOut(answered), "Lily") != null);
        assertEquals(activity.getString(R.string.already_ignore), text(row(answered, "Lily"), R.id.tv_excute_result));
    }

}
