/*
 * Overlay that slides in a user's portrait and nickname with a rotating light behind them, then
 * hides itself after a delay. show starts the slide. The slide's listener starts the rotation at
 * its start and, at its end, queues a hide message on MyHandler for two seconds later.
 */
package com.kk.alvilio.activity.classroom.groupclass;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kk.alvilio.R;
import com.kk.alvilio.view.MultiShapeView;

/**
 * 获得星星的View
 */
public class SendStarView extends PercentRelativeLayout {

    private Context context;
    private ImageView imgLight;
    private MultiShapeView cimgPoster;
    private TextView tvNickName;
    /**
     * Created along with the view, so it uses the Looper of the thread that builds the view, where
     * setVisibility then runs.
     */
    private MyHandler myHandler = new MyHandler();

    public SendStarView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SendStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SendStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Starts hidden; only show makes it visible.
        setVisibility(GONE);
        // Inflates into this layout itself, so the inflated children become this view's own
        // content.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_send_star, this);
        cimgPoster = (MultiShapeView) rootView.findViewById(R.id.cimg_poster);
        tvNickName = (TextView) rootView.findViewById(R.id.tv_nickName);
        imgLight = (ImageView) rootView.findViewById(R.id.img_light);
    }


    public void show(@NonNull String headPortrait, @NonNull String nickName) {
        tvNickName.setText(nickName);
        // The portrait loads asynchronously as a bitmap and may appear after the slide has
        // started.
        Glide.with(context).load(headPortrait).asBitmap().into(cimgPoster);
        // Moves from one full own width to the right back to its place, with no vertical motion;
        // at 250 ms of the 500 ms it is half a width to the right.
        final TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                // Clears any earlier rotation so that each call restarts the light from a freshly
                // loaded animation.
                imgLight.clearAnimation();
                Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate_get_reward);
                LinearInterpolator interpolator = new LinearInterpolator();
                rotateAnimation.setInterpolator(interpolator);
                imgLight.setAnimation(rotateAnimation);
                imgLight.startAnimation(rotateAnimation);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Drops any pending hide first, so a new star restarts the two-second wait and is
                // not hidden early.
                myHandler.removeMessages(0);
                myHandler.sendEmptyMessageDelayed(0, 2 * 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        startAnimation(animation);
        // Made visible right after the slide starts; MyHandler is the only path that hides it
        // again.
        setVisibility(VISIBLE);
    }


    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message hides the view; only message 0 is ever sent.
            setVisibility(GONE);
        }
    }
}
