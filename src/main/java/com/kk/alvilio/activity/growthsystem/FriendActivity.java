/*
 * Hosts two pages in one container and switches between them with the tab row: the find page and
 * the request page, only one of them visible at a time. initFragments adds both pages, hides the
 * request page and calls selectTab, which shows one page, hides the other and colours the chosen
 * tab's label. FriendApplyFragment reports its request count through applyCallBack, which shows
 * the count badge only for a positive number.
 */
package com.kk.alvilio.activity.growthsystem;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.utils.StatusBarUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 添加好友
 * Two tabs: recommended friends with the search entry (FindFriendFragment), and the friend
 * requests (FriendApplyFragment), whose tab shows how many requests are still waiting.
 */
public class FriendActivity extends BaseActivity implements FriendApplyFragment.ApplyMsgCallBack {

    @BindView(R.id.text_tab_find)
    TextView findTabView;
    @BindView(R.id.text_tab_apply)
    TextView applyTabView;
    @BindView(R.id.text_apply_count)
    TextView applyCountView;

    /**
     * Created once in initFragments; selectTab only shows and hides these same instances and never
     * replaces them, so each page keeps its views between tab switches.
     */
    private FindFriendFragment findFriendFragment;
    private FriendApplyFragment friendApplyFragment;

    public FriendActivity() {
        super(R.layout.activity_friend);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initFragments() {
        findFriendFragment = new FindFriendFragment();
        friendApplyFragment = new FriendApplyFragment();
        // Both pages are added at once, so the request count is known before its tab is opened.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_friend_content, findFriendFragment)
                .add(R.id.layout_friend_content, friendApplyFragment)
                .hide(friendApplyFragment)
                .commit();
        // Starts on the find tab; the hide above already hid the request page, and this call also
        // sets the two tab colours.
        selectTab(true);
    }

    @OnClick(R.id.ivBack)
    void finishActivity() {
        finish();
    }

    @OnClick(R.id.text_tab_find)
    void showFindFriend() {
        selectTab(true);
    }

    @OnClick(R.id.layout_tab_apply)
    void showFriendApply() {
        selectTab(false);
    }

    /**
     * true shows the find page and colours its label with base while the other label goes gray;
     * false does the reverse. Each call commits its own transaction, so tapping the tab already
     * shown just shows and hides the same fragments again.
     */
    private void selectTab(boolean find) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (find) {
            transaction.show(findFriendFragment).hide(friendApplyFragment);
        } else {
            transaction.show(friendApplyFragment).hide(findFriendFragment);
        }
        transaction.commit();
        findTabView.setTextColor(getResources().getColor(find ? R.color.base : R.color.font_gray6));
        applyTabView.setTextColor(getResources().getColor(find ? R.color.font_gray6 : R.color.base));
    }

    @Override
    public void applyCallBack(int applyCount) {
        // Zero or a negative count hides the badge instead of showing 0.
        if (applyCount > 0) {
            applyCountView.setVisibility(View.VISIBLE);
            applyCountView.setText(String.valueOf(applyCount));
        } else {
            applyCountView.setVisibility(View.GONE);
        }
    }
}
