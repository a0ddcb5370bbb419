/*
 * Shows the user's star count from the cached user info and links to two further views of stars.
 * initTitle sets the title, and initData reads the point count from CommCache once. initListener
 * wires the back button, the details link to StarDetailActivity and the star count, which opens a
 * StarDescDialog.
 */
package com.kk.alvilio.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.my.StarDescDialog;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;

import butterknife.BindView;

/**
 * 星星攻略: how stars are earned, with the child's stars; the star count explains what stars are
 * (StarDescDialog) and "details" lists where they came from (StarDetailActivity).
 */
public class StarStrategyActivity extends BaseActivity {

    @BindView(R.id.text_toolbar_center)
    TextView centerView;
    @BindView(R.id.text_toolbar_back)
    TextView backView;
    @BindView(R.id.layout_toolbar_my_container)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_star_num)
    TextView tvStarNum;
    @BindView(R.id.tv_check_detail)
    TextView tvCheckDetail;
    @BindView(R.id.img_star_strategy)
    ImageView imgStarStrategy;

    public StarStrategyActivity() {
        super(R.layout.activity_star_strategy);
    }

    @Override
    protected void initTitle() {
        centerView.setText(R.string.star_strategy_title);
    }

    @Override
    protected void initData() {
        UserInfoBean userInfo = CommCache.getUserInfo();
        // Without a cached user or student info, the count keeps the layout's text. The value is
        // read only here, so it is not refreshed on coming back from the detail page.
        if (userInfo != null && userInfo.getStudentInfo() != null) {
            tvStarNum.setText(String.valueOf(userInfo.getStudentInfo().getPoint()));
        }
    }

    @Override
    protected void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StarStrategyActivity.this, StarDetailActivity.class));
            }
        });
        tvStarNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, using the full-screen dialog theme and the
                // value 1 as its third argument.
                new StarDescDialog(StarStrategyActivity.this, R.style.Theme_fullScreenDialog, 1).show();
            }
        });
    }
}
