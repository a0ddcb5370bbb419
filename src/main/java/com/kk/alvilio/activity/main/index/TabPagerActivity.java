/*
 * Base for screens that page one fragment per tab under a tab strip with a back button. A subclass
 * supplies the layout id through the constructor, the titles through titles() and the pages
 * through fragments(). initHead stores the titles and wires back to finish(); initContent fills
 * the fragment list, installs the pager adapter and then builds the indicator. The pager and the
 * indicator count from two separate sources, the fragment list and the title array, so the two
 * subclass methods must return the same number of items in the same order. ViewPagerHelper ties
 * the two together, so swipes move the indicator and title taps move the pager.
 */
package com.kk.alvilio.activity.main.index;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.views.ColorFlipPagerTitleView;
import com.alvilio.baselibs.views.MutipleTouchViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The two-tab screens of the home page (AssistClassActivity2, MileDynamicActivity): a toolbar with
 * back over a pager of one fragment per tab, with a MagicIndicator of the tab titles.
 */
abstract class TabPagerActivity extends BaseActivity {

    MutipleTouchViewPager viewPager;
    MagicIndicator indicator;
    TextView backView;
    RelativeLayout toolbarLayout;

    /**
     * Title order must match fragmentList order.
     */
    private String[] strings;
    /**
     * Filled from fragments() in initContent; the pager adapter serves pages from it by index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The layout id goes to BaseActivity as given; each subclass constructor picks its own.
     */
    TabPagerActivity(int layoutId) {
        super(layoutId);
    }

    /**
     * The tab titles, in the order of fragments().
     */
    abstract String[] titles();

    /**
     * One fragment per page, in the same order as the titles; its length sets the pager's page
     * count.
     */
    abstract Fragment[] fragments();

    @Override
    protected void initHead() {
        // The titles must be stored before the indicator is built, because its adapter reads this
        // array for both its count and its labels.
        strings = titles();
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initContent() {
        // Copies the subclass's array into the list the adapter reads, so the page count equals
        // the array's length.
        Collections.addAll(fragmentList, fragments());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps every page's fragment alive once it is created, so
        // switching tabs does not recreate them; with two tabs the limit is 2.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Built last so the indicator binds to a pager that already has its pages.
        initIndicator();
    }

    private void initIndicator() {
        indicator.setBackgroundColor(ResourceUtil.getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Tabs share the indicator's width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array counts as zero tabs, so the strip stays empty instead of failing if
                // it is built before initHead.
                return strings == null ? 0 : strings.length;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(strings[index]);
                colorFlipPagerTitleView.setTextSize(15);
                // The title switches between this grey and the selected black as its page becomes
                // current.
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorFlipPagerTitleView.setSelectedColor(ResourceUtil.getColor(R.color.black));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only moves the pager; the bound pager then moves the line and recolours
                        // the titles.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 26dp width set below instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The two edges use different interpolators, so the line stretches and then
                // shrinks as it moves between tabs.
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
        // Forwards the pager's scroll and selection events to the indicator, which keeps the line
        // in step with swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * FragmentPagerAdapter keeps each fragment in the FragmentManager after its first use; pages
     * come from fragmentList by position.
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
}
