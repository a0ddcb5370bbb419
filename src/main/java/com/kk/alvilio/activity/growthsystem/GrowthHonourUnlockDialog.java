/*
 * Shows a full-screen honour-unlock dialog for one HonourVO. After a 300 ms delay, the content
 * card drops in with a bounce while six images burst outward and three of them spin. The bottom
 * button claims the honour through a POST when its type is 1. A successful claim sets the type to
 * 2, so the same button then shares. Sharing loads the user's portrait and the honour icon with
 * Glide, waits on two flags until both are in place, then fetches a share address and draws it as
 * a QR code. It then snapshots the share card into a bitmap and sends that image through
 * ShareManager, and a successful share is reported to the server.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.NoDoubleClickListener;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.BaseCodeGsonBean;
import com.alvilio.baselibs.model.bean.GetShareInfoGsonBean;
import com.alvilio.baselibs.model.event.EventLearningCentre;
import com.alvilio.baselibs.model.vo.HonourVO;
import com.alvilio.baselibs.utils.DensityUtil;
import com.alvilio.baselibs.utils.NetUtils;
import com.alvilio.baselibs.utils.ZxingUtils;
import com.alvilio.baselibs.views.BaseDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GrowthHonourUnlockDialog extends BaseDialog {

    /**
     * Used for Glide, resource lookups and toasts. getShareInfo casts it to Activity, so sharing
     * requires the dialog to be built with an Activity.
     */
    private Context context;
    private ImageView closeView;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    private ImageView imageView5;
    private ImageView imageView6;

    private ImageView contentImageView;
    private TextView titleView;
    private TextView descView;
    private TextView pointTextView;

    private RelativeLayout contentLayout;
    private RelativeLayout pointLayout;
    private RelativeLayout pointContentLayout;
    private LinearLayout shareLayout;
    /**
     * Filled in by share() and getShareInfo(). shareContentLayout is the card that
     * loadBitmapFromView captures as the shared image.
     */
    RelativeLayout shareContentLayout;
    ImageView logoView;
    TextView shareTitleView;
    TextView contentView;
    CircleImageView headIcon;
    TextView nameView;
    ImageView zxingImageView;

    /**
     * Built in showShakeAnimation and reused by boomImages for three views, so it must exist
     * before boomImages runs.
     */
    private Animation rotateAnim;

    /**
     * Its type picks the button's action: 1 claims, anything else shares. obtainAchievement
     * changes it to 2 in place.
     */
    private HonourVO honourVO;
    /**
     * Posts the delayed entry animation. The close button clears its queue so a pending start does
     * not fire after dismissal.
     */
    private Handler handler = new Handler();

    /**
     * honourVO may be null. The views then keep their layout defaults and only the close image is
     * wired.
     */
    public GrowthHonourUnlockDialog(Context context, HonourVO honourVO) {
        super(context, R.style.Theme_Dialog_From_Bottom);
        this.context = context;
        this.honourVO = honourVO;
        init();
    }

    private void init() {
        // Touching outside and pressing back both dismiss the dialog, alongside the close image.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_growth_honour_unlock);

        // Stretches the window to the full screen so the card and the burst images can move across
        // the whole display.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Views can only be found after setContentView, so initView must stay after it.
        initView();
    }

    private void initView() {
        closeView = (ImageView) findViewById(R.id.image_get_honour_close);
        imageView1 = (ImageView) findViewById(R.id.view_honour1);
        imageView2 = (ImageView) findViewById(R.id.view_honour2);
        imageView3 = (ImageView) findViewById(R.id.view_honour3);
        imageView4 = (ImageView) findViewById(R.id.view_honour4);
        imageView5 = (ImageView) findViewById(R.id.view_honour5);
        imageView6 = (ImageView) findViewById(R.id.view_honour6);

        contentLayout = (RelativeLayout) findViewById(R.id.layout_honour_content);
        contentImageView = (ImageView) findViewById(R.id.image_honour_content);
        titleView = (TextView) findViewById(R.id.text_honour_title);
        descView = (TextView) findViewById(R.id.text_honour_desc);
        pointTextView = (TextView) findViewById(R.id.text_get_honour_point);
        pointLayout = (RelativeLayout) findViewById(R.id.layout_point);
        pointContentLayout = (RelativeLayout) findViewById(R.id.layout_point_content);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share);

        logoView = (ImageView) findViewById(R.id.image_logo);
        shareTitleView = (TextView) findViewById(R.id.share_text_title);
        contentView = (TextView) findViewById(R.id.text_content2);
        headIcon = (CircleImageView) findViewById(R.id.headicon);
        nameView = (TextView) findViewById(R.id.text_name);
        zxingImageView = (ImageView) findViewById(R.id.image_zxing);
        shareContentLayout = (RelativeLayout) findViewById(R.id.layout_content);

        // Clearing callbacks here stops the shake from starting if the dialog is closed within its
        // first 300 ms.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                handler.removeCallbacksAndMessages(null);
            }
        });
        // Without an honour there is nothing to show, claim or share, so the button stays unwired
        // and no animation starts.
        if (honourVO == null) {
            return;
        }
        Glide.with(context).load(honourVO.getTwoIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(contentImageView);
        // For example, a point value of 20 shows as +20.
        pointTextView.setText("+" + honourVO.getPoint());
        descView.setText(honourVO.getCondition());
        titleView.setText(honourVO.getKey());
        pointLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The type is read at click time, so after a successful claim sets it to 2, the
                // same button shares instead of claiming again.
                if (GrowthHonourUnlockDialog.this.honourVO.getType() == 1) {
                    obtainAchievement();
                } else {
                    share();
                }
            }
        });

        // Type 1 shows the points-claim content and hides the share row. Other types start
        // directly in share mode.
        if (this.honourVO.getType() == 1) {
            pointLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
            pointContentLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
        } else {
            pointLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
            pointContentLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
        }

        // The card animation starts 300 ms after the views are bound. The argument is only checked
        // for its sign, and -9 passes as negative.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showShakeAnimation(contentLayout, -9);
            }
        }, 300);
    }

    /**
     * Receives share outcomes from ShareManager. Only a successful result reports to the server;
     * error and cancel just show a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Maps the channel to a numeric share type, e.g. QQ gives 2 and QZONE gives 5. Any
            // other channel stays 0.
            int shareType = 0;
            if (share_media == SHARE_MEDIA.WEIXIN) {
                shareType = 1;
            } else if (share_media == SHARE_MEDIA.SINA) {
                shareType = 3;
            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType = 4;
            } else if (share_media == SHARE_MEDIA.QQ) {
                shareType = 2;
            } else if (share_media == SHARE_MEDIA.QZONE) {
                shareType = 5;
            }
            recordShareTimes(shareType);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The throwable's message is appended to the localized error text.
            Util.showToast(ResourceUtil.getString(R.string.share_error) + throwable.getMessage(), Toast.LENGTH_LONG);

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Util.showToast(ResourceUtil.getString(R.string.share_cancle), Toast.LENGTH_LONG);
        }
    };

    /**
     * Set when the portrait and the honour icon are in place. checkGlideToShare proceeds only when
     * both are true, and getShareInfo clears them for the next share.
     */
    private boolean headIconReady = false;
    private boolean logoReady = false;

    private void share() {
        // The name falls back to the default baby label when no English nickname is set. Without
        // user info, the name view keeps its current text.
        if (CommCache.getUserInfo() != null) {
            String enName = CommCache.getUserInfo().getStudentInfo().getEnNickname() != null ? CommCache.getUserInfo().getStudentInfo().getEnNickname() : ResourceUtil.getString(R.string.unite_baby);
            nameView.setText(enName);
        }

        if (honourVO.getCondition() != null) {
            contentView.setText(honourVO.getCondition());
        }
        if (honourVO.getKey() != null) {
            shareTitleView.setText(honourVO.getKey());
        }
        // Glide delivers each bitmap asynchronously. Each target sets its flag and calls
        // checkGlideToShare, so whichever load finishes second triggers the share request.
        SimpleTarget headTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                headIconReady = true;
                headIcon.setImageBitmap(resource);
                checkGlideToShare(honourVO);
            }
        };
        SimpleTarget logoTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                logoReady = true;
                logoView.setImageBitmap(resource);
                checkGlideToShare(honourVO);

            }
        };

        // Without a portrait, the default icon is used and the flag is set at once. The check then
        // comes from the logo branch, either right away or when the icon loads.
        if (CommCache.getUserInfo().getPortrait() != null) {
            Glide.with(context).load(CommCache.getUserInfo().getPortrait()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(headTarget);
        } else {
            headIconReady = true;
            headIcon.setImageResource(R.drawable.unite_headicon_default);
        }
        // With no icon URL, the logo flag is set at once and the check runs here. This also covers
        // the case where neither image needs loading.
        if (honourVO.getTwoIcon() != null) {
            Glide.with(context).load(honourVO.getTwoIcon()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(logoTarget);
        } else {
            logoReady = true;
            checkGlideToShare(honourVO);
        }
    }

    /**
     * Joins the two image loads: the first to finish does nothing, and the second starts the share
     * request.
     */
    private void checkGlideToShare(HonourVO honourVO) {
        if (headIconReady && logoReady) {
            getShareInfo(honourVO);
        }
    }

    //分享内容
    private void getShareInfo(final HonourVO honourVO) {
        // Flags are reset before the request so a later share() call waits for both images again.
        headIconReady = false;
        logoReady = false;
        OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getShareInfo(13), new ModelCallBack<GetShareInfoGsonBean>() {

            @Override
            public void onSuccess(GetShareInfoGsonBean bean) {
                // Only the success code proceeds; any other code ends silently without a toast.
                if (TextUtils.equals("00000000", bean.getCode())) {
                    // A missing or empty share address stops the share, since the QR code is built
                    // from it.
                    if (bean.getData().getShareAddr() == null || bean.getData().getShareAddr().length() <= 0) {
                        return;
                    }
                    UMWeb web = new UMWeb(bean.getData().getShareAddr());
                    web.setTitle(ResourceUtil.getString(R.string.app_name));
                    if (CommCache.getUserInfo().getStudentInfo().getUserType() == 1) {
                        web.setDescription(ResourceUtil.getString(R.string.share_content1));
                    } else {
                        web.setDescription(ResourceUtil.getString(R.string.share_content2));
                    }
                    web.setThumb(new UMImage(context, R.drawable.share_logo));
                    // The QR code must be set before the snapshot so that it appears in the
                    // captured card image.
                    zxingImageView.setImageBitmap(ZxingUtils.createBitmap(bean.getData().getShareAddr(), context));
                    Bitmap bitmap = loadBitmapFromView(shareContentLayout);
                    UMImage image = new UMImage(context, bitmap);
                    // Sharing needs a network connection and an installed WEIXIN client. The image
                    // itself goes to the WEIXIN_CIRCLE channel with empty text.
                    if (NetUtils.getNetworkState(context) != Util.NET_TYPE_NONE) {
                        if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.WEIXIN)) {
                            //分享到朋友圈
                            ShareManager.getInstance().share((Activity) context, "", image, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                        } else {
                            Util.showToast(ResourceUtil.getString(R.string.share_no_app), Toast.LENGTH_SHORT);
                        }
                    } else {
                        Util.showToast(ResourceUtil.getString(R.string.share_error), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(context.getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(context.getResources().getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Draws the view at its current size onto a white ARGB_8888 bitmap, so transparent parts come
     * out white. A view not yet laid out has zero width or height, and createBitmap then throws.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    /**
     * Reports a completed share with the fixed arguments 4 and 13. All three callbacks are empty,
     * so dialog state does not depend on the response.
     */
    private void recordShareTimes(int type) {
        String str = HttpRequestFormer.getRecordShareTimes(4, 13);
        OkHttpUtils.getInstance().postRequest(str, new ModelCallBack<GetShareInfoGsonBean>() {
            @Override
            public void onSuccess(GetShareInfoGsonBean bean) {
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * On success this posts EVENT_LEARNING_CENTRE, hides the claim layout, shows the share layout
     * and marks the honour as type 2. Any other code shows the network-error toast.
     */
    private void obtainAchievement() {
        if (honourVO == null) {
            return;
        }
        // Sends the honour's achievement id and point value. The layout switch happens only in the
        // success callback, so a failed claim leaves the claim button in place for another try.
        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.obtainAchievement(honourVO.getAchievementId(), honourVO.getPoint()), new ModelCallBack<BaseCodeGsonBean>() {
            @Override
            public void onSuccess(BaseCodeGsonBean bean) {
                if (bean.getCode().equals("00000000")) {
                    EventBus.getDefault().post(new EventLearningCentre(EventBusConfig.EVENT_LEARNING_CENTRE, true));
                    Util.showToast(context, ResourceUtil.getString(R.string.get_success), Toast.LENGTH_SHORT);
                    pointContentLayout.setVisibility(View.GONE);
                    shareLayout.setVisibility(View.VISIBLE);
                    honourVO.setType(2);
                } else {
                    Util.showToast(ResourceUtil.getString(R.string.net_not_work));
                }
            }

            @Override
            public void onFailure() {
                Util.showToast(ResourceUtil.getString(R.string.net_not_work));
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(ResourceUtil.getString(R.string.net_not_work));
            }
        });
    }

    private void showShakeAnimation(final View view, int param) {
        // A zero or positive param returns at once, and the card is never shown.
        if (param >= 0) {
            return;
        }
        // The card drops 118 dp in 400 ms with a strong overshoot. It then sinks to 160 dp and
        // rises back to 118 dp, 200 ms each, and rests there because every step fills after.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, DensityUtil.dip2px(context, 118));
        animation.setInterpolator(new OvershootInterpolator(5.0f));
        animation.setDuration(400);
        animation.setFillAfter(true);

        // Starts at 118 dp, where the drop ended, so the hand-off has no jump.
        final TranslateAnimation animation1 = new TranslateAnimation(0, 0, DensityUtil.dip2px(context, 118), DensityUtil.dip2px(context, 160));
        animation1.setDuration(200);
        animation1.setFillAfter(true);

        final TranslateAnimation animation11 = new TranslateAnimation(0, 0, DensityUtil.dip2px(context, 160), DensityUtil.dip2px(context, 118));
        animation11.setDuration(200);
        animation11.setFillAfter(true);

        // One full turn every 5 s around the view centre, repeated forever.
        rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        rotateAnim.setDuration(5000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setFillAfter(true);
        rotateAnim.setStartOffset(10);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chaining through onAnimationEnd runs the three steps strictly in order: drop,
                // sink, rise.
                view.startAnimation(animation1);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animation11);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);

        // The burst starts 200 ms into the 400 ms drop on a fresh Handler, so clearing the field
        // handler on close does not cancel it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boomImages();
            }
        }, 200);
    }

    /**
     * Six pixel-based moves over 300 ms. Images 1, 3 and 5 start in place and fly out; image 1,
     * for example, goes 200 px left and 200 px up. Images 2, 4 and 6 start offset and settle into
     * place; image 2, for example, comes from 300 px right and 100 px down.
     */
    private void boomImages() {
        TranslateAnimation animation1 = new TranslateAnimation(0, -200, 0, -200);
        TranslateAnimation animation2 = new TranslateAnimation(300, 0, 100, 0);
        TranslateAnimation animation3 = new TranslateAnimation(0, -250, 0, 50);
        animation1.setDuration(300);
        animation2.setDuration(300);
        animation3.setDuration(300);
        TranslateAnimation animation4 = new TranslateAnimation(-180, 0, 180, 0);
        TranslateAnimation animation5 = new TranslateAnimation(0, 350, 0, 0);
        TranslateAnimation animation6 = new TranslateAnimation(-220, 0, -120, 0);
        animation4.setDuration(300);
        animation5.setDuration(300);
        animation6.setDuration(300);
        animation1.setFillAfter(true);
        animation2.setFillAfter(true);
        animation3.setFillAfter(true);
        animation4.setFillAfter(true);
        animation5.setFillAfter(true);
        animation6.setFillAfter(true);

        // Only animation1 has a listener. Since all six start together, it reveals every image at
        // the start and, when it ends, spins the three that landed in place.
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                imageView4.setVisibility(View.VISIBLE);
                imageView5.setVisibility(View.VISIBLE);
                imageView6.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView2.startAnimation(rotateAnim);
                imageView4.startAnimation(rotateAnim);
                imageView6.startAnimation(rotateAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // All six start back to back on the main thread, so they run as one 300 ms burst.
        imageView1.startAnimation(animation1);
        imageView2.startAnimation(animation2);
        imageView3.startAnimation(animation3);
        imageView4.startAnimation(animation4);
        imageView5.startAnimation(animation5);
        imageView6.startAnimation(animation6);
    }
}
