/*
 * Shows up to seven collectible bubbles from a GrowthExpListBean at fixed fractional spots in the
 * view and keeps them bobbing up and down until they are collected, stolen from, or the view is
 * detached. setData posts a rebuild to the view's queue. The rebuild resets state and inflates one
 * child per entry, with a look set by the entry's state and, for entries still waiting, a
 * count-down updated each minute. It then gives each bubble a random speed and starts a Handler
 * loop that moves the bubbles every 12 ms. The views list, showBubbleNum and countDownTimers are
 * shared by the build, the bobbing loop and the removal paths. isCancelAnimtion stops both the
 * loop and removal frames still in flight.
 */
package com.kk.alvilio.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GrowthExpBean;
import com.alvilio.baselibs.model.bean.GrowthExpListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BubbleView extends FrameLayout {
    private static final int WHAT_ADD_PROGRESS = 1;
    public static final int PROGRESS_DELAY_MILLIS = 12;
    public static final int REMOVE_DELAY_MILLIS = 2000;
    public static final int ANIMATION_SHOW_VIEW_DURATION = 500;//animation show View duration
    /**
     * Vertical step sizes in pixels per loop tick; setSpd picks one at random for each bubble, so
     * a 0.5 step moves a bubble 0.5 px every 12 ms.
     */
    private List<Float> spds = Arrays.asList(.5F, .3F, .2F, .1F);//Speed list
    private float maxSpace;//The max distance from left-top to right-bottom
    /**
     * Seven fractional (x, y) spots that setChildViewLocation multiplies by maxX and maxY.
     */
    private List<PointF> currentRandomPosition = new ArrayList<>();
    private Random random = new Random();
    /**
     * Bubbles that still bob; doRemoveAnimation takes a bubble out before it flies away, so
     * setOffSet no longer moves it.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Set by reset and onDestroy; while true, bobStep stops rescheduling itself and removal
     * updates skip their frames.
     */
    private boolean isCancelAnimtion;//Cancel animation is true
    /**
     * Guards startAnimation so that only one chain of loop messages is queued at a time.
     */
    private boolean isOpenAnimtion;//already open Animation is true
    private OnBubbleViewListener listener;
    private int childViewRes = R.layout.layout_buddle;
    private int animateMode = MODE_NORMAL;
    private LayoutInflater inflater;
    /**
     * Fixed pixel target that removed bubbles fly toward; null until onSizeChanged has run.
     */
    private Point destroyPoint;//The destroy point
    private int maxX;
    private int maxY;
    private static final int CHANGE_RANGE = 10;//The range of up and down animation
    public static final int MODE_NORMAL = 1;//The mode of normal
    public static final int MODE_STEAL = 2;//The mode of steal
    /**
     * Holds only the most recently created count-down; every timer is also kept in countDownTimers
     * so that all of them can be cancelled.
     */
    private CountDownTimer countDownTimer;
    private List<CountDownTimer> countDownTimers = new ArrayList<>();
    private String toastString = "";
    private int showBubbleNum = 0;

    /**
     * Values of setData's fromType for which the wave fill is shown.
     */
    private static final int FROM_HOME_TYPE = 1;
    private static final int FROM_FRIEND_TYPE = 2;

    private int totalConsumeWater;


    public BubbleView(@NonNull Context context) {
        this(context, null);
    }

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Every message, whatever its what value, runs one bobbing step; bobStep posts the next
     * message, so the loop goes on until isCancelAnimtion is set.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            bobStep();
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Length of the diagonal, e.g. 1000 by 600 gives about 1166.2.
        maxSpace = (float) Math.sqrt(w * w + h * h);
        // The target does not scale with the view; it is always (10, 130) in pixels.
        destroyPoint = new Point(10, 130);
        // maxX and maxY feed setChildViewLocation, so bubbles placed before the first size change
        // all sit at (0, 0).
        maxX = w;
        maxY = h;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop and cancels the count-downs so no timer updates child views after detach.
        onDestroy();
    }

    /**
     * Empties the view: it removes every bubble, the spot list, queued loop messages and timers.
     * Clearing isOpenAnimtion lets the next startAnimation queue a fresh loop.
     */
    private void reset() {
        isCancelAnimtion = true;
        isOpenAnimtion = false;
        for (int i = 0; i < views.size(); i++) {
            removeView(views.get(i));
        }
        views.clear();
        currentRandomPosition.clear();
        // A null token removes every queued callback and message, ending the bobbing loop.
        handler.removeCallbacksAndMessages(null);
        cancelCountDownTimers();
        showBubbleNum = 0;
    }

    /**
     * A null bean or a null list is ignored and the current bubbles stay. Otherwise the rebuild
     * runs on the view's message queue, after any layout pass already queued, so maxX and maxY are
     * normally known by then.
     */
    public void setData(GrowthExpListBean bean, int fromType) {
        if (bean == null || bean.getExpList() == null) {
            return;
        }
        post(new Runnable() {

            @Override
            public void run() {
                reset();
                // reset leaves the cancel flag true, so it must be cleared here or bobStep would
                // return at once.
                isCancelAnimtion = false;
                // Spots must exist before addBubbleView places children.
                setCurrentCanChoseRandoms();
                addBubbleView(bean.getExpList(), fromType);
                // Speeds must be tagged before the loop starts, because setOffSet unboxes the spd
                // tag of every view.
                setViewsSpd();
                startAnimation();
            }
        });
    }

    public void setAnimationMode(int mode) {
        animateMode = mode;
    }

    public void setOnBubbleViewListener(OnBubbleViewListener listener) {
        this.listener = listener;
    }

    /**
     * Appends without clearing, so callers rely on reset or an empty list beforehand to avoid
     * duplicate spots.
     */
    private void setCurrentCanChoseRandoms() {
        //Set all position.
        currentRandomPosition.add(new PointF(0.552f, 0.223f));
        currentRandomPosition.add(new PointF(0.283f, 0.228f));
        currentRandomPosition.add(new PointF(0.704f, 0.334f));
        currentRandomPosition.add(new PointF(0.16f, 0.343f));
        currentRandomPosition.add(new PointF(0.416f, 0.161f));
        currentRandomPosition.add(new PointF(0.114f, 0.209f));
        currentRandomPosition.add(new PointF(0.685f, 0.175f));
    }

    private void addBubbleView(List<GrowthExpBean> list, int fromType) {
        // Only the first seven entries are shown, one per spot; a longer list is cut and an empty
        // list adds nothing.
        int size = list.size() > 7 ? 7 : list.size();
        TextView tvWater;
        TextView tvMsg;

        BubbleWaveView waveview;

        for (int i = 0; i < size; i++) {

            final GrowthExpBean growthExpBean = list.get(i);
            final int finalI = i;
            final View childView = inflater.inflate(childViewRes, this, false);
            tvWater = (TextView) childView.findViewById(R.id.tv_water);
            tvMsg = (TextView) childView.findViewById(R.id.exp_str);
            final LinearLayout layoutCountDown = (LinearLayout) childView.findViewById(R.id.layout_count_down);
            final TextView tvCountDown = (TextView) childView.findViewById(R.id.time);
            // With no name, the label falls back to a string resource named after the type: type 3
            // gives growth_bubble_type_3, and any type above 7 gives growth_bubble_type_max.
            tvMsg.setText(TextUtils.isEmpty(growthExpBean.getExpName())
                    ? ResourceUtil.getString("growth_bubble_type_" + (growthExpBean.getType() > 7 ? "max" : growthExpBean.getType()))
                    : growthExpBean.getExpName());
            childView.setTag(growthExpBean);
            // Shows the remaining amount, e.g. total 50 and lost 10 shows "40g".
            tvWater.setText(String.valueOf(growthExpBean.getTotalExp() - growthExpBean.getLost()) + "g");
            // A one-element array lets the click listener and the count-down share a message that
            // onTick rewrites.
            final String[] bubbleToast = {getToastString(list.get(i).getRestTime())};
            childView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The state is read at click time, so a bubble whose count-down has finished
                    // acts as collectable.
                    if (growthExpBean.getState() == GrowthExpBean.STATE_CAN_GET
                            || growthExpBean.getState() == GrowthExpBean.STATE_HAVE_GOTTEN
                            || growthExpBean.getState() == GrowthExpBean.STATE_NO_50) {
                        v.bringToFront();
                        if (listener != null) {
                            // Reports the list position i, which is also the spot index.
                            listener.onViewClick(v, finalI);
                        }
                    } else if (growthExpBean.getState() == GrowthExpBean.STATE_TIME_NOT_ARRIVE && listener != null) {
                        listener.onViewClickShowToast(v, bubbleToast[0]);

                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });


            final View layerView = childView.findViewById(R.id.view_layer);
            if (list.get(i).getState() == GrowthExpBean.STATE_CAN_GET) {//normal status

                childView.setEnabled(true);
                layerView.setVisibility(INVISIBLE);
                layoutCountDown.setVisibility(INVISIBLE);
            } else if (list.get(i).getState() == GrowthExpBean.STATE_TIME_NOT_ARRIVE) {//not open yet, count down
                childView.setEnabled(true);
                layerView.setVisibility(View.VISIBLE);
                layoutCountDown.setVisibility(VISIBLE);
                tvWater.setText("");
                tvCountDown.setText(getTime(list.get(i).getRestTime()));
                // Runs for the remaining time in seconds and ticks once a minute, refreshing the
                // count-down label and the toast text.
                countDownTimer = new CountDownTimer(list.get(i).getRestTime() * 1000L, 1000 * 60) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        bubbleToast[0] = getToastString(millisUntilFinished / 1000);
                        tvCountDown.setText(getTime(millisUntilFinished / 1000));
                    }

                    @Override
                    public void onFinish() {
                        // The wait is over: the bubble can be collected like one loaded ready.
                        growthExpBean.setState(GrowthExpBean.STATE_CAN_GET);
                        childView.setEnabled(true);
                        layerView.setVisibility(INVISIBLE);
                        layoutCountDown.setVisibility(INVISIBLE);
                    }
                };
                countDownTimer.start();
                // Tracked so that reset and onDestroy can cancel every timer, not only the latest
                // one held in the field.
                countDownTimers.add(countDownTimer);
            } else if (list.get(i).getState() == GrowthExpBean.STATE_HAVE_GOTTEN
                    || list.get(i).getState() == GrowthExpBean.STATE_NO_50) {
                childView.setEnabled(false);
                layerView.setVisibility(View.VISIBLE);
                layoutCountDown.setVisibility(INVISIBLE);
            }


            waveview = (BubbleWaveView) childView.findViewById(R.id.bubble_waveview);
            // The wave is set only for the home and friend types; any other fromType leaves the
            // wave view as inflated.
            if (fromType == FROM_HOME_TYPE) {
                waveview.setVisibility(View.VISIBLE);
                // Progress is the lost share in percent: total 50 and lost 10 gives 100 - 80 = 20.
                waveview.setProgress(
                        100 - ((int) (((float) (growthExpBean.getTotalExp() - growthExpBean.getLost()) / (float) growthExpBean.getTotalExp()) * 100)));
            } else if (fromType == FROM_FRIEND_TYPE) {
                waveview.setVisibility(View.VISIBLE);
                waveview.setProgress(
                        100 - ((int) (((float) (growthExpBean.getTotalExp() - growthExpBean.getLost()) / (float) growthExpBean.getTotalExp()) * 100)));
            }

            childView.setTag(R.string.isUp, random.nextBoolean());//if true then up else down
            // Entry i always lands in spot i.
            setChildViewLocation(childView, i);
            // reset clears this count, so it covers every bubble added since the last setData.
            // addBubbleViewIndex uses it as the next list position.
            showBubbleNum++;
            // Added to views before the fade-in, so the setViewsSpd call in setData gives it a
            // speed.
            views.add(childView);
            addShowViewAnimation(childView);
        }

    }


    /**
     * Adds the next unshown entry, list.get(showBubbleNum), with the same look and click rules as
     * addBubbleView, and returns unchanged once every entry is shown. index picks the spot and is
     * the value click callbacks report, so it can differ from the list position used for the data.
     */
    public void addBubbleViewIndex(int index, List<GrowthExpBean> list) {
        if (showBubbleNum >= list.size()) {
            return;
        }
        int i = showBubbleNum;
        TextView tvWater;
        TextView tvMsg;
        View childView;
        BubbleWaveView waveview;
        final GrowthExpBean growthExpBean = list.get(i);
        childView = inflater.inflate(childViewRes, this, false);
        tvWater = (TextView) childView.findViewById(R.id.tv_water);
        tvMsg = (TextView) childView.findViewById(R.id.exp_str);
        final LinearLayout layoutCountDown = (LinearLayout) childView.findViewById(R.id.layout_count_down);
        final TextView tvCountDown = (TextView) childView.findViewById(R.id.time);
        tvMsg.setText(TextUtils.isEmpty(growthExpBean.getExpName())
                ? ResourceUtil.getString("growth_bubble_type_" + (growthExpBean.getType() > 7 ? "max" : growthExpBean.getType()))
                : growthExpBean.getExpName());
        childView.setTag(growthExpBean);
        tvWater.setText(String.valueOf(growthExpBean.getTotalExp() - growthExpBean.getLost()) + "g");
        final String[] bubbleToast = {getToastString(growthExpBean.getRestTime())};
        childView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (growthExpBean.getState() == GrowthExpBean.STATE_CAN_GET
                        || growthExpBean.getState() == GrowthExpBean.STATE_HAVE_GOTTEN
                        || growthExpBean.getState() == GrowthExpBean.STATE_NO_50) {
                    v.bringToFront();
                    if (listener != null) {
                        listener.onViewClick(v, index);
                    }
                } else if (growthExpBean.getState() == GrowthExpBean.STATE_TIME_NOT_ARRIVE && listener != null) {
                    listener.onViewClickShowToast(v, bubbleToast[0]);

                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        final View layerView = childView.findViewById(R.id.view_layer);
        if (growthExpBean.getState() == GrowthExpBean.STATE_CAN_GET) {//normal status

            childView.setEnabled(true);
            layerView.setVisibility(INVISIBLE);
            layoutCountDown.setVisibility(INVISIBLE);
        } else if (growthExpBean.getState() == GrowthExpBean.STATE_TIME_NOT_ARRIVE) {//not open yet, count down
            childView.setEnabled(true);
            layerView.setVisibility(View.VISIBLE);
            layoutCountDown.setVisibility(VISIBLE);
            tvWater.setText("");
            tvCountDown.setText(getTime(growthExpBean.getRestTime()));
            countDownTimer = new CountDownTimer(growthExpBean.getRestTime() * 1000L, 1000 * 60) {
                @Override
                public void onTick(long millisUntilFinished) {

                    bubbleToast[0] = getToastString(millisUntilFinished / 1000);
                    tvCountDown.setText(getTime(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    growthExpBean.setState(GrowthExpBean.STATE_CAN_GET);
                    childView.setEnabled(true);
                    layerView.setVisibility(INVISIBLE);
                    layoutCountDown.setVisibility(INVISIBLE);
                }
            };
            countDownTimer.start();
            countDownTimers.add(countDownTimer);
        } else if (growthExpBean.getState() == GrowthExpBean.STATE_HAVE_GOTTEN
                || growthExpBean.getState() == GrowthExpBean.STATE_NO_50) {
            childView.setEnabled(false);
            layerView.setVisibility(View.VISIBLE);
            layoutCountDown.setVisibility(View.INVISIBLE);
        }


        // Unlike addBubbleView, the wave is shown whatever the source type.
        waveview = (BubbleWaveView) childView.findViewById(R.id.bubble_waveview);
        waveview.setVisibility(View.VISIBLE);
        waveview.setProgress(
                100 - ((int) (((float) (growthExpBean.getTotalExp() - growthExpBean.getLost()) / (float) growthExpBean.getTotalExp()) * 100)));

        childView.setTag(R.string.isUp, random.nextBoolean());//if true then up else down
        // The spot is index % 7, so index 9 lands in spot 2.
        setChildViewLocation(childView, index);
        showBubbleNum++;
        views.add(childView);
        addShowViewAnimation(childView);
        // Gives every bubble a fresh random speed, not only the new one; startAnimation does
        // nothing if the loop is already running.
        setViewsSpd();
        startAnimation();

    }


    /**
     * Animation Show BubbleView
     *
     * @param childView view
     */
    private void addShowViewAnimation(View childView) {
        // The child is added at zero alpha and scale and grows to full size over
        // ANIMATION_SHOW_VIEW_DURATION.
        addView(childView);
        childView.setAlpha(0f);
        childView.setScaleX(0f);
        childView.setScaleY(0f);
        childView.animate().alpha(1f).scaleX(1f).scaleY(1F).setDuration(ANIMATION_SHOW_VIEW_DURATION).start();
    }

    /**
     * Do Remove Animataion
     *
     * @param childView The readly remove view
     */
    public void doRemoveAnimation(final View childView) {
        // Leaving views first stops setOffSet from moving the bubble during its flight.
        views.remove(childView);
        childView.setTag(R.string.original_y, childView.getY());
        animRemoveView(childView);
    }

    /**
     * Do Steal Animation
     *
     * @param childView The view being stolen from
     */
    public void doStealAnimation(final View childView, int total, int waterValue, int bubbleWaterTotal) {

        // The bubble stays in views, so it keeps bobbing, now around its current y, while the
        // steal animation plays.
        childView.setTag(R.string.original_y, childView.getY());
        animStealView(childView, total, waterValue, bubbleWaterTotal);

    }


    /**
     * Places the child at its spot scaled by the view size and stores that y as the bobbing
     * anchor. For example, spot (0.552, 0.223) in a 1000 by 600 view gives (552, 133.8).
     */
    private void setChildViewLocation(View childView, int index) {

        PointF pf = getRandomPosition(currentRandomPosition, index);
        childView.setX(maxX * pf.x);
        childView.setY(maxY * pf.y);
        Log.e("--", "----setX " + childView.getX() + " ----setY " + childView.getY());
        childView.setTag(R.string.original_y, childView.getY());

    }

    /**
     * get random location
     *
     * @param dfPositions default positions
     * @return PointF
     */
    private PointF getRandomPosition(List<PointF> dfPositions, int index) {
        // The only caller passes currentRandomPosition, so this refill also fills the list read
        // below.
        if (dfPositions.size() <= 0) {
            setCurrentCanChoseRandoms();
        }
        // The choice is fixed by index, not random: index 9 picks spot 2, (0.704, 0.334).
        return dfPositions.get(index % 7);
    }

    /**
     * set views'speed
     */
    private void setViewsSpd() {
        for (int i = 0; i < views.size(); i++) {
            setSpd(views.get(i));
        }
    }

    /**
     * set view's speed
     */
    private void setSpd(View childView) {
        // Picks uniformly among the four spds values.
        childView.setTag(R.string.spd, spds.get(random.nextInt(spds.size())));
    }

    /**
     * Moves every bubble one step up or down within CHANGE_RANGE of its original y
     */
    private void setOffSet() {

        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            // Every view in views must carry spd, original_y and isUp tags; a missing tag fails on
            // unboxing.
            float speed = (float) v.getTag(R.string.spd);
            float originalY = (float) v.getTag(R.string.original_y);
            float newY = 0;
            if ((boolean) v.getTag(R.string.isUp)) {
                newY = v.getY() - speed;//up
            } else {
                newY = v.getY() + speed;//down
            }
            // Example with original y 100, speed 0.5, moving up: y falls 0.5 per tick until the
            // offset passes -10. It is then clamped to 90, gets a new speed and turns down. At the
            // bottom it clamps to 110 and turns up, keeping the same speed.
            float offset = newY - originalY;
            if (offset > CHANGE_RANGE) {//Change animate direction when > CHANGE_RANGE
                newY = originalY + CHANGE_RANGE;
                v.setTag(R.string.isUp, true);
            } else if (offset < -CHANGE_RANGE) {
                newY = originalY - CHANGE_RANGE;
                setSpd(v);
                v.setTag(R.string.isUp, false);
            }
            v.setY(newY);
        }
    }

    /**
     * Straight-line distance, e.g. (300, 400) to (10, 130) is about 396.2.
     */
    public float getDistance(Point p1, Point p2) {
        float d_x = Math.abs(p2.x - p1.x);
        float d_y = Math.abs(p2.y - p1.y);
        return (float) Math.sqrt(d_x * d_x + d_y * d_y);
    }


    /**
     * Shows the new remaining amount, disables the bubble and raises a count label. The label
     * fades in while rising 12 dp for 300 ms, holds 200 ms through an empty ValueAnimator, then
     * fades out while drifting to 20 dp for 300 ms, 800 ms in all.
     */
    private void animStealView(final View childView, final int total, int waterValue, int bubbleWaterTotal) {

        final TextView tvWater;
        final View layerView;
        tvWater = (TextView) childView.findViewById(R.id.tv_water);
        layerView = childView.findViewById(R.id.view_layer);
        tvWater.setText(waterValue + "g");
        layerView.setVisibility(View.VISIBLE);
        childView.setEnabled(false);


        final TextView tvSteal = (TextView) childView.findViewById(R.id.tvSteal);
        tvSteal.setVisibility(VISIBLE);
        tvSteal.setText(getContext().getString(R.string.growth_exp_draw_count, total));

        ObjectAnimator tvStealMoveUp = ObjectAnimator.ofFloat(tvSteal, "translationY", 0f, -Util.dip2px(12f));
        ObjectAnimator tvStealShow = ObjectAnimator.ofFloat(tvSteal, "alpha", 0f, 1f);


        AnimatorSet showAnim = new AnimatorSet();
        showAnim.play(tvStealMoveUp).with(tvStealShow);
        showAnim.setDuration(300);

        ObjectAnimator tvStealDrift = ObjectAnimator.ofFloat(tvSteal, "translationY", -Util.dip2px(12f), -Util.dip2px(20f));
        ObjectAnimator tvStealHide = ObjectAnimator.ofFloat(tvSteal, "alpha", 1f, 0f);

        AnimatorSet hideAnim = new AnimatorSet();
        hideAnim.play(tvStealDrift).with(tvStealHide);
        hideAnim.setDuration(300);


        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(200);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(showAnim, va, hideAnim);
        animSet.start();


        BubbleWaveView waveview;
        waveview = (BubbleWaveView) childView.findViewById(R.id.bubble_waveview);
        // Fill from the remaining share, measured against the larger of water plus stolen and
        // bubbleWaterTotal: water 30, stolen 20 and bubble total 40 give 100 - 60 = 40.
        waveview.setProgress(100 - ((int) (((float) waterValue / (float) Math.max(waterValue + total, bubbleWaterTotal)) * 100)), 3000);

        waveview.startIncrease();

    }


    /**
     * Flies the bubble in a straight line from its current spot to destroyPoint over 500 ms with
     * acceleration, fading it out and shrinking it to 30%, then removes it and calls
     * onAnimationEnd. If the bubble already sits on destroyPoint the distance is 0 and nothing
     * runs: the view stays attached and the listener is not called.
     */
    private void animRemoveView(final View childView) {

        Point org = new Point((int) childView.getX(), (int) childView.getY());
        final Point end = destroyPoint;
        final Point start = new Point((int) childView.getX(), (int) childView.getY());
        final float space = getDistance(org, destroyPoint);
        if (space > 0) {
            ValueAnimator va = ValueAnimator.ofFloat(0, space);
            va.setDuration(500);
            va.setInterpolator(new AccelerateInterpolator());
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Frames are skipped after cancellation, but the end listener still removes
                    // the view.
                    if (isCancelAnimtion) {
                        return;
                    }
                    // Example from (300, 400): the distance is about 396.2; at fra 0.5 the bubble
                    // is at (155, 265) with alpha 0.5 and scale 0.65.
                    float c = (float) animation.getAnimatedValue();
                    float fra = c / space;
                    float x = start.x + fra * (end.x - start.x);
                    float y = start.y + fra * (end.y - start.y);

                    float alpha = 1 - fra;
                    float scale = 1 - 0.7f * fra;
                    setViewProperty(childView, alpha, scale, y, x);

                }
            });
            va.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    removeView(childView);
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
            });
            va.start();
        }
    }

    /**
     * Writes translation rather than x and y, so the flight coordinates are applied as offsets
     * from the child's layout position.
     */
    private void setViewProperty(View chidlView, float alpha, float scale, float y, float x) {
        chidlView.setTranslationY(y);
        chidlView.setTranslationX(x);
        chidlView.setAlpha(alpha);
        chidlView.setScaleY(scale);
        chidlView.setScaleX(scale);
    }


    private void bobStep() {
        if (isCancelAnimtion) {
            return;
        }
        setOffSet();
        handler.sendEmptyMessageDelayed(WHAT_ADD_PROGRESS, PROGRESS_DELAY_MILLIS);
    }

    private void startAnimation() {
        // A second chain of messages would double the step rate, so later calls return here.
        if (isOpenAnimtion) {
            return;
        }
        handler.sendEmptyMessage(WHAT_ADD_PROGRESS);
        isOpenAnimtion = true;
    }

    private void onDestroy() {
        // With this flag set, the next queued bobStep returns without posting again, which ends
        // the loop.
        isCancelAnimtion = true;
        handler.removeCallbacksAndMessages(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        cancelCountDownTimers();
    }

    private void cancelCountDownTimers() {
        for (int i = 0; i < countDownTimers.size(); i++) {
            countDownTimers.get(i).cancel();
        }
        countDownTimers.clear();
    }

    /**
     * The value is seconds. It splits into hours and leftover minutes, dropping
     * seconds and zero-padding both parts. For example, 3725 gives "01:02", and 100 hours or more
     * prints three digits.
     */
    private String getTime(long seconds) {
        int minutes = (int) seconds / 60;
        int hours = minutes / 60;
        String hoursStr = (hours < 10 ? "0" + hours : "" + hours);
        if (hours > 0) {
            minutes = minutes - hours * 60;
        }
        String minutesStr = (minutes < 10 ? "0" + minutes : "" + minutes);
        return hoursStr + ":" + minutesStr;
    }

    /**
     * Builds a Chinese prompt with unpadded hours and leftover minutes before the bubble can be
     * collected; 3725 gives 1 and 2 in the text.
     */
    private String getToastString(long seconds) {

        int minutes = (int) seconds / 60;
        int hours = minutes / 60;
        String hoursStr = (hours < 10 ? "" + hours : "" + hours);
        if (hours > 0) {
            minutes = minutes - hours * 60;
        }
        String minutesStr = (minutes < 10 ? "" + minutes : "" + minutes);

        return hoursStr + "小时" + minutesStr + "分才可领取哦";

    }

    /**
     * Callbacks for bubble clicks, waiting-bubble toasts and finished removal flights.
     */
    public interface OnBubbleViewListener {
        void onViewClick(View view, int index);

        void onAnimationEnd();

        void onViewClickShowToast(View view, String text);
    }
}
