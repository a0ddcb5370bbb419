package com.kk.alvilio.activity.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.main.guide.GuideFragment0;
import com.kk.alvilio.activity.main.guide.GuideFragment1;
import com.kk.alvilio.activity.main.guide.GuideFragment2;
import com.kk.alvilio.activity.main.guide.GuideFragment3;
import com.kk.alvilio.activity.main.guide.GuideFragment4;
import com.kk.alvilio.adapter.ViewPagerAdapter;
import com.kk.alvilio.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: shown while CommCache's first tag is still 0. Five pages are swiped through; the enter
 * button on the last one (GuideFragment4) stores the tag and leaves for the main or login screen.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager_guide)
    ViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<>();

    public GuideActivity() {
        super(R.layout.activity_guide);
    }

    @Override
    protected void initData() {
        fragmentList.add(new GuideFragment0());
        fragmentList.add(new GuideFragment1());
        fragmentList.add(new GuideFragment2());
        fragmentList.add(new GuideFragment3());
        fragmentList.add(new GuideFragment4());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragmentList);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(fragmentList.size());
    }
}
