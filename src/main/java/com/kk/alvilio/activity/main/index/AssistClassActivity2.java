package com.kk.alvilio.activity.main.index;

import android.support.v4.app.Fragment;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;

/**
 * 助教公开课: two tabs of open classes, one AssistClassFragment each. The tab status is the
 * lessons' internalType: "1" premium classes, "2" public classes (sharing first for trial users).
 */
public class AssistClassActivity2 extends TabPagerActivity {

    public AssistClassActivity2() {
        super(R.layout.activity_assist_class2);
    }

    @Override
    String[] titles() {
        return new String[]{ResourceUtil.getString(R.string.boutique_class), ResourceUtil.getString(R.string.open_class)};
    }

    @Override
    Fragment[] fragments() {
        return new Fragment[]{AssistClassFragment.newInstance("1"), AssistClassFragment.newInstance("2")};
    }
}
