/*
 * Static helpers shared by the two invite activities, so the share buttons, the reward ticker and
 * the rules dialog behave the same on both. bind pairs each button with a platform by position,
 * checks that the platform's app is installed and then asks the screen's Content to do the share.
 * A completed share posts a share record with the caller's shareType. loadRewards fills a
 * ViewFlipper from the first page of rewards, and showRules opens the rules dialog. The class
 * keeps no state and cannot be instantiated.
 */
package com.kk.alvilio.activity.invite;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.model.bean.StringGsonBean;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.view.MessageDialog;
import com.alvilio.baselibs.model.bean.GetRewardListGsonBean;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What the two invite screens share: the five share buttons, the rolling list of rewards and the
 * rules dialog.
 */
final class InviteShare {

    /**
     * Hands the screen's content to the share SDK; false when there is nothing to share yet.
     */
    interface Content {
        boolean share(SHARE_MEDIA platform, UMShareListener listener);
    }

    /**
     * Order matters: bind pairs buttons[i] with PLATFORMS[i], so callers must pass the WeChat,
     * Moments, Weibo, QQ and Qzone buttons in this order.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    private InviteShare() {
    }

    /**
     * The buttons are WeChat, Moments, Weibo, QQ and Qzone, in that order. A share needs the
     * platform's app (Qzone goes through QQ); a finished share is recorded with shareType.
     */
    static void bind(final Activity activity, final int shareType, final Content content, View... buttons) {
        // At most five buttons fit. A sixth would index past PLATFORMS and throw
        // ArrayIndexOutOfBoundsException; with fewer, the last platforms stay unbound.
        for (int i = 0; i < buttons.length; i++) {
            // Copied into a final local on each pass, so every listener captures its own platform.
            final SHARE_MEDIA platform = PLATFORMS[i];
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The install check looks for the host app: a Qzone tap checks for QQ and a
                    // Moments tap checks for WeChat, while WeChat, Weibo and QQ check for
                    // themselves.
                    SHARE_MEDIA app = platform == SHARE_MEDIA.QZONE ? SHARE_MEDIA.QQ
                            : platform == SHARE_MEDIA.WEIXIN_CIRCLE ? SHARE_MEDIA.WEIXIN : platform;
                    if (!UMShareAPI.get(activity).isInstall(activity, app)) {
                        Util.showToast(ResourceUtil.getString(R.string.share_no_app));
                        return;
                    }
                    // A false return means nothing reached the SDK, so the listener goes unused
                    // and the same share-error toast as an SDK error is shown.
                    if (!content.share(platform, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA shareMedia) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA shareMedia) {
                            // Only onResult records the share; errors and cancels show toasts and
                            // record nothing.
                            recordShare(shareType);
                        }

                        @Override
                        public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                            Util.showToast(ResourceUtil.getString(R.string.share_error));
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA shareMedia) {
                            Util.showToast(ResourceUtil.getString(R.string.share_cancle));
                        }
                    })) {
                        Util.showToast(ResourceUtil.getString(R.string.share_error));
                    }
                }
            });
        }
    }

    /**
     * The answer is not needed; the share has happened.
     */
    private static void recordShare(int shareType) {
        // The POST is sent without waiting on its outcome: both callbacks are empty, so a failed
        // record stays silent and is not retried.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.shareRecord(shareType), new ModelCallBack<StringGsonBean>() {
            @Override
            public void onSuccess(StringGsonBean bean) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Fills the flipper with the child's latest rewards, one line each, and lets it roll; with no
     * reward yet it shows a single line asking to invite.
     */
    static void loadRewards(final Activity activity, final ViewFlipper flipper) {
        // Requests page 1 with size 10, the same call that MyAwardActivity makes when it pages
        // through rewards; each reward detail becomes one line.
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRewardsList(1, 10), new ModelCallBack<GetRewardListGsonBean>() {
            @Override
            public void onSuccess(GetRewardListGsonBean bean) {
                // Cleared first, so a repeated call replaces the lines instead of adding to them.
                flipper.removeAllViews();
                if (bean.getData() != null && bean.getData().getDataList() != null) {
                    for (GetRewardListGsonBean.DataBean.DataListBean list : bean.getData().getDataList()) {
                        if (list.getRewardDetailVoList() == null) {
                            continue;
                        }
                        for (GetRewardListGsonBean.DataBean.DataListBean.RewardDetailVoListBean reward : list.getRewardDetailVoList()) {
                            flipper.addView(line(activity, reward.getRewardDesc()));
                        }
                    }
                }
                // Null data, an empty list and groups without details all end here with the single
                // no-reward line.
                if (flipper.getChildCount() == 0) {
                    flipper.addView(line(activity, ResourceUtil.getString(R.string.invite_no_reward)));
                }
                // Flipping starts only with two or more lines; a single line, such as the
                // no-reward text, stays still.
                if (flipper.getChildCount() > 1) {
                    flipper.startFlipping();
                }
            }

            // On failure the flipper keeps what it already holds, which is nothing on the first
            // load.
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * A plain, centred text view with default styling, used as one flipper line.
     */
    private static TextView line(Activity activity, String text) {
        TextView textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        return textView;
    }

    /**
     * The title and message come from string resources, and the only button is the acknowledge
     * button.
     */
    static void showRules(Activity activity) {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitle(R.string.invite_rule_title);
        dialog.setMessage(R.string.invite_rule);
        dialog.setRightButton(R.string.i_know, null);
        dialog.show();
    }
}
