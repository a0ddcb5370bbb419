/*
 * Builds a two-tab home screen. A ViewPager shows two child fragments, and a MagicIndicator tab
 * strip is kept in step with that pager. The three @BindView fields are filled by
 * IndexFragment_ViewBinding, and the BaseFragment hooks then use them. initHead pads the toolbar
 * below the status bar. initContent creates the pages and then the tab strip, which it binds to
 * the same pager. Tab index i stands for both strings[i] and fragmentList position i.
 */
package com.kk.alvilio.activity.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.utils.WindowsConroller;
import com.alvilio.baselibs.views.ColorFlipPagerTitleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class IndexFragment extends BaseFragment {
    @BindView(R.id.viewpager_index)
    ViewPager viewPager;
    @BindView(R.id.indicator_index)
    MagicIndicator indicator;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout toolBarContainer;
    private ClassFragment classFragment;

    private PlaybackFragment playbackFragment;

    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * These two titles line up by index with the two fragments added in initFragments. The
     * navigator counts tabs from this array while the pager counts pages from fragmentList, so
     * both must keep the same length and order.
     */
    private String[] strings = new String[]{"待上课表","已上课程"};

    public IndexFragment() {
        // BaseFragment receives the layout id that holds the pager, the indicator and the toolbar
        // container bound below.
        super(R.layout.fragment_index);
    }

    @Override
    protected void initHead() {
        toolBarContainer.setVisibility(View.VISIBLE);
        // On API 19 and up, top padding equal to the status bar height pushes the toolbar's
        // content below the status bar. Below that level the padding is left as the layout sets
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = WindowsConroller.getStatusBarHeight(getActivity());
            toolBarContainer.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initContent() {
        // initFragments must come first: it sets the pager's adapter, and initIndicator then binds
        // the indicator to that pager.
        initFragments();
        initIndicator();
    }


    @Override
    protected void initLogic() {

    }

    /**
     * fragmentList is appended to, never cleared, so this expects one call per fragment instance.
     * A second call would add two more pages.
     */
    private void initFragments() {
        classFragment = new ClassFragment();
        playbackFragment = new PlaybackFragment();

        fragmentList.add(classFragment);
        fragmentList.add(playbackFragment);

        // getChildFragmentManager makes the pages children of this fragment, so their lifecycle
        // follows IndexFragment.
        MyFragmentPagerAdapter fragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(fragmentPagerAdapter);
        // With only two pages, a limit of 2 keeps both pages alive, so switching tabs never
        // destroys the other page.
        viewPager.setOffscreenPageLimit(2);
        fragmentPagerAdapter.notifyDataSetChanged();
    }

    private void initIndicator() {
        indicator.setBackgroundColor(ResourceUtil.getColor(R.color.base));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the tabs across the full indicator width; with two titles each gets
        // half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return strings == null ? 0 : strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // index runs from 0 to getCount()-1, so it is always a valid position in strings.
                simplePagerTitleView.setText(strings[index]);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#FFC09F"));
                simplePagerTitleView.setSelectedColor(ResourceUtil.getColor(R.color.white));
                // A click only moves the pager. The indicator then follows through the pager
                // binding made in ViewPagerHelper.bind, not through this listener.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        viewPager.setCurrentItem(index);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at setLineWidth's value instead of matching the
                // title width. The accelerate start and decelerate end interpolators move the
                // line's two ends at different rates during a swipe.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // dip2px converts dp to pixels by screen density. For example, at density 2.0 the
                // 26dp line is 52px wide, the 4dp height is 8px and the 3dp radius is 6px.
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setColors(ResourceUtil.getColor(R.color.white));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // This forwards the pager's scroll and selection events to the indicator, so swiping pages
        // moves the line and highlights the matching title.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Serves the prebuilt instances from fragmentList rather than creating new ones. getItem
     * therefore returns the same object for a position each time it is asked.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
