/*
 * Sets up the growth-system invite screen: the toolbar texts, five share buttons wired through
 * InviteShare, a rolling reward list, a QR code of the share address and a count of registered
 * friends. loadData starts three separate requests: the rewards through InviteShare.loadRewards,
 * the share info for SHARE_TYPE and the reward survey. The share address arrives later and is kept
 * in shareAddr. Until it arrives, the share callback returns false, so InviteShare shows the
 * share-error toast and does not share. The progress bar hides as soon as the share-info request
 * ends, whether it succeeds or fails.
 */
package com.kk.alvilio.activity.invite;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetRewardSurveyGsonBean;
import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.utils.ZxingUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import okhttp3.Call;

/**
 * Invite page of the growth system: the QR code of the invitation page (a spinner until it is
 * known), how many friends have joined, the rolling rewards and the share buttons, which share the
 * invitation page as a link. The share type is 4, as the growth system's other invite entries use.
 */
public class GrowthSystemInviteActivity extends BaseActivity {

    /**
     * Passed to InviteShare.bind, so completed shares are recorded under it, and to getShareInfo,
     * so the QR code and the shared link point at the matching page.
     */
    private static final int SHARE_TYPE = 4;

    TextView centerView;
    TextView backView;
    TextView rightView;
    ImageView contentView;
    LinearLayout wxLayout;
    LinearLayout friendLayout;
    LinearLayout sinaLayout;
    RelativeLayout ruleLayout;
    LinearLayout qqLayout;
    LinearLayout qzoneLayout;
    TextView ruleView;
    ProgressBar progressBar;
    TextView countView;
    ViewFlipper viewFlipper;
    RelativeLayout toolbarLayout;

    /**
     * Stays null until getShareInfo answers with code "00000000" and a non-empty address; the
     * share callback checks it before building a link.
     */
    private String shareAddr;

    public GrowthSystemInviteActivity() {
        super(R.layout.activity_growth_system_invite);
    }

    @Override
    protected void initViews() {
        centerView.setText(ResourceUtil.getString(R.string.invite_share));
        backView.setVisibility(View.VISIBLE);
        rightView.setText(ResourceUtil.getString(R.string.my_award));
        rightView.setVisibility(View.VISIBLE);
        ruleView.setText(ResourceUtil.getString(R.string.invite_rule));
    }

    @Override
    protected void initListeners() {
        InviteShare.bind(this, SHARE_TYPE, new InviteShare.Content() {
            @Override
            public boolean share(SHARE_MEDIA platform, UMShareListener listener) {
                // Returning false makes InviteShare show the share-error toast, and the listener
                // never reaches the share SDK.
                if (shareAddr == null) {
                    return false;
                }
                // The link card carries the app name as title, the invite text as description and
                // the bundled share logo as thumbnail.
                UMWeb web = new UMWeb(shareAddr);
                web.setTitle(ResourceUtil.getString(R.string.app_name));
                web.setDescription(ResourceUtil.getString(R.string.invite_text));
                web.setThumb(new UMImage(GrowthSystemInviteActivity.this, R.drawable.share_logo));
                ShareManager.getInstance().share(GrowthSystemInviteActivity.this, web, platform, listener);
                return true;
            }
        }, wxLayout, friendLayout, sinaLayout, qqLayout, qzoneLayout);
    }

    @Override
    protected void loadData() {
        InviteShare.loadRewards(this, viewFlipper);
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getShareInfo(SHARE_TYPE), new ModelCallBack<GetShareInfoGsonBean>() {
            @Override
            public void onSuccess(GetShareInfoGsonBean bean) {
                // Hidden before the checks, so the spinner stops even when the answer holds no
                // usable address; in that case the QR image stays blank.
                progressBar.setVisibility(View.GONE);
                if ("00000000".equals(bean.getCode()) && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getShareAddr())) {
                    shareAddr = bean.getData().getShareAddr();
                    // The QR bitmap encodes the same address that the share buttons send as a
                    // link.
                    contentView.setImageBitmap(ZxingUtils.createBitmap(shareAddr, GrowthSystemInviteActivity.this));
                }
            }

            @Override
            public void onFailure() {
                progressBar.setVisibility(View.GONE);
                Util.showToast(ResourceUtil.getString(R.string.net_not_work));
            }

            @Override
            public void onError(Call call, Exception e) {
                // An error takes the failure path: the spinner hides and the network toast shows.
                onFailure();
            }
        });
        // Fetches the number of registered friends. A failure does nothing, so the count view
        // keeps its layout text and no toast appears.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRewardSurvey(), new ModelCallBack<GetRewardSurveyGsonBean>() {
            @Override
            public void onSuccess(GetRewardSurveyGsonBean bean) {
                if (bean.getData() != null) {
                    countView.setText(String.valueOf(bean.getData().getRegisteredNum()));
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    void showRuleDialog() {
        InviteShare.showRules(this);
    }

    void toMyAwardActivity() {
        startActivity(new Intent(this, MyAwardActivity.class));
    }

    void finishActivity() {
        finish();
    }
}
