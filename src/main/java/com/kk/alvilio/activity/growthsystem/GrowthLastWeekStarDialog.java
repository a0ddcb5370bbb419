/*
 * Shows a full-screen dialog that cannot be cancelled by back or by an outside tap, plays a
 * looping SVGA animation, and rolls three digit images at random before they settle on the last
 * three digits of the star count passed in. A Handler drives the digit roll by re-posting NUM_TICK
 * messages to itself until ANIM_DURATION has passed since onCreate. onCreate also writes the
 * current time into CommCache under WEEKLY_KEY, and isWeeklyShow returns true only while that
 * stored time is not in the current week. onDismiss stops the animation and drops any queued
 * ticks.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.kk.alvilio.R;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.ResourceUtil;
import com.alvilio.baselibs.utils.DateUtils;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Random;

/**
 * 周榜引导弹窗
 */
public class GrowthLastWeekStarDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    /**
     * CommCache key holding the time, in milliseconds, at which the dialog was last created;
     * isWeeklyShow reads it.
     */
    private static final String WEEKLY_KEY = "weekly_key";
    private Context context;
    private int lastWeekStar;
    private SVGAImageView svgImg;
    private ImageView num1;
    private ImageView num2;
    private ImageView num3;
    private ImageView close;
    private Random random = new Random();
    private long animStart;
    /**
     * Roll length in ms; with NUM_MOVE_DURA at 40 ms this gives about 1300 / 40 ≈ 33 random frames
     * before the final digits appear.
     */
    private static final long ANIM_DURATION = 1300;
    private static final long NUM_MOVE_DURA = 40;
    private static final int NUM_TICK = 1;

    /**
     * Runs on the thread whose Looper it was built on, so the ImageView updates happen on that
     * thread; each tick first shows random digits 0–9 for all three slots.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == NUM_TICK) {
                num1.setImageDrawable(ResourceUtil.getDrawable("num_" + random.nextInt(10)));
                num2.setImageDrawable(ResourceUtil.getDrawable("num_" + random.nextInt(10)));
                num3.setImageDrawable(ResourceUtil.getDrawable("num_" + random.nextInt(10)));

                long timeNow = System.currentTimeMillis();
                // A tick re-posts itself while 1300 ms or less have passed; the first tick after
                // that draws the real digits and stops the chain.
                if (timeNow - animStart <= ANIM_DURATION) {
                    Message message = obtainMessage(NUM_TICK);
                    sendMessageDelayed(message, NUM_MOVE_DURA);
                } else {
                    // Splits the count into hundreds, tens and units, e.g. 257 gives 2, 5, 7 and
                    // 1234 gives 2, 3, 4, since higher digits are dropped; each digit picks
                    // drawable "num_<digit>".
                    int h = lastWeekStar / 100 % 10;
                    int ten = lastWeekStar % 100 / 10;
                    int unit = lastWeekStar % 10;
                    Log.d("lastWeekStar:" + lastWeekStar + " ," + h + "," + ten + "," + unit);
                    num1.setImageDrawable(ResourceUtil.getDrawable("num_" + h));
                    num2.setImageDrawable(ResourceUtil.getDrawable("num_" + ten));
                    num3.setImageDrawable(ResourceUtil.getDrawable("num_" + unit));
                }
            }
        }
    };

    /**
     * Both cancel flags are false, so the close button is the only dismiss path set up here.
     */
    public GrowthLastWeekStarDialog(@NonNull Context context, int lastWeekStar) {
        super(context, R.style.translucentDialogTheme);
        this.context = context;
        this.lastWeekStar = lastWeekStar;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * True when no timestamp is stored in the current week; it only becomes false after onCreate
     * has run and stored the time.
     */
    public static boolean isWeeklyShow() {
        return !DateUtils.isThisWeek(CommCache.getLong(WEEKLY_KEY));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.growth_last_week_star_dialog);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setDimAmount(0.7f);
        window.setAttributes(params);

        setOnDismissListener(this);

        svgImg = findViewById(R.id.svg_bottle);
        num1 = findViewById(R.id.num1);
        num2 = findViewById(R.id.num2);
        num3 = findViewById(R.id.num3);
        close = findViewById(R.id.close);

        // A loop count of -1 keeps the SVGA animation repeating until onDismiss calls
        // stopAnimation.
        svgImg.setLoops(-1);
        SVGACallback svgaCallback = new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        };
        svgImg.setCallback(svgaCallback);
        svgImg.startAnimation();
        // Keeps the last drawn frame on screen instead of clearing it when the animation is
        // stopped.
        svgImg.setClearsAfterStop(false);

        // Marks the roll start before the first tick is sent, because the handler measures elapsed
        // time against this field.
        animStart = System.currentTimeMillis();
        Message message = handler.obtainMessage(NUM_TICK);
        handler.sendMessage(message);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                GrowthLastWeekStarDialog.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The timestamp is stored when the dialog is created, not when it is closed, so a showing
        // counts for the week even if the dialog is never dismissed.
        CommCache.commitLong(WEEKLY_KEY, System.currentTimeMillis());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        svgImg.stopAnimation();
        // Drops any pending NUM_TICK, so a tick queued before the dismiss cannot update the digit
        // views afterwards.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //隐藏掉虚拟键
        Window window = getWindow();
        // Hides the status and navigation bars each time the dialog starts.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
    }
}
