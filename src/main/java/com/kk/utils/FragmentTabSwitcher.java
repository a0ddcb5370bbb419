package com.kk.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.alvilio.baselibs.utils.FragmentTabAdapter;

import java.util.List;

/**
 * Shows one fragment per RadioGroup tab in a container and hides the others. Tab i is the i-th
 * child of the RadioGroup and shows fragments.get(i). The first tab is shown at once. Each
 * fragment is added on its first showing and only hidden afterwards, so it keeps its state.
 */
public class FragmentTabSwitcher implements RadioGroup.OnCheckedChangeListener {

    private final FragmentActivity activity;
    private final List<Fragment> fragments;
    private final int containerId;
    private final RadioGroup radioGroup;
    private int currentTab = -1;
    private OnTabChangedListener onTabChangedListener;

    public FragmentTabSwitcher(FragmentActivity activity, List<Fragment> fragments, int containerId,
                               RadioGroup radioGroup) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        this.radioGroup = radioGroup;
        showTab(0);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getId() == checkedId) {
                if (i < fragments.size() && i != currentTab) {
                    showTab(i);
                    if (onTabChangedListener != null) {
                        onTabChangedListener.onTabChanged(group, checkedId, i);
                    }
                }
                return;
            }
        }
    }

    private void showTab(int position) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // Tabs switch while the activity may be saving its state (e.g. a late click), so the
        // switch must not fail then.
        ft.commitAllowingStateLoss();
        currentTab = position;
        FragmentTabAdapter.tagFragment = position + 1;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        this.onTabChangedListener = onTabChangedListener;
    }

    public interface OnTabChangedListener {
        /**
         * @param position index of the tab now shown, counted from 0
         */
        void onTabChanged(RadioGroup radioGroup, int checkedId, int position);
    }
}
