/*
 * Shows an honour in a dialog, lets the user claim its points, and then hands further taps to a
 * share callback, with a drop-and-burst entrance animation. onCreate widens the window to screen
 * width and then initView fills the views from the HonourVO. The visibility of shareLayout records
 * whether the honour is claimed, and the point button reads it on each tap. 300 ms after setup,
 * showShakeAnimation drops contentLayout into place and schedules boomImages, which scatters six
 * star images and spins three of them. obtainAchievement posts the claim and, on success,
 * broadcasts two EventBus events.
 */
package com.kk.alvilio.activity.my.honour;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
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
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.alvilio.R;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.BaseCodeGsonBean;
import com.alvilio.baselibs.model.event.EventHonour;
import com.alvilio.baselibs.model.event.EventLearningCentre;
import com.alvilio.baselibs.model.vo.HonourVO;
import com.alvilio.baselibs.utils.DensityUtil;
import com.alvilio.baselibs.views.BaseDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class GetHonourDialog extends BaseDialog
{
    private Context context;
    private ImageView closeView;
    private ImageView contentImageView;
    private TextView titleView;
    private TextView descView;
    private TextView pointTextView;
    private RelativeLayout pointLayout;
    private RelativeLayout pointContentLayout;
    private LinearLayout shareLayout;
    private RelativeLayout contentLayout;

    /**
     * Used only for the 300 ms delayed start of the drop animation; its pending callbacks are
     * removed in setOnDismissListener.
     */
    private Handler handler = new Handler();
    private HonourVO honourVO;
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    /**
     * Built anew on each showShakeAnimation call, before boomImages is scheduled, so boomImages
     * always finds it set; one instance drives the spin of three images in step.
     */
    private Animation rotateAnim;

    /**
     * Null until setOnShareListener is called, and the point button's click handler uses it
     * without a check.
     */
    private ShareListener shareListener;

    public void setOnShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * theme goes straight to BaseDialog; honourVO may be null, in which case initView wires only
     * the close button.
     */
    public GetHonourDialog(Context context, int theme, HonourVO honourVO)
    {
        super(context, theme);
        this.context = context;
        this.honourVO = honourVO;
        init();
    }

    private void init()
    {
        // Both the back key and a tap outside the window dismiss the dialog.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_get_honour);
        initValues();
        initView();
    }

    private void initValues()
    {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only width and gravity change, so the height stays whatever the layout asks for.
        lp.width = dm.widthPixels;//宽度为屏幕宽度
        lp.gravity = Gravity.CENTER;//中间显示
        window.setAttributes(lp);
    }

    private void initView()
    {
        closeView = (ImageView) findViewById(R.id.image_get_honour_close);
        imageView1 = (ImageView) findViewById(R.id.view_honour1);
        imageView2 = (ImageView) findViewById(R.id.view_honour2);
        imageView3 = (ImageView) findViewById(R.id.view_honour3);
        imageView4 = (ImageView) findViewById(R.id.view_honour4);
        imageView5 = (ImageView) findViewById(R.id.view_honour5);
        imageView6 = (ImageView) findViewById(R.id.view_honour6);
        contentLayout = (RelativeLayout) findViewById (R.id.layout_honour_content);
        contentImageView = (ImageView)findViewById(R.id.image_honour_content);
        titleView = (TextView)findViewById(R.id.text_honour_title);
        descView = (TextView)findViewById(R.id.text_honour_desc);
        pointTextView = (TextView)findViewById(R.id.text_get_honour_point);
        pointLayout = (RelativeLayout) findViewById (R.id.layout_point);
        pointContentLayout = (RelativeLayout) findViewById (R.id.layout_point_content);
        shareLayout = (LinearLayout)findViewById(R.id.layout_share);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // With no honour, no text or icon is set and the entrance animation never starts.
        if (honourVO == null) {
            return;
        }

        // 设置图标
        Glide.with(context).load(honourVO.getTwoIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(contentImageView);
        // 设置分数
        pointTextView.setText("+" + honourVO.getPoint());
        // 设置描述
        descView.setText(honourVO.getCondition());
        // 设置标题
        titleView.setText(honourVO.getKey());
        // 设置点击事件
        pointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at tap time. Any type other than 1, or a type 1 honour already
                // claimed (share row visible), calls the listener from setOnShareListener, so it
                // must be set before such an honour is tapped.
                if (honourVO.getType() == 1 && shareLayout.getVisibility() != View.VISIBLE) {
                    obtainAchievement();
                } else {
                    shareListener.clickShare();
                }

            }
        });
        // A type 1 honour starts unclaimed and shows the point row; any other type shows the share
        // row at once. The click handler above reads the share row's visibility, so this choice
        // decides between claiming and sharing on the first tap.
        if (honourVO.getType() == 1) {
            pointLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
            pointContentLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.GONE);
        } else {
            pointLayout.setBackground(ResourceUtil.getDrawable(R.drawable.bg_base_corner_28));
            pointContentLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.VISIBLE);
        }

        // 开始播放动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showShakeAnimation(contentLayout, -9);
            }
        }, 300);
    }

    /**
     * Sends the achievement id and point value as a claim. Only code "00000000" counts as success;
     * any other code leaves the dialog unchanged and shows no message.
     */
    private void obtainAchievement() {
        if (honourVO == null) {
            return;
        }

        OkHttpUtils.getInstance().restfulPostRequest(HttpRequestFormer.obtainAchievement(honourVO.getAchievementId(), honourVO.getPoint()), new ModelCallBack<BaseCodeGsonBean>() {

            @Override
            public void onSuccess(BaseCodeGsonBean response) {
                if (response.getCode().equals("00000000")) {
                    EventBus.getDefault().post(new EventLearningCentre(EventBusConfig.EVENT_LEARNING_CENTRE, true));
                    Util.showToast(context, ResourceUtil.getString(R.string.get_success), Toast.LENGTH_SHORT);
                    // Swapping the rows marks the honour as claimed, so the next tap on
                    // pointLayout goes to shareListener instead of claiming again.
                    pointContentLayout.setVisibility(View.GONE);
                    shareLayout.setVisibility(View.VISIBLE);
                    // 通知荣誉已领取
                    EventBus.getDefault().post(new EventHonour(EventBusConfig.EVENT_REFRESH_HONOUR, true, honourVO.getAchievementId()));
                }
            }

            @Override
            public void onFailure() {
                // Failure and error show the same toast and leave the point row visible, so
                // tapping again retries the claim.
                Util.showToast(context, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(Call call, Exception e) {
                Util.showToast(context, ResourceUtil.getString(R.string.net_not_work), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 抖弹动画，仅在 x 为负数时播放
     */
    private void showShakeAnimation(final View viewShaking, int x) {
        // x acts only as this guard; a zero or positive value skips the whole animation, including
        // boomImages.
        if (x >= 0) {
            return;
        }

        // The three steps chain through listeners: t1 drops 0 to 118 dp in 400 ms with a strong
        // overshoot (tension 5), t2 pushes on to 160 dp in 200 ms, and t3 returns to 118 dp. Each
        // step starts where the last one ended, and fillAfter leaves the view resting 118 dp below
        // its layout position.
        TranslateAnimation t1 = new TranslateAnimation(0, 0, 0, DensityUtil.dip2px(context, 118));
        t1.setInterpolator(new OvershootInterpolator(5));
        t1.setDuration(400);
        t1.setFillAfter(true);

        TranslateAnimation t2 = new TranslateAnimation(0, 0,  DensityUtil.dip2px(context, 118), DensityUtil.dip2px(context, 160));
        t2.setDuration(200);
        t2.setFillAfter(true);

        TranslateAnimation t3 = new TranslateAnimation(0, 0, DensityUtil.dip2px(context, 160),  DensityUtil.dip2px(context, 118));
        t3.setDuration(200);
        t3.setFillAfter(true);

        // One full turn every 5000 ms about the image's own centre, at constant speed and
        // repeating forever.
        rotateAnim = new RotateAnimation(0f,360f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);

        LinearInterpolator lir = new LinearInterpolator();
        rotateAnim.setInterpolator(lir);
        rotateAnim.setDuration(5000);
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setFillAfter(true);// 动画结束后保持位置
        rotateAnim.setStartOffset(10);//执行前的等待时间

        t1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
                // This shows the field contentLayout rather than viewShaking; the only call passes
                // contentLayout, so the two are the same view.
                contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0)
            {
                viewShaking.startAnimation(t2);
            }
        });
        t2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewShaking.startAnimation(t3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewShaking.startAnimation(t1);

        // Runs 200 ms after t1 starts, about 500 ms after initView, while the 400 ms drop is still
        // moving. It is posted on a new Handler, so the removeCallbacksAndMessages call on the
        // field handler does not remove it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boomImages();
            }
        }, 200);
    }

    private void boomImages() {
        // Offsets are raw pixels, not dp. Images 1, 3 and 5 fly out from their place (image 1 ends
        // 200 px left and 200 px up). Images 2, 4 and 6 fly in from an offset (image 2 starts 300
        // px right and 100 px down) and end at their layout position. fillAfter keeps the outward
        // ones at their end points.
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
        // Only animation1 has a listener. All six start together and run 300 ms, so its start and
        // end events stand for the whole group.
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
                // The spin goes to the three images that ended at their layout position, sharing
                // the rotateAnim built in showShakeAnimation.
                imageView2.startAnimation(rotateAnim);
                imageView4.startAnimation(rotateAnim);
                imageView6.startAnimation(rotateAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView1.startAnimation(animation1);
        imageView2.startAnimation(animation2);
        imageView3.startAnimation(animation3);
        imageView4.startAnimation(animation4);
        imageView5.startAnimation(animation5);
        imageView6.startAnimation(animation6);
    }

    /**
     * The handler is cleared when this setter is called, not when the dialog is dismissed. Calling
     * it within 300 ms of initView drops the pending entrance animation, while the superclass
     * still stores the listener.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Called when the point button is tapped for an honour whose type is not 1, or for a type 1
     * honour once it has been claimed.
     */
    public interface ShareListener {

        void clickShare();

    }



}
