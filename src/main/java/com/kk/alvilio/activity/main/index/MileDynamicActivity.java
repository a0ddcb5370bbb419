package com.kk.alvilio.activity.main.index;

import android.support.v4.app.Fragment;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;

/**
 * 机构动态: two tabs of news, one MileDynamicFragment each. The tab status is the news type sent
 * to the server: "1" official news, "2" activities.
 */
public class MileDynamicActivity extends TabPagerActivity {

    public MileDynamicActivity() {
        super(R.layout.activity_mile_dynamic);
    }

    @Override
    String[] titles() {
        return new String[]{ResourceUtil.getString(R.string.mile_dynamic_news), ResourceUtil.getString(R.string.mile_dynamic_activity)};
    }

    @Override
    Fragment[] fragments() {
        return new Fragment[]{MileDynamicFragment.newInstance("1"), MileDynamicFragment.newInstance("2")};
    }
}
