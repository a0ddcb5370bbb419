/*
 * Shows the user's package screen: a toolbar with a back button, the cached consignee, phone and
 * address, and a pager holding one MyPackageFragment per trade status under a tab strip. initData
 * builds the fragments from STATUS, gives them to the pager through PackagePagerAdapter, and binds
 * a CommonNavigator whose titles and underline follow the pager both ways. The address is re-read
 * from CommCache's user info on every onResume, so edits made in MyAddressActivity, which
 * modifyClick opens, appear when the user comes back.
 */
package com.kk.alvilio.activity.my.pack;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.my.MyAddressActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.views.MutipleTouchViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的礼包: the goods won or exchanged, one MyPackageFragment per delivery status (all, waiting,
 * shipped), under the shipping address, which "modify" edits in MyAddressActivity.
 */
public class MyPackageActivity extends BaseActivity {

    TextView backView;
    RelativeLayout toolbarLayout;
    TextView centerView;
    MutipleTouchViewPager viewPager;
    MagicIndicator indicator;
    TextView nameView;
    TextView addressView;
    TextView phoneView;
    TextView modifyView;

    /**
     * The trade status each page asks for: 0 all, 1 waiting for delivery, 2 shipped.
     */
    private static final String[] STATUS = {"0", "1", "2"};
    /**
     * Tab labels in the same order as STATUS. The navigator counts titles while the pager counts
     * fragmentList, so both arrays must keep the same length and order, or a tab would select the
     * wrong page or one that does not exist.
     */
    private final int[] titles = {R.string.package_all, R.string.package_waiting, R.string.package_shipped};
    /**
     * Filled once in initData, one fragment per STATUS entry, and read by position in
     * PackagePagerAdapter.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    public MyPackageActivity() {
        // Hands this screen's layout resource to BaseActivity.
        super(R.layout.activity_my_package);
    }

    @Override
    protected void initViews() {
        // The back button is made visible here and only finishes the activity.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        centerView.setText(ResourceUtil.getString(R.string.my_package));
    }

    @Override
    protected void initData() {
        for (String status : STATUS) {
            // Fragments are created in STATUS order, so page 0 asks for status "0", page 1 for "1"
            // and page 2 for "2".
            fragmentList.add(MyPackageFragment.newInstance(status));
        }
        viewPager.setAdapter(new PackagePagerAdapter(getSupportFragmentManager()));
        // A limit of STATUS.length (3) covers both neighbours of any page, so once built all three
        // fragments stay alive and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(STATUS.length);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(ResourceUtil.getString(titles[index]));
                titleView.setNormalColor(ResourceUtil.getColor(R.color.font_gray));
                titleView.setSelectedColor(ResourceUtil.getColor(R.color.base));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap only moves the pager; the highlighted title and underline follow
                        // through the ViewPagerHelper binding below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator lineIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below (26 dp wide, 3 dp high)
                // rather than stretching it to the title.
                lineIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                lineIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                lineIndicator.setLineWidth(UIUtil.dip2px(context, 26));
                lineIndicator.setColors(ResourceUtil.getColor(R.color.base));
                return lineIndicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the underline
        // tracks swipes.
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from MyAddressActivity the cached user holds the new address
        showAddress();
    }

    private void showAddress() {
        // If the user info has no StudentInfo the method returns and the three views keep whatever
        // they showed before.
        UserInfoBean.StudentInfo studentInfo = CommCache.getInstance().getUserInfo().getStudentInfo();
        if (studentInfo == null) {
            return;
        }
        // A null consignee or phone becomes an empty string, while a null or empty address is
        // replaced by the my_address_empty text.
        nameView.setText(studentInfo.getCnsignee() != null ? studentInfo.getCnsignee() : "");
        phoneView.setText(studentInfo.getPhoneNum() != null ? studentInfo.getPhoneNum() : "");
        addressView.setText(studentInfo.getDetailedAddress() != null && studentInfo.getDetailedAddress().length() > 0
                ? studentInfo.getDetailedAddress() : ResourceUtil.getString(R.string.my_address_empty));
    }

    void modifyClick() {
        // The activity is not finished, so returning lands in onResume, which refreshes the
        // address.
        startActivity(new Intent(this, MyAddressActivity.class));
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for that
     * position yet; afterwards it reuses the stored instance.
     */
    private class PackagePagerAdapter extends FragmentPagerAdapter {
        PackagePagerAdapter(FragmentManager fm) {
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
