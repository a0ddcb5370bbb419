/*
 * Hosts the timetable screen: a two-page ViewPager with a ClassFragment and a PlaybackFragment,
 * under a MagicIndicator tab strip titled from two string resources. initHead shows the toolbar,
 * pads it below the status bar and registers with EventBus, and onDestroy unregisters. initContent
 * builds the pages first and then binds the indicator to the pager. A successful class-over event
 * flips to the playback page and forwards the lesson id. enterClass and switchClassFragment let
 * the host drive the class page.
 */
package com.kk.alvilio.activity.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.event.EventPlaybackFragment;
import com.alvilio.baselibs.utils.WindowsConroller;
import com.alvilio.baselibs.views.ColorFlipPagerTitleView;
import com.alvilio.baselibs.views.MutipleTouchViewPager;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimetableFragment extends BaseFragment {

    @BindView(R.id.viewpager_index)
    MutipleTouchViewPager viewPager;
    @BindView(R.id.indicator_index)
    MagicIndicator indicator;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout toolBarContainer;

    private String[] strings;

    private List<Fragment> fragmentList = new ArrayList<>();
    private ClassFragment classFragment;
    private PlaybackFragment playbackFragment;

    public TimetableFragment() {
        super(R.layout.fragment_index);
        // Titles are resolved in the constructor. Index 0 labels the class page and index 1 the
        // playback page, matching the order initFragments adds them.
        strings = new String[]{ResourceUtil.getString(R.string.timetable_title1), ResourceUtil.getString(R.string.timetable_title2)};
    }

    @Override
    protected void initHead() {
        toolBarContainer.setVisibility(View.VISIBLE);
        // From API 19 up, the toolbar is pushed down by the status bar height. Older versions get
        // no top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = WindowsConroller.getStatusBarHeight(getActivity());
            toolBarContainer.setPadding(0, statusBarHeight, 0, 0);
        }
        // onMessage receives events only between this registration and the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initContent() {
        initFragments();
        initIndicator();
    }

    private void initFragments() {
        classFragment = new ClassFragment();
        playbackFragment = new PlaybackFragment();
        fragmentList.add(classFragment);
        fragmentList.add(playbackFragment);
        // The child fragment manager ties both pages to this fragment rather than to the activity.
        FragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 2 covers both pages, so paging never destroys either one.
        viewPager.setOffscreenPageLimit(2);
        adapter.notifyDataSetChanged();
    }

    private void initIndicator() {
        indicator.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the titles array, not fragmentList. Both hold two entries,
                // so tabs and pages line up.
                return strings == null ? 0 : strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(strings[index]);
                colorFlipPagerTitleView.setTextSize(15);
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorFlipPagerTitleView.setSelectedColor(ResourceUtil.getColor(R.color.black));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap moves the pager, and the helper bound below moves the
                        // indicator to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 26 dp width set below, whatever the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setColors(ResourceUtil.getColor(R.color.base));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks so the indicator tracks swipes as
        // well as taps.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Requires initContent to have run, since classFragment is assigned only in initFragments.
     */
    public void enterClass() {
        classFragment.enterClass();
    }

    /**
     * EVENT_CLASS_OVER with success moves to the playback page first. It then posts
     * EVENT_SHOW_REVIEW_DIALOG with the lesson id so the playback list can locate that lesson.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventMainTo2Bean event) {
        if (event.getCode() == EventBusConfig.EVENT_CLASS_OVER && event.isSuccess()) { //切换到回放页并定位到对应课程
            // Page 1 is the playback page, because PlaybackFragment was added second.
            viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new EventPlaybackFragment(EventBusConfig.EVENT_SHOW_REVIEW_DIALOG, true, 0, event.getLessonId()));
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLogic() {

    }

    /**
     * Serves the fragments already held in fragmentList, so getItem returns the same instances
     * that were created in initFragments.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    public void switchClassFragment() {
        // The null check covers calls before the views are bound or after unbind.
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }
}
