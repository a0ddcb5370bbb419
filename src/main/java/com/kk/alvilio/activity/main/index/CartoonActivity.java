/*
 * Screen that gives activity_cartoon to BaseActivity and keeps the base immersion-bar setup
 * unchanged, with empty head, content and logic hooks.
 */
package com.kk.alvilio.activity.main.index;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;

public class CartoonActivity extends BaseActivity {

    public CartoonActivity() {
        super(R.layout.activity_cartoon);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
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
}
