/*
 * Second guide page, built like the first: only the layout resource reaches BaseFragment, and all
 * four init hooks do nothing.
 */
package com.kk.alvilio.activity.main.guide;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;

public class GuideFragment1 extends BaseFragment {

    public GuideFragment1() {
        super(R.layout.fragment_guide1);
    }

    @Override
    protected void initHead() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void initListener() {

    }

}
