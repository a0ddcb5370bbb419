/*
 * Builds a level-up share card from two network requests and lets the user post a picture of it.
 * initData starts a growth-home request, which fills the title and bear image, and a share-info
 * request, which stores the share address and draws it as a QR image. The two replies may arrive
 * in either order. share() needs the share-info reply to have set shareAddr first, then snapshots
 * the root layout and hands the bitmap to ShareManager; a completed share closes the screen.
 */
package com.kk.alvilio.activity.growthsystem;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.model.bean.GrowthHomeBean;
import com.alvilio.baselibs.utils.ZxingUtils;
import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.utils.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

/**
 * 等级提升分享
 * A card with the bear at its new level and a QR code of the user's share page; "share" posts a
 * picture of the card to WeChat Moments.
 */
public class LevelUpShareActivity extends BaseActivity {

    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.ivBear)
    ImageView ivBear;
    @BindView(R.id.ivQR)
    ImageView ivQR;
    @BindView(R.id.tvShareTitle)
    TextView tvShareTitle;
    @BindView(R.id.tvToShare)
    TextView tvToShare;

    /**
     * Set once the share page address has arrived; sharing waits for it.
     */
    private String shareAddr;

    public LevelUpShareActivity() {
        super(R.layout.activity_level_up_share);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initData() {
        // Both requests start together and write to separate views, so neither waits on the other;
        // the isFinishing checks stop a late reply from touching a closing screen.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getHome(String.valueOf(CommCache.getUserInfo().getUserId())),
                new ModelCallBack<GrowthHomeBean>() {
                    @Override
                    public void onSuccess(GrowthHomeBean bean) {
                        // Only a reply whose code equals this literal is applied; any other reply
                        // is dropped without a message, leaving the layout's default title and
                        // image.
                        if (bean != null && "00000000".equals(bean.getCode()) && !isFinishing()) {
                            tvShareTitle.setText(getString(R.string.growth_lv_up_share_title, bean.getData().getBearName(), bean.getData().getLevel()));
                            Glide.with(LevelUpShareActivity.this).load(bean.getData().getPicture()).into(ivBear);
                        }
                    }

                    @Override
                    public void onFailure() {
                        Util.showToast(R.string.net_not_work);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        Util.showToast(R.string.net_not_work);
                    }
                });
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getShareInfo(13), new ModelCallBack<GetShareInfoGsonBean>() {
            @Override
            public void onSuccess(GetShareInfoGsonBean bean) {
                // shareAddr is assigned only when the address is non-empty, so null stays the
                // not-ready marker that share() tests, and an empty address counts as not ready.
                if (bean != null && "00000000".equals(bean.getCode()) && bean.getData() != null
                        && !TextUtils.isEmpty(bean.getData().getShareAddr()) && !isFinishing()) {
                    shareAddr = bean.getData().getShareAddr();
                    ivQR.setImageBitmap(ZxingUtils.createBitmap(shareAddr, LevelUpShareActivity.this));
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(R.string.net_not_work);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(R.string.net_not_work);
            }
        });
    }

    @OnClick(R.id.ivBack)
    void finishActivity() {
        finish();
    }

    @OnClick(R.id.tvToShare)
    void share() {
        // Covers both a share-info request still pending and one that failed or returned nothing
        // usable; the same network toast is shown either way.
        if (shareAddr == null) {
            Util.showToast(R.string.net_not_work);
            return;
        }
        // The install check uses WEIXIN while the post below targets WEIXIN_CIRCLE, which is
        // reached through that same app.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Util.showToast(R.string.share_no_app);
            return;
        }
        // The snapshot is taken at click time, so it holds whatever title, bear and QR have loaded
        // by then.
        UMImage image = new UMImage(this, loadBitmapFromView(rlRoot));
        ShareManager.getInstance().share(this, "", image, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Only a completed share closes the screen; error and cancel leave the card open
                // so the user can try again.
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Util.showToast(R.string.share_error);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Util.showToast(R.string.share_cancle);
            }
        });
    }

    /**
     * The card as it is on screen, on white.
     */
    private Bitmap loadBitmapFromView(View v) {
        // A view not yet laid out reports zero size, and createBitmap rejects zero width or
        // height, so Math.max falls back to 1. A 720x960 card gives a 720x960 ARGB bitmap of
        // 720*960*4 = 2,764,800 bytes.
        Bitmap bmp = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // A new ARGB_8888 bitmap starts transparent, so filling it first makes any areas the
        // layout leaves undrawn white in the shared image.
        c.drawColor(Color.WHITE);
        v.draw(c);
        return bmp;
    }
}
