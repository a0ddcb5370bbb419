/*
 * Places word tiles at random spots around the centre of the group and lets the user move them, by
 * drag or by tap, onto child 0, which serves as the drop target. setData rebuilds the tiles, and
 * onLayout then runs prepareData to pair the tiles by width into rows and place them, recording
 * each tile's home position after layout. Drags go through ViewDragHelper and taps through a
 * translate animation. Both can end in isRight, which checks the word against the expected
 * sequence in contentMap and updates a per-question score that starts at 100. Results go to a
 * MoveResultLinstener, and refreshState resets the sequence, score and selection for a new
 * question.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.widget.ViewDragHelper;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.RePreViewBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Child 0 is kept as the drop target: initData never removes it, onInterceptTouchEvent skips it,
 * and refreshState marks it immovable. Every later child is a word tile.
 */
@NBSInstrumented
public class DragViewRandomGroup extends ViewGroup implements View.OnClickListener {
    private static final String TAG = "GZY_DragViewGroup";
    /**
     * One entry per word from the last setData call, in input order; their TextViews are children
     * 1..n.
     */
    private List<ChildData> childDatas = new ArrayList<>();
    private ViewDragHelper mDragHelper;
    /**
     * Last size from onSizeChanged; prepareData places tiles against these values, so they must be
     * set before a layout with new data.
     */
    private int groupWidth;
    private int groupHeight;
    private Random mRandom = new Random();
    private Context mContext;
    /**
     * True after small() has started a shrink that big() has not yet undone; it keeps small() and
     * big() strictly alternating.
     */
    private boolean isSmall = false;
    /**
     * Set in refreshState; isInclude tests drops against its bounds, so refreshState must run
     * before the first release.
     */
    private View targetLayout;
    /**
     * Each tile's home left/top, written by a one-shot global layout listener; rejected releases
     * settle the tile back to these coordinates.
     */
    private Map<View, PositionXY> position_map = new HashMap<>();//位置集合
    /**
     * Vertical shift added to every tile top in layoutView, computed at the end of prepareData to
     * keep the cluster between the top and bottom paddings.
     */
    private int ChildDataGlobalTransY;
    /**
     * Set by setData so that onLayout reruns placement even when the size did not change; cleared
     * after placement.
     */
    private boolean dataChanged;
    /**
     * Tile currently captured or animating. While it is non-null, tryCaptureView refuses every
     * other tile, and onTouchEvent returns true only while it is set.
     */
    private View selectView;
    private int scores_single = 100;//用户选项为正确后，得100分，否则每点错一次，则扣10分
    /**
     * Views that can no longer be captured: the target layout plus every tile already answered
     * correctly.
     */
    private List<View> noMoveList = new ArrayList<>();
    /**
     * 1-based key into contentMap for the word expected next; isRight advances it on each match.
     */
    private int position = 1;
    /**
     * Expected words keyed by their position as a decimal string, e.g. "1", "2".
     */
    private Map<String, String> contentMap = new HashMap();
    private MoveResultLinstener moveResultLinstener;
    private boolean isRight = true;//是否全对了
    /**
     * When false, drops and taps are not judged: the tile simply goes back and no score changes.
     */
    private boolean includeWrongCount = true;
    /**
     * Every tile view, used to disable and re-enable them together around a tap animation and to
     * detect running translations.
     */
    private List<View> leftViewList = new ArrayList<>();
    /**
     * True from a rejected release until the settle-back finishes; during that time onTouchEvent
     * feeds no events to the drag helper.
     */
    private boolean isReleased = false;
    /**
     * Found by id after inflation and placed at its margins on each size change.
     */
    private View headView;

    /**
     * Takes effect at the next release or tap end; refreshState sets it back to true.
     */
    public void setIncludeWrongCount(boolean includeWrongCount) {
        this.includeWrongCount = includeWrongCount;
    }


    /**
     * Starts a new question. The score goes back to 100 and the expected position back to 1, only
     * the target layout stays marked immovable, tiles are re-enabled and any capture is dropped.
     * Child 0 must already exist, and moveResultLinstener must be non-null before any tile is
     * judged.
     */
    public void refreshState(MoveResultLinstener moveResultLinstener,Map<String,String> content,int times) {
        //刷新状态
        this.moveResultLinstener = moveResultLinstener;
        targetLayout = getChildAt(0);//获取放置txt的RL
        position = 1;//选择哪一项
        scores_single = 100;//一道题目的分数
        contentMap = content;
        isRight = true;//重置答对情况
        noMoveList.clear();
        // Re-adding child 0 keeps the drop target itself from ever being captured by the drag
        // helper.
        noMoveList.add(targetLayout);
        includeWrongCount = true;
        releasedList();
        isReleased = false;
        selectView = null;
    }

    public DragViewRandomGroup(Context context) {
        this(context, null);
    }

    public DragViewRandomGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewRandomGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The helper drives finger drags of tiles; these callbacks decide which tile may be
        // captured, keep it inside the group and judge it when the finger lifts.
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                Log.d(TAG, "tryCaptureView: ");
                // Only one tile at a time: a tile is refused when it is immovable or another tile
                // is still selected, including one mid tap-animation or settling back.
                if (!noMoveList.contains(child) && (selectView == null)) {
                        selectView = child;
                        if (selectView != null && android.os.Build.VERSION.SDK_INT >= 21) {
                            // Raising elevation on API 21+ draws the dragged tile above its
                            // siblings; it is reset to 0 when the capture ends.
                            selectView.setTranslationZ(10);
                        }
                    return true;
                }
                return false;
            }


            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                super.onEdgeDragStarted(edgeFlags, pointerId);
                Log.d(TAG, "onEdgeDragStarted: " + edgeFlags);
            }

            @Override
            public void onEdgeTouched(int edgeFlags, int pointerId) {
                super.onEdgeTouched(edgeFlags, pointerId);
                Log.d(TAG, "onEdgeTouched: " + edgeFlags);
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Keeps the tile fully inside horizontally; e.g. group width 1000 and tile width
                // 200 clamp left into [paddingLeft, 800]. The bound uses selectView, which is the
                // captured child once tryCaptureView has run.
                int leftBound = getPaddingLeft();
                int rightBound = getWidth() - (selectView == null ? 0 : selectView.getWidth());
                return Math.min(Math.max(left, leftBound), rightBound);
            }


            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Same clamping vertically, from the top padding to the height minus the tile
                // height.
                int topBound = getPaddingTop();
                int bottomBound = getHeight() - (selectView == null ? 0 : selectView.getHeight());

                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public synchronized void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                Log.d(TAG, "onViewReleased: ");
                if (!includeWrongCount) {
                    mDragHelper.settleCapturedViewAt((int) getSelectXY(releasedChild).getmDragOriLeft(), (int) getSelectXY(releasedChild).getmDragOriTop());
                    invalidate();
                    if (!noMoveList.contains(releasedChild)) {
                        big(releasedChild);
                    }
                    isReleased = true;
                    return;
                }
                // Short-circuit evaluation means isRight runs only when the centre is inside the
                // target, so a drop outside neither advances position nor costs points.
                if ((isInclude(releasedChild)) && isRight((TextView) releasedChild)) {
                    noMoveList.add(releasedChild);
                    // Clearing the animation drops the 0.9 scale kept by small() before the tile
                    // is hidden.
                    releasedChild.clearAnimation();
                    releasedChild.setVisibility(GONE);
                    isSmall = false;
                    if (selectView != null && android.os.Build.VERSION.SDK_INT >= 21) {
                        selectView.setTranslationZ(0);
                    }
                    selectView = null;
                    moveResultLinstener.resultMsgCallBack(((TextView) releasedChild).getText().toString(), scores_single);
                } else {
                    // A wrong word inside the target has already cost 10 points in isRight, and
                    // the listener is told; a drop outside is returned without a callback.
                    if (isInclude(releasedChild)) {
                        moveResultLinstener.resultErrorCallBack();
                    }
                    if (!noMoveList.contains(releasedChild)) {
                        big(releasedChild);
                    }
                    mDragHelper.settleCapturedViewAt((int) getSelectXY(releasedChild).getmDragOriLeft(), (int) getSelectXY(releasedChild).getmDragOriTop());
                    invalidate();
                    // Blocks new touch processing until computeScroll sees the settle finish.
                    isReleased = true;
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets the helper treat movement past touch slop as a drag on
                // that axis; it equals the free space the tile leaves.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }

        });
        mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
    }

    /**
     * Compares, ignoring case, with the word keyed by the current position. Example: contentMap
     * {"1":"I","2":"am"} at position 1: "i" matches and position becomes 2, after which "I" fails
     * and costs 10 points. Every miss also clears GameActivity's static all-right flag and this
     * group's isRight.
     */
    private boolean isRight(TextView tv) {
        boolean isTrue;

        if (tv.getText().toString().equalsIgnoreCase(contentMap.get(String.valueOf(position)))) {
            isTrue = true;
            position++;
        } else {
            isTrue = false;
            GameActivity.isAllRight = false;
            // Drops by 10 per miss from 100, so after ten misses the score stays at 0.
            if (scores_single > 0) {
                scores_single -= 10;
            }
            if (isRight) {
                isRight = false;
            }
        }

        return isTrue;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headView = findViewById(R.id.layout_target_5);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        Log.d(TAG, "computeScroll: " + mDragHelper.continueSettling(true));
        Log.d(TAG, "isReleased: " + isReleased);
        //mDragHelper.continueSetlement继续滑动
        if (mDragHelper != null && mDragHelper.continueSettling(true)) {
            if (!noMoveList.contains(selectView) && selectView != null && isSmall == true) {
                big(selectView);
            }
            invalidate();
        }
        // Nothing to do while isReleased matches the settling state: either still settling after a
        // release, or idle with no release pending.
        if (isReleased == mDragHelper.continueSettling(true)) {

        } else if (isReleased == true) {
            isReleased = mDragHelper.continueSettling(true);
            if (isReleased == false) {
                if (selectView != null && android.os.Build.VERSION.SDK_INT >= 21) {
                    selectView.setTranslationZ(0);
                }
                selectView = null;
            }
        }

    }

    @Override
    public synchronized boolean onInterceptTouchEvent(MotionEvent event) {
        Log.d(TAG, "onInterceptTouchEvent: ");
        View topView = mDragHelper.findTopChildUnder((int) event.getX(), (int) event.getY());
        if (topView != null && topView != getChildAt(0)) {
            if (topView.getAnimation() instanceof TranslateAnimation) {
                selectView = topView;
            } else {
                small(topView);//缩小
            }
            // isViewDoingAnimation also re-enables the tiles when none is translating.
            if (this.isViewDoingAnimation()) {
                return false;
            }
        }
        return mDragHelper.shouldInterceptTouchEvent(event);
    }

    /**
     * Reports whether any tile is running a TranslateAnimation, meaning a tap move or move back;
     * when none is, it re-enables the group and all tiles.
     */
    private boolean isViewDoingAnimation() {
        boolean isAnimation = false;
        synchronized (this) {
            int count = leftViewList.size();
            for (int i = 0; i < count; i++) {
                View tempView = leftViewList.get(i);
                if (tempView.getAnimation() instanceof TranslateAnimation) {
                    isAnimation = true;
                }
            }
            if (!isAnimation) {
                releasedList();
            }
        }
        return isAnimation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.v(TAG, "onTouchEvent");
        if(!isReleased) {
            mDragHelper.processTouchEvent(event);
        }
        if (selectView != null) {
            if (!noMoveList.contains(selectView)) {
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Null for a tile whose global layout listener has not run yet.
     */
    private PositionXY getSelectXY(View selectView) {
        return position_map.get(selectView);
    }

    /**
     * Uses the tile's centre, not its edges, and the bounds are inclusive. Example: a tile at x
     * 100 with width 200 has centre x 200, which counts as inside a target spanning x 0..200.
     */
    private boolean isInclude(View selectView) {
        //判断拖动的结束位置点是否在左边背景大区域内
        float selectViewX = selectView.getX() + selectView.getWidth() / 2;
        float selectViewY = selectView.getY() + selectView.getHeight() / 2;
        if ((selectViewX >= targetLayout.getX() && selectViewX <= (targetLayout.getX() + targetLayout.getWidth())) &&
                (selectViewY >= targetLayout.getY() && selectViewY <= (targetLayout.getY() + targetLayout.getHeight()))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Undoes small() by scaling from 0.9 back to 1.0 about the centre in 200 ms. It runs only
     * after a shrink and only for a shown tile; without fill-after, the tile ends at normal size.
     */
    private void big(final View selectView) {
        Log.d(">>big");
        if (isSmall && selectView.isShown()) {
            isSmall = false;
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillEnabled(true);
            scaleAnimation.setFillAfter(false);
            scaleAnimation.setFillBefore(true);
            scaleAnimation.setDuration(200);
            selectView.startAnimation(scaleAnimation);

        }
    }

    /**
     * Scales a shown tile to 0.9 about its centre in 200 ms and, through fill-after, keeps that
     * scale until big() or clearAnimation. The isSmall guard stops repeated touches from
     * restarting it.
     */
    private void small(final View selectView) {
        Log.d(">>small");
        if (!isSmall && selectView.isShown()) {
            isSmall = true;
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillEnabled(true);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setFillBefore(false);
            scaleAnimation.setDuration(200);
            selectView.startAnimation(scaleAnimation);

        }
    }

    /**
     * Home coordinates of a tile in this group's frame, read from getLeft/getTop after layout.
     */
    private class PositionXY {
        private float mDragOriLeft;
        private float mDragOriTop;

        public float getmDragOriLeft() {
            return mDragOriLeft;
        }

        public float getmDragOriTop() {
            return mDragOriTop;
        }

        public PositionXY(float mDragOriLeft, float mDragOriTop) {
            this.mDragOriLeft = mDragOriLeft;
            this.mDragOriTop = mDragOriTop;
        }

    }

    /**
     * 获取TextView中文字尾部的X
     *
     * @param tv
     * @return
     */
    private int getTextViewSelectionRightX(TextView tv) {
        // For empty text, this returns the view's left edge in window coordinates. Otherwise it
        // returns the window X just past the last character, taken from the TextView's own layout.
        Layout layout = tv.getLayout();
        if (tv.getText().toString().length() == 0) {
            int[] location = new int[2];
            tv.getLocationInWindow(location);
            return location[0];
        } else {
            int[] location = new int[2];
            tv.getLocationInWindow(location);
            return location[0] + tv.getTotalPaddingLeft() + (int) layout.getSecondaryHorizontal(tv.getText().toString().length());
        }
    }

    /**
     * One word tile: its text, its cached TextView, the measured width used for pairing, and the
     * left/top chosen by prepareData. Sorting orders tiles by measured width, narrowest first.
     */
    private class ChildData implements Comparable<ChildData> {

        /**
         * Sizes in dp, converted with Util.dip2px where used; CHILD_HEIGHT also feeds the row
         * height in prepareData.
         */
        public static final int CHILD_MARGIN_MIN_X = 8;
        public static final int CHILD_MARGIN_MIN_Y = 4;
        public static final int CHILD_HEIGHT = 51;
        public static final int CHILD_MARGIN_Y_RANDOM_VALUE = 8;
        public static final int CHILD_WIDTH_PADDING = 20;
        private String mText;
        private float measureWidth;
        private TextView textView;
        private int childLeft;
        private int childTop;
        private int index;

        public ChildData(String text, int index) {
            mText = text;
            this.index = index;
        }

        public void setChildLocation(int childLeft, int childTop) {
            Log.d("setChildLocation:" + childLeft + "," + childTop + "," + toString());
            this.childLeft = childLeft;
            this.childTop = childTop;
        }

        public String getText() {
            return mText;
        }

        /**
         * Builds the TextView once and returns that same instance afterwards, so repeated calls
         * never create a second view for a word. The layout params give a fixed 51 dp height and
         * wrap-content width; the horizontal padding is counted in getMeasureWidth.
         */
        public View createChild() {
            if (textView != null)
                return textView;
            int childSizeSp = pxForSp(Util.px2dip(mContext, 22));
            textView = new AutoFitTextView(mContext);
            textView.setTextSize(childSizeSp);
            textView.setLines(1);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_803FB0));
            textView.setPadding(Util.dip2px(CHILD_WIDTH_PADDING), 0, Util.dip2px(CHILD_WIDTH_PADDING), 0);
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_corner_25));
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setText(mText);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(CHILD_HEIGHT));
            textView.setLayoutParams(params);
            return textView;
        }

        /**
         * Text width from the view's paint plus left and right padding, cached on the first
         * non-zero result. It is 0 when the view is not built or the text is empty, and is then
         * recomputed on each call; initData builds the views first.
         */
        public float getMeasureWidth() {
            if (measureWidth != 0f)
                return measureWidth;
            float measureTextWidth = 0f;
            if (textView != null && !TextUtils.isEmpty(mText)) {
                measureTextWidth = textView.getPaint().measureText(mText) + textView.getPaddingLeft();
                measureTextWidth += textView.getPaddingRight();
            }
            measureWidth = measureTextWidth;
            return measureWidth;
        }

        /**
         * The shared vertical shift is applied here rather than in the stored top, so prepareData
         * can compute it after all rows are placed. Uses the size from onMeasure.
         */
        public void layoutView() {
            if (textView != null) {
                textView.layout(childLeft, childTop + ChildDataGlobalTransY, childLeft + textView.getMeasuredWidth(), childTop + ChildDataGlobalTransY + textView.getMeasuredHeight());
            }
        }

        public View getView() {
            return textView;
        }

        @Override
        public int compareTo(@NonNull ChildData comparator) {
            if (comparator == null)
                return 0;
            return (int) (this.getMeasureWidth() - comparator.getMeasureWidth());
        }

        @Override
        public String toString() {
            return "ChildData{" +
                    "mText='" + mText + '\'' +
                    ", measureWidth=" + measureWidth +
                    '}';
        }
    }

    /**
     * resultMsgCallBack receives the matched word and the question's score at that moment;
     * resultErrorCallBack fires for a wrong word dropped in the target or tapped.
     */
    public interface MoveResultLinstener {
        public void resultMsgCallBack(String result, int score);

        public void resultErrorCallBack();
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Log.d("onClick:" + v);
        // Hidden tiles, which were already answered, ignore taps; the instrumentation exit call
        // precedes each return.
        if (!v.isShown()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        lockList(v);
        int[] location = new int[2];
        getChildAt(0).getLocationInWindow(location);
        // Expects child 0 to be a RelativeLayout whose first child is a TextView, as the casts
        // require.
        location[0] = getTextViewSelectionRightX((TextView) ((RelativeLayout)getChildAt(0)).getChildAt(0));
        int[] location_now = new int[2];
        v.getLocationInWindow(location_now);
        // Runs from the target offset back to zero; translate animations never move the view's
        // real position, so the tile reappears at its laid-out spot.
        final TranslateAnimation translate_back = new TranslateAnimation(location[0] - location_now[0], 0,
                location[1] - location_now[1], 0);
        translate_back.setDuration(286);
        translate_back.setInterpolator(new LinearInterpolator());
        translate_back.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing selection and re-enabling the tiles here ends every miss and every
                // unjudged tap.
                selectView = null;
                releasedList();
            }
        });

        TranslateAnimation translate_animation = new TranslateAnimation(0,
                location[0] - location_now[0], 0, location[1] - location_now[1]);
        translate_animation.setDuration(286);
        translate_animation.setInterpolator(new LinearInterpolator());
        translate_animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With judging off, the tile always comes back and the score stays unchanged.
                if (!includeWrongCount) {
                    if (!noMoveList.contains(v)) {
                        big(v);
                    }
                    v.startAnimation(translate_back);
                    invalidate();
                    return;
                }
                if (isRight(((TextView) v))) {
                    noMoveList.add(v);
                    selectView = null;
                    v.clearAnimation();
                    v.setVisibility(View.GONE);
                    isSmall = false;
                    // A correct tap never runs translate_back, so the tiles are re-enabled here
                    // instead.
                    releasedList();
                    moveResultLinstener.resultMsgCallBack(((TextView) v).getText().toString(), scores_single);
                } else {
                    moveResultLinstener.resultErrorCallBack();
                    if (!noMoveList.contains(v)) {
                        big(v);
                    }
                    v.startAnimation(translate_back);
                }
            }
        });
        v.startAnimation(translate_animation);
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Disables the group and every tile while a tap animation runs; releasedList, called from
     * animation ends, refreshState and isViewDoingAnimation, undoes it.
     */
    private void lockList(View view) {
        DragViewRandomGroup.this.setEnabled(false);
        int count = leftViewList.size();
        for (int i = 0; i < count; i++) {
            View tempView = leftViewList.get(i);
            tempView.setEnabled(false);
        }
    }

    private void releasedList() {
        DragViewRandomGroup.this.setEnabled(true);
        int count = leftViewList.size();
        for (int i = 0; i < count; i++) {
            View tempView = leftViewList.get(i);
            tempView.setEnabled(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        Log.d("onSizeChanged:" + width + "," + height);
        // Stored for prepareData, which runs in the layout pass that follows a size change.
        groupWidth = width;
        groupHeight = height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d("onLayout:" + changed + ":" + l + "," + t + "," + r + "," + b);
        if (!changed && !dataChanged) {//第一次changed为true。如果没有数据更新，则跳过
            return;
        }
        if (changed) {//模拟正常布局方式，如外层是线性布局
            tryNormalLayout(headView);
        }
        prepareData();
        for (final ChildData data : childDatas) {
            data.getView().getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed on the first call, so the home position is recorded once for
                            // this placement.
                            data.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            position_map.put(data.getView(), new PositionXY(data.getView().getLeft(), data.getView().getTop())); // 获取视图加载完毕后的左上坐标
                        }
                    });
            data.layoutView();
        }
        dataChanged = false;//更新了就置true，并及时reset
    }

    /**
     * Places the child at its left and top margins at its measured size; the right and bottom
     * margin terms cancel and do not affect the frame.
     */
    private void tryNormalLayout(View child) {
        int childleft = ((MarginLayoutParams) child.getLayoutParams()).leftMargin;
        int childtop = ((MarginLayoutParams) child.getLayoutParams()).topMargin;
        int childright = ((MarginLayoutParams) child.getLayoutParams()).rightMargin;
        int childbottom = ((MarginLayoutParams) child.getLayoutParams()).bottomMargin;

        child.layout(childleft, childtop, childleft + child.getMeasuredWidth() + childright - childright,
                childtop + child.getMeasuredHeight() + childbottom - childbottom);

    }

    /**
     * Null or empty lists are ignored and leave the old tiles in place. Otherwise tiles are
     * rebuilt in list order, and a layout is requested with dataChanged forcing placement in
     * onLayout.
     */
    public void setData(@NonNull List<RePreViewBean.DataBean.LessonExampleRegroupBean.WordListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        childDatas.clear();
        for (RePreViewBean.DataBean.LessonExampleRegroupBean.WordListBean childBean : list) {
            ChildData childData = new ChildData(childBean.getWord(), childBean.getIndex());
            childDatas.add(childData);
        }
        initData();
        dataChanged = true;
        requestLayout();
    }

    /**
     * Removes every child after index 0, so the target survives, then creates one clickable tile
     * per word. Old home positions and the tile list are cleared first so no stale views remain.
     */
    private void initData() {
        leftViewList.clear();
        position_map.clear();
        for (int i = getChildCount() - 1; i >= 1; i--) {
            removeViewAt(i);//leave first item as background.
        }
        for (int i = 0; i < childDatas.size(); i++) {
            ChildData childData = childDatas.get(i);
            View childView = childData.createChild();
            childView.setOnClickListener(this);
            leftViewList.add(childView);
            addView(childView);
        }

    }

    /**
     * Chooses each tile's left/top. Tiles sorted by width are taken in pairs, narrowest with
     * widest, one pair per row, so n words give ceil(n/2) rows; e.g. widths 50, 60, 70, 80, 90
     * give {50,90}, {60,80}, {70}. The first row sits on centerY, and later rows go one line up or
     * down, balanced so neither side runs two lines ahead.
     */
    private void prepareData() {
        if (childDatas == null || childDatas.size() == 0)
            return;
        ChildDataGlobalTransY = 0;//每次初始化。
        int childCount = childDatas.size();
        Log.d(">>prepareData:" + childCount);
        int paddTop = Util.dip2px(118);//background的顶部距离

        Log.d("maxLine:" + (groupHeight - paddTop) / (ChildData.CHILD_HEIGHT + ChildData.CHILD_MARGIN_Y_RANDOM_VALUE));
        //childData根据measureWidth从小到大排序
        ArrayList<ChildData> sortedList = new ArrayList<>(childDatas);
        // compareTo measures widths, so every tile's view must exist first, as initData ensures.
        Collections.sort(sortedList);
        for (ChildData data : sortedList) {
            data.getMeasureWidth();
            Log.d("sort getMeasureWidth:" + data.toString());
        }

        int paddBottom = Util.dip2px(114);//background的底部距离

        int centerX = groupWidth / 2;
        // Centre of the band between paddTop and the bottom padding; e.g. height 2000, paddTop 354
        // and paddBottom 342 give 354 + 823 - 171 = 1006.
        int centerY = paddTop + (groupHeight - paddTop) / 2 - paddBottom / 2;

        int lineHeight = (Util.dip2px(ChildData.CHILD_HEIGHT + 24));
        int count = (int) Math.ceil(1.000 * childCount / 2);//横向行数
        int margin = Util.dip2px(8);

        int childHeight = Util.dip2px(ChildData.CHILD_HEIGHT);

        Log.d("count = " + count + ",centerY=" + centerY + ",lineHeight=" + lineHeight);
        int max_transY = 0, min_transY = 0;
        int topLine = 0, bottomLine = 0; //总上下偏移

        int lineDirection = 0;
        for (int i = 0; i < count; i++) {
            Log.d("---------");
            // When true, d1 is the narrowest remaining tile and d2 the widest; when false, the
            // reverse. With an odd count, the last row has only d1.
            boolean isRandom = mRandom.nextBoolean(); // isRandom是否是逆序排列
            ChildData d1, d2;
            //d1左边或右边  d2左边或右边   分别确定d1  d2
            if (sortedList.size() > 0) {
                if (isRandom) {
                    d1 = sortedList.remove(0);
                } else {
                    d1 = sortedList.remove(sortedList.size() - 1);
                }
            } else {
                d1 = null;
            }
            if (sortedList.size() > 0) {
                if (isRandom) {
                    d2 = sortedList.remove(sortedList.size() - 1);
                } else {
                    d2 = sortedList.remove(0);
                }
            } else {
                d2 = null;
            }
            if (d1 != null)
                Log.d("d1:" + d1.toString());
            if (d2 != null)
                Log.d("d2:" + d2.toString());
            int d1MeasureWidth = d1 == null ? 0 : (int) d1.getMeasureWidth();
            int d2MeasureWidth = d2 == null ? 0 : (int) d2.getMeasureWidth();

            int maxWidth = groupWidth - d1MeasureWidth - d2MeasureWidth - Util.dip2px(ChildData.CHILD_MARGIN_MIN_X) * 2;//中间空余空间可用的最大宽度W=最大宽度-两个子view的宽度-左右边框的宽度。

            // Three eighths of the spare width is kept on each side, leaving a quarter for
            // randomness. Example: width 1080, tiles 200 and 300, and 8 dp = 24 px give spare 532,
            // padding 199 and landscapeLeft 134.
            int landscapePadding = maxWidth > 0 ? (maxWidth * 3 / 8) : 0; //实现左右方块不会贴近边框
            Log.d("landscapePadding = " + landscapePadding);
            int landscapeLeft = groupWidth - d1MeasureWidth - d2MeasureWidth - landscapePadding * 2 - Util.dip2px(ChildData.CHILD_MARGIN_MIN_X) * 2;

            Log.d("landscapeLeft = " + landscapeLeft);

            //设置竖直偏移
            if (i == 0) {
                bottomLine += 1;
                topLine += 1;
                lineDirection = 0;
            } else if (bottomLine - topLine <= 1 && (topLine - bottomLine >= 2 || !mRandom.nextBoolean())) {
                lineDirection = bottomLine;
                bottomLine += 1;
            } else {
                lineDirection = -topLine;
                topLine += 1;
            }

            Log.d("lineDirection=" + lineDirection + ",top:" + topLine + ",btm:" + bottomLine);
            Log.d("new landscapeLeft:" + landscapeLeft);
            if (landscapeLeft > 0) {
                //左边第一个
                int x1 = mRandom.nextInt(landscapeLeft);
                int lx1 = x1 + landscapePadding; //left的偏移
                // Adds a random offset strictly between -margin and margin pixels.
                int y1 = centerY - childHeight / 2 + mRandom.nextInt(margin) * (mRandom.nextBoolean() ? 1 : -1);//y在centerY附近随机上下浮动

                y1 += lineDirection * lineHeight;//若是负数，则往上偏，加的是负数
                if (d1 != null) {
                    d1.setChildLocation(lx1, y1);
                }
                //右边第一个
                int x2 = mRandom.nextInt(landscapeLeft - x1) + lx1 + d1MeasureWidth + margin * 2;
                int y2 = centerY - childHeight / 2 + mRandom.nextInt(margin) * (mRandom.nextBoolean() ? 1 : -1);

                y2 += lineDirection * lineHeight;
                if (d2 != null) {
                    d2.setChildLocation(x2, y2);
                }

                int minY = Math.min(y1, y2);
                // 0 stands for "not set yet", so the first row's extremes are taken as they are.
                if (min_transY != 0) {
                    minY = Math.min(min_transY, minY);
                }
                int maxY = Math.max(y1, y2);
                if (max_transY != 0) {
                    maxY = Math.max(maxY, max_transY);
                }
                max_transY = maxY;
                min_transY = minY;
            } else {
                //横向空间不足时，两个方块分别放在不同的行
                int x1 = mRandom.nextInt(Math.max(groupWidth - d1MeasureWidth - margin * 2, 1)) + margin ;
                int y1 = centerY - childHeight / 2 + mRandom.nextInt(margin) * (mRandom.nextBoolean() ? 1 : -1);
                y1 += lineDirection * lineHeight;
                if (d1 != null) {
                    d1.setChildLocation(x1, y1);
                }
                int currentLine;
                // The second tile claims an extra line by the same balancing rule, so this row
                // uses two lines.
                if (bottomLine - topLine <= 1 && (topLine - bottomLine >= 2 || !mRandom.nextBoolean())) {
                    currentLine = bottomLine;
                    bottomLine += 1;
                } else {
                    currentLine = -topLine;
                    topLine += 1;
                }
                int x2 = mRandom.nextInt(Math.max(groupWidth - d2MeasureWidth - margin * 2, 1)) + margin;
                int y2 = centerY - childHeight / 2 + mRandom.nextInt(margin) * (mRandom.nextBoolean() ? 1 : -1);
                y2 += currentLine * lineHeight;
                if (d2 != null) {
                    d2.setChildLocation(x2, y2);
                }
                int minY = Math.min(y1, y2);
                if (min_transY != 0) {
                    minY = Math.min(min_transY, minY);
                }
                int maxY = Math.max(y1, y2);
                if (max_transY != 0) {
                    maxY = Math.max(maxY, max_transY);
                }
                max_transY = maxY;
                min_transY = minY;

            }
        }
        Log.d("minY:" + min_transY + " , maxY:" + max_transY + ", paddTop:" + paddTop + " , groupHeight:" + groupHeight);
        //检查是否垂直方向上有大于屏幕大小部分在，如果在，需要垂直居中。
        int transGap = groupHeight - paddBottom - (max_transY - min_transY) - paddTop - childHeight;
        Log.d("leftY = " + transGap);
        // A cluster starting above paddTop is pushed down to it, plus half the gap when there is
        // room.
        if (min_transY < paddTop) {
            ChildDataGlobalTransY = paddTop - min_transY;
            if (transGap > 0) {//垂直居中

                ChildDataGlobalTransY += (transGap / 2);
            }
        } else {
            if (transGap > 0) {//垂直居中

                // Example: height 2000, paddTop 354, paddBottom 342, childHeight 153 and tops from
                // 700 to 1150 give gap 701 and shift -(700 - 350 - 354) = 4, so the top tile lands
                // at 704, half the gap below paddTop.
                ChildDataGlobalTransY = -(min_transY - transGap / 2 - paddTop);
            } else {
                ChildDataGlobalTransY = 0;
            }
        }
        Log.d("ChildDataGlobalTransY = " + ChildDataGlobalTransY);


    }

    /**
     * Converts dp to pixels with the display density, truncating toward zero.
     */
    private int pxForDp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Same for sp, which also applies the user's font scale.
     */
    private int pxForSp(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Margin params, so that onMeasure and tryNormalLayout can read margins from children.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
