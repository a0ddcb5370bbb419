/*
 * Robolectric tests of the growth home screen, each starting with the default login, whose child
 * has the bear "Bobo"; some tests then switch to Sam or Nina. openHome builds the screen and waits
 * until the bear name matches the expected one, which shows that this child's data has loaded.
 * Small helpers read experience from the "n/100g" label, find a bubble that can be taken, and open
 * the prop list or the friend list from the home's buttons. A level holds 100g, so expected
 * experience is worked out modulo 100. Friend changes are checked on the server through
 * GrowthTests.friends.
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
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.BaseBean;
import com.alvilio.baselibs.model.bean.GrowthExpBean;
import com.alvilio.baselibs.model.bean.GrowthExpListBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.growthsystem.lllustration.LllustrantionsBookFragment;
import com.kk.alvilio.activity.growthsystem.lllustration.LllustrationsBookActivity;
import com.kk.alvilio.activity.growthsystem.lotterydraw.LotteryDrawActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.view.BubbleView;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.cocos2dx.lib.GiftPlayCenter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The growth home of the seeded child (bear "Bobo", friend Lily, finished
 * lessons whose bubbles wait to be collected); props are used by Sam (bear "Sunny", 100 stars).
 */
@RunWith(RobolectricTestRunner.class)
public class GrowthHomeActivityTest {

    @Before
    public void logIn() throws Exception {
        TestBackend.logIn(RuntimeEnvironment.getApplication());
    }


    private static GrowthHomeActivity openHome() {
        // "Bobo" is the default child's bear, so this opens that child's home.
        return openHome("Bobo");
    }

    static GrowthHomeActivity openHome(String bear) {
        GrowthHomeActivity activity = Robolectric.buildActivity(GrowthHomeActivity.class).setup().get();
        // Matching the exact bear name also checks that the home belongs to the child who is
        // logged in.
        TestBackend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.text_bear_name).equals(bear));
        return activity;
    }

    private static GrowthHomeActivity openSamsHome() throws Exception {
        // The login must come before the activity is built, because the home loads data for
        // whoever is logged in.
        logInAsSam();
        return openHome("Sunny");
    }

    /** Experience within the level, from "40/100g". */
    private static int exp(GrowthHomeActivity activity) {
        String exp = text(activity.getWindow().getDecorView(), R.id.text_exp);
        // "40/100g" gives substring(0, 2) = "40", which parses to 40; a label without '/' would
        // throw here.
        return Integer.parseInt(exp.substring(0, exp.indexOf('/')));
    }

    /** The first bubble the viewer can take (state 0). */
    private static View bubble(GrowthHomeActivity activity) {
        BubbleView bubbles = activity.findViewById(R.id.bubble_view);
        // Bubbles are added after the data arrives; each bubble's tag holds its GrowthExpBean,
        // which the loop reads to find a state 0 bubble.
        TestBackend.idleUntil(() -> bubbles.getChildCount() > 0);
        for (int i = 0; i < bubbles.getChildCount(); i++) {
            if (((GrowthExpBean) bubbles.getChildAt(i).getTag()).getState() == 0) {
                return bubbles.getChildAt(i);
            }
        }
        // Failing with a clear message is better than clicking a bubble that cannot be taken.
        throw new AssertionError("no bubble to take");
    }


    @Test
    public void showsTheBearHome() {
        GrowthHomeActivity activity = openHome();
        assertTrue(text(activity.getWindow().getDecorView(), R.id.text_level).startsWith("Lv."));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.text_exp).endsWith("/100g"));
        // the bear's surface sits in the bear area (the engine itself does not run here)
        View bearLayout = activity.findViewById(R.id.layout_bear);
        // The GL surface is wrapped in one more view, so it is that wrapper's parent that must be
        // layout_bear; the check waits because the surface is attached later.
        TestBackend.idleUntil(() -> GiftPlayCenter.getGLView() != null
                && GiftPlayCenter.getGLView().getParent() != null
                && ((View) GiftPlayCenter.getGLView().getParent()).getParent() == bearLayout);
    }

    @Test
    public void collectsABubble() {
        GrowthHomeActivity activity = openHome();
        int before = exp(activity);
        bubble(activity).performClick();
        TestBackend.idleUntil(() -> exp(activity) != before);
        // A bubble gives 10g and the value wraps at 100: 40 becomes 50, and 95 would become 5 at
        // the next level.
        assertEquals((before + 10) % 100, exp(activity));
    }

    @Test
    public void aWaitingBubbleIsTakenOnceItsTimeHasCome() {
        BubbleView bubbles = openHome().findViewById(R.id.bubble_view);
        TestBackend.idleUntil(() -> bubbles.getChildCount() > 0);
        final List<String> heard = new ArrayList<>();
        // This listener replaces the home's own, so clicks are recorded here instead of reaching
        // the server.
        bubbles.setOnBubbleViewListener(new BubbleView.OnBubbleViewListener() {
            @Override
            public void onViewClick(View view, int index) {
                heard.add("take");
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onViewClickShowToast(View view, String text) {
                heard.add("wait");
            }
        });
        GrowthExpBean waiting = new GrowthExpBean();
        waiting.setExpName("Unit 1");
        waiting.setTotalExp(10);
        waiting.setState(GrowthExpBean.STATE_TIME_NOT_ARRIVE);
        waiting.setRestTime(120);
        GrowthExpListBean list = new GrowthExpListBean();
        list.setExpList(Collections.singletonList(waiting));
        // The waiting bubble has 120 seconds left, so a click right now only produces the "wait"
        // toast callback.
        bubbles.setData(list, 1);
        TestBackend.idleUntil(() -> bubbles.getChildCount() == 1);

        bubbles.getChildAt(0).performClick();
        // Moving the main looper's clock 121 seconds ahead passes the 120 second wait, so the
        // second click counts as taking the bubble.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        bubbles.getChildAt(0).performClick();
        // The order proves the same bubble first refused and then allowed the take.
        assertEquals(Arrays.asList("wait", "take"), heard);
    }

    @Test
    public void showsFriendNewsAndTakesFromAFriendsBubble() {
        GrowthHomeActivity activity = openHome();
        RecyclerView heads = activity.findViewById(R.id.recycler_news_head);
        TestBackend.idleUntil(() -> heads.getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) activity.findViewById(R.id.recycler_news_txt)).getAdapter().getItemCount() > 0);
        // layout_news opens the dynamic list; pressing back then closes that list and keeps the
        // activity open.
        activity.findViewById(R.id.layout_news).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recycler_dynamic).getVisibility());
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_dynamic).getVisibility());

        // Lily took experience from this bear; her head leads to her home
        laidOut(heads).getChildAt(0).performClick();
        TestBackend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.text_bear_name).equals("Honey"));
        assertEquals(View.GONE, activity.findViewById(R.id.layout_growth_menu).getVisibility());
        View bubble = bubble(activity);
        bubble.performClick();
        // tvSteal appears only after the server answers the take, and it shows how much was
        // collected.
        TestBackend.idleUntil(() -> bubble.findViewById(R.id.tvSteal).getVisibility() == View.VISIBLE);
        assertEquals("Collected 2", text(bubble, R.id.tvSteal));
        // Taking part of a friend's bubble leaves some experience in it.
        assertTrue(((GrowthExpBean) bubble.getTag()).getTotalExp() > 0);

        // Back from a friend's home returns to the child's own home, with the menu shown again.
        activity.onBackPressed();
        TestBackend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.text_bear_name).equals("Bobo"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_growth_menu).getVisibility());
    }

    @Test
    public void guidesANewChildToNameTheBear() throws Exception {
        // Nina has no bear name, so opening her home starts the guide dialogs.
        GrowthTests.logInAs(RuntimeEnvironment.getApplication(), GrowthTests.NINA_PHONE);
        GrowthHomeActivity activity = Robolectric.buildActivity(GrowthHomeActivity.class).setup().get();
        // shown returns the last dialog of the given class among all shown dialogs, which is
        // needed because the guide dialogs stack on top of each other.
        TestBackend.idleUntil(() -> GrowthTests.shown(GrowthGuideDialog1.class) != null);
        GrowthTests.shown(GrowthGuideDialog1.class).findViewById(R.id.next_btn).performClick();
        Dialog gifts = GrowthTests.shown(GrowthGuideDialog2.class);
        RecyclerView list = gifts.findViewById(R.id.recycle_view);
        TestBackend.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Next stays disabled until a gift has been picked.
        assertTrue(!gifts.findViewById(R.id.next_btn).isEnabled());
        laidOut(list).getChildAt(0).performClick();
        gifts.findViewById(R.id.next_btn).performClick();
        Dialog naming = GrowthTests.shown(GrowthGuideDialog3.class);

        // a rude name is refused
        ((EditText) naming.findViewById(R.id.edit)).setText("stupid");
        naming.findViewById(R.id.next_btn).performClick();
        // The refusal is seen as a toast while the naming dialog stays open.
        TestBackend.idleUntil(() -> activity.getString(R.string.growth_guide_dialog3_sen_tip).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(naming.isShowing());

        ((EditText) naming.findViewById(R.id.edit)).setText("Teddy");
        naming.findViewById(R.id.next_btn).performClick();
        // A name that is accepted shows up as the bear name, and the dialog closes.
        TestBackend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.text_bear_name).equals("Teddy"));
        assertTrue(!naming.isShowing());
    }

    /** Opens the prop list and taps the prop at this position. */
    private static void useProp(GrowthHomeActivity activity, int position) {
        activity.findViewById(R.id.text_growth_prop).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        RecyclerView props = pop.findViewById(R.id.prop_list);
        // Waits until the list holds more than position items, so the index below exists.
        TestBackend.idleUntil(() -> props.getAdapter().getItemCount() > position);
        // The list is laid out first so its rows exist; the tap goes to the thumb view inside the
        // row.
        laidOut(props).getChildAt(position).findViewById(R.id.thumb).performClick();
    }

    @Test
    public void usesAProp() throws Exception {
        GrowthHomeActivity activity = openSamsHome();
        int before = exp(activity);
        useProp(activity, 0);
        TestBackend.idleUntil(() -> exp(activity) != before);
        // The first prop gives 10g, so Sam's 40g becomes 50g.
        assertEquals((before + 10) % 100, exp(activity));

        // each prop is used once
        useProp(activity, 0);
        // Using the same prop again is refused with growth_use_prop_already.
        TestBackend.idleUntil(() -> activity.getString(R.string.growth_use_prop_already).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refusesAPropWhenStarsAreShort() throws Exception {
        GrowthHomeActivity activity = openSamsHome();
        int before = exp(activity);
        // the fourth prop costs 500 stars
        useProp(activity, 3);
        // The 500 star prop is more than Sam's 100 stars; a toast refuses it and his experience
        // stays the same.
        TestBackend.idleUntil(() -> activity.getString(R.string.growth_use_prop_40301003).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, exp(activity));
    }

    @Test
    public void announcesTheNextLevel() throws Exception {
        GrowthHomeActivity activity = openSamsHome();
        String level = text(activity.getWindow().getDecorView(), R.id.text_level);
        // 60g lift the bear (40g, or 50g after the first prop) to the next level
        useProp(activity, 2);
        TestBackend.idleUntil(() -> !text(activity.getWindow().getDecorView(), R.id.text_level).equals(level));
        // After crossing 100g the level label changes from its first value to "Lv.2".
        assertEquals("Lv.2", text(activity.getWindow().getDecorView(), R.id.text_level));
        TestBackend.idleUntil(() -> GrowthTests.shown(GrowthLvUpDialog.class) != null);
        // the animation closes the dialog when it ends
        GrowthTests.shown(GrowthLvUpDialog.class).dismiss();
        // The share dialog appears only after the level-up dialog has been dismissed.
        TestBackend.idleUntil(() -> GrowthTests.shown(GrowthLvUpShareDialog.class) != null);
        Dialog share = GrowthTests.shown(GrowthLvUpShareDialog.class);
        assertTrue(text(share.getWindow().getDecorView(), R.id.tv_content).contains("level 2"));
        share.findViewById(R.id.tv_go_share).performClick();
        // Go share starts LevelUpShareActivity, which is only recorded here and not opened.
        assertEquals(LevelUpShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensTheBookAndTheLottery() {
        GrowthHomeActivity activity = openHome();
        activity.findViewById(R.id.text_growth_book).performClick();
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(LllustrationsBookActivity.class.getName(), book.getComponent().getClassName());
        // The recorded intent is passed on, so the book screen gets any extras the home put in it.
        LllustrationsBookActivity bookActivity = Robolectric.buildActivity(LllustrationsBookActivity.class, book).setup().get();
        // The book's pager holds four pages; its fragments are added after the adapter, so they
        // are waited for separately.
        TestBackend.idleUntil(() -> ((ViewPager) bookActivity.findViewById(R.id.viewpager)).getAdapter().getCount() == 4);
        TestBackend.idleUntil(() -> !bookActivity.getSupportFragmentManager().getFragments().isEmpty());
        LllustrantionsBookFragment first = (LllustrantionsBookFragment) bookActivity.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Explorer", text(first.getView(), R.id.text_lllustranstions_title));
        bookActivity.findViewById(R.id.image_close).performClick();
        assertTrue(bookActivity.isFinishing());

        // The lottery entry is shown only once its data has loaded.
        TestBackend.idleUntil(() -> activity.findViewById(R.id.text_growth_lottery).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.text_growth_lottery).performClick();
        Intent lottery = shadowOf(activity).getNextStartedActivity();
        assertEquals(LotteryDrawActivity.class.getName(), lottery.getComponent().getClassName());
        String url = lottery.getStringExtra(LotteryDrawActivity.KEY_URL);
        assertTrue(url.endsWith("lottery.html"));
        LotteryDrawActivity lotteryActivity = Robolectric.buildActivity(LotteryDrawActivity.class, lottery).setup().get();
        // The web view loads exactly the URL passed in the KEY_URL extra.
        assertEquals(url, shadowOf((WebView) lotteryActivity.findViewById(R.id.webview_web)).getLastLoadedUrl());
        lotteryActivity.findViewById(R.id.webColoseText).performClick();
        assertTrue(lotteryActivity.isFinishing());
    }

    private static void logInAsSam() throws Exception {
        GrowthTests.logInAs(RuntimeEnvironment.getApplication(), GrowthTests.SAM_PHONE);
    }

    /** Opens the friend list of the home. */
    private static RecyclerView friendList(GrowthHomeActivity activity) {
        activity.findViewById(R.id.text_growth_friend).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.friends_list);
    }

    @Test
    public void listsFriendsAndDeletesOne() throws Exception {
        logInAsSam();
        // Nina becomes a friend through her invitation code first
        String code = String.valueOf(GrowthTests.userId("Nina"));
        // Both callbacks are empty; the result is checked on the server just below instead.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.addFriend(code), new ModelCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(() -> friends().contains("Nina"));

        GrowthHomeActivity activity = GrowthHomeActivityTest.openHome("Sunny");
        RecyclerView list = friendList(activity);
        // The list is shown only after it loads, and Nina's row is found after a layout.
        TestBackend.idleUntil(() -> list.getVisibility() == View.VISIBLE && row(laidOut(list), "Nina") != null);
        // the child's own row is in the list too
        assertTrue(row(list, "Sam" + activity.getString(R.string.friend_pop_my)) != null);

        // a friend's row leads to that friend's home
        row(list, "Nina").findViewById(R.id.main).performClick();
        TestBackend.idleUntil(() -> activity.findViewById(R.id.layout_growth_menu).getVisibility() == View.GONE);
        activity.onBackPressed();
        TestBackend.idleUntil(() -> text(activity.getWindow().getDecorView(), R.id.text_bear_name).equals("Sunny"));

        // The friend list is opened again from the home, since the earlier one led away to Nina's
        // home.
        RecyclerView again = friendList(activity);
        TestBackend.idleUntil(() -> row(laidOut(again), "Nina") != null);
        row(again, "Nina").findViewById(R.id.delete).performClick();
        // Deleting is checked on the server, not by the row going away.
        TestBackend.idleUntil(() -> !friends().contains("Nina"));
    }

    @Test
    public void addsAFriendByInvitationCode() throws Exception {
        logInAsSam();
        GrowthHomeActivity activity = GrowthHomeActivityTest.openHome("Sunny");
        activity.findViewById(R.id.text_growth_invite).performClick();
        Dialog invite = ShadowDialog.getLatestDialog();
        assertTrue(invite instanceof InviteFriendDialog);
        // The invite dialog shows the child's own code at the start of content2.
        assertTrue(text(invite.getWindow().getDecorView(), R.id.content2).startsWith("My invitation code: "));

        // a code nobody has is refused
        invite.findViewById(R.id.input).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InviteCodeInputDialog);
        ((EditText) input.findViewById(R.id.edit)).setText("999");
        input.findViewById(R.id.confirm).performClick();
        TestBackend.idleUntil(() -> activity.getString(R.string.growth_add_friend_code_error).equals(ShadowToast.getTextOfLatestToast()));

        // The invite and input dialogs are opened again from the home button before the real code
        // is typed.
        activity.findViewById(R.id.text_growth_invite).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.input).performClick();
        input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit)).setText(String.valueOf(GrowthTests.userId("Nina")));
        input.findViewById(R.id.confirm).performClick();
        // Typing Nina's user id as the code adds her as a friend, as the server confirms.
        TestBackend.idleUntil(() -> friends().contains("Nina"));
    }
}
