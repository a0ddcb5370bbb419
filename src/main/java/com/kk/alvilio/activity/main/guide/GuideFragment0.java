/*
 * Guide page with no behaviour of its own: it hands its layout resource to BaseFragment and leaves
 * every setup hook empty.
 */
package com.kk.alvilio.activity.main.guide;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseFragment;

public class GuideFragment0 extends BaseFragment {

    public GuideFragment0() {
        super(R.layout.fragment_guide0);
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
