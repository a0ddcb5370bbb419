/*
 * Runs a word-matching game board. Child 0 of this RelativeLayout is the target area, and children
 * 1 to 3 are answer views whose first child is a TextView. An answer reaches the target either by
 * being dragged with a ViewDragHelper and dropped there, or by a click that plays a fly-in
 * translate animation. Both paths judge the text against the list given to refreshState, hide
 * accepted answers and report them through MoveResultLinstener, while wrong answers return to
 * their start and cost score. The fields selectView, isSmall, isReleased and noMoveList are shared
 * by the drag callback, onTouchEvent and computeScroll to track one drag at a time, and
 * refreshState must run before any answer is dropped or clicked because it sets the listener,
 * target and expected answers.
 */
package com.kk.alvilio.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.activity.game.GameActivity;
import com.kk.alvilio.utils.Log;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class WordSentencesDragViewGroup extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "GZY_DragViewGroup";

    private ViewDragHelper dragHelper;
    private MoveResultLinstener moveResultLinstener;

    private boolean isSmall = false;//拖拽时View 是否缩小
    /**
     * Points given with the next accepted answer: it starts at 100 and drops by 20 on each wrong
     * answer while above zero, so after two wrong answers an accepted one reports 60, and after
     * five it stays at 0.
     */
    private int scoresSingle = 100;//每个结果对应的分数
    /**
     * Also stops tryCaptureView from taking a second view; it is cleared on acceptance or when
     * computeScroll sees the settle-back end.
     */
    private View selectView;//当前拖拽的View 若为空则视为无View在拖拽
    /**
     * Views that can no longer be dragged or rescaled: the target area plus every answer already
     * accepted.
     */
    private List<View> noMoveList = new ArrayList<View>();
    private View targetLayout;//目标区域
    private View view1, view2, view3;
    /**
     * Filled in by global layout listeners in onFinishInflate; settleCapturedViewAt sends a
     * dropped view back to these coordinates.
     */
    private PositionXY positionXY1, positionXY2, positionXY3;//View初始位置坐标
    private List<String> rightString;//对应的正确结果集
    /**
     * Incremented by isRight for each accepted answer and reset to 1 by refreshState.
     */
    private int position = 1;//当前进度的结果
    /**
     * Cleared on the first wrong answer and only set back by refreshState.
     */
    private boolean isRight = true;//当前答案是否正确
    /**
     * When false, drops and clicks are never judged, so the view always goes back and no callback
     * fires.
     */
    private boolean includeWrongCount = true;//进入包含区域是否计算错误
    private List<View> leftViewList = new ArrayList<View>();//控制是否锁定左侧按键
    /**
     * True from a rejected or unjudged release until computeScroll sees the settle-back end; while
     * true, onTouchEvent stops feeding touches to the drag helper.
     */
    private boolean isReleased = false;//是否释放
    /**
     * One looping idle pulse per answer view, kept so it can be cancelled when the view's pulse is
     * restarted or the view is accepted.
     */
    private Map<View, AnimatorSet> idleAnimators = new HashMap<View, AnimatorSet>();

    public WordSentencesDragViewGroup(Context context) {
        this(context, null);
    }

    public WordSentencesDragViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * refreshState sets this back to true, so a false value only holds if it is set after that
     * call.
     */
    public void setIncludeWrongCount(boolean wrongCount) {
        includeWrongCount = wrongCount;
    }

    /**
     * Resets a round: sets the listener and expected answers, takes child 0 as the target,
     * restores full score and unlocks the answers. It also restarts the idle pulse on every child
     * from index 1 up.
     */
    public void refreshState(final MoveResultLinstener moveResultLinstener, List<String> list) {
        this.moveResultLinstener = moveResultLinstener;
        this.targetLayout = getChildAt(0);
        position = 1;
        scoresSingle = 100;

        rightString = list;
        isRight = true;
        noMoveList.clear();
        // The target must never be captured, so it starts the list.
        noMoveList.add(targetLayout);
        includeWrongCount = true;
        releasedList();
        isReleased = false;
        selectView = null;
        for (int i = 1; i < getChildCount(); i++) {
            initAnimation(getChildAt(i));
        }
    }

    public WordSentencesDragViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The callback keeps one captured answer at a time and decides on release whether it is
        // accepted or sent back.
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                Log.d(TAG, "tryCaptureView: ");
                // Refuses the target and accepted answers, any capture while another view is still
                // held, and a view still running a view animation such as the click fly-in or the
                // shrink.
                if (noMoveList.contains(child)) {
                    return false;
                }
                if (selectView != null) {
                    return false;
                }
                if (child.getAnimation() != null) {
                    return false;
                }
                child.clearAnimation();
                selectView = child;
                return true;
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
                // Keeps the whole view inside the layout: with a width of 1000 and a dragged view
                // 200 wide, a left of 900 becomes 800, and a negative left becomes the left
                // padding.
                final int leftBound = getPaddingLeft();
                final int rightBound = getWidth() - (selectView == null ? 0 : selectView.getWidth());

                return Math.min(Math.max(left, leftBound), rightBound);
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                final int topBound = getPaddingTop();
                final int bottomBound = getHeight() - (selectView == null ? 0 : selectView.getHeight());

                return Math.min(Math.max(top, topBound), bottomBound);
            }

            @Override
            public synchronized void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                Log.d(TAG, "onViewReleased: ");
                initAnimation(releasedChild);

                // Unjudged mode: no score change, no callbacks, just return and restore size.
                if (!includeWrongCount) {
                    dragHelper.settleCapturedViewAt((int) getSelectXY(releasedChild).getmDragOriLeft(), (int) getSelectXY(releasedChild).getmDragOriTop());
                    invalidate();
                    if (!noMoveList.contains(releasedChild)) {
                        big(releasedChild);

                    }
                    isReleased = true;
                    return;
                }

                // Because of the short-circuit, isRight runs only when the check point is inside
                // the target, so drops outside neither cost score nor count as wrong.
                if (!(isInclude(releasedChild) && isRight((LinearLayout) releasedChild))) {

                    if (isInclude(releasedChild)) {
                        moveResultLinstener.resultErrorCallBack();
                    }
                    if (!noMoveList.contains(releasedChild)) {
                        big(releasedChild);
                    }

                    dragHelper.settleCapturedViewAt((int) getSelectXY(releasedChild).getmDragOriLeft(), (int) getSelectXY(releasedChild).getmDragOriTop());
                    invalidate();
                    isReleased = true;
                } else {
                    // Accepted: the view is locked, hidden and its pulse stopped, and selectView
                    // is cleared right away because no settling follows.
                    noMoveList.add(releasedChild);
                    releasedChild.clearAnimation();
                    releasedChild.setVisibility(View.GONE);
                    idleAnimators.remove(releasedChild).cancel();
                    isSmall = false;
                    selectView = null;
                    // Reports the answer text with the score still held, such as 80 after one
                    // earlier wrong answer.
                    moveResultLinstener.resultMsgCallBack(((TextView) ((LinearLayout) releasedChild).getChildAt(0)).getText().toString(), scoresSingle);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                // A non-zero range lets ViewDragHelper start a drag past the touch slop on answers
                // that also have click listeners; with zero they could only be clicked.
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }
        });
        // Edge tracking only feeds the logging callbacks above.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
    }


    /**
     * Judges by the text of the view's first child. A match advances position; a miss clears
     * GameActivity.isAllRight and this round's isRight flag and takes 20 points while the score is
     * above zero: 100, 80, 60 and so on down to 0.
     */
    private boolean isRight(LinearLayout linearLayout) {
        if (rightString.contains(((TextView) linearLayout.getChildAt(0)).getText().toString())) {
            position++;
            return true;
        } else {
            GameActivity.isAllRight = false;
            if (scoresSingle > 0) {
                scoresSingle -= 20;
            }
            if (isRight) {
                isRight = false;
            }
            return false;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        leftViewList.clear();

        view1 = getChildAt(1);
        leftViewList.add(view1);
        view1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every global layout pass, so the start position follows the view's
                // latest layout.
                positionXY1 = new PositionXY(view1.getLeft(), view1.getTop());
            }
        });
        view1.setOnClickListener(this);
        initAnimation(view1);
        if (getChildCount() <= 2) return;
        view2 = getChildAt(2);
        view2.setOnClickListener(this);
        view2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                positionXY2 = new PositionXY(view2.getLeft(), view2.getTop());
            }
        });
        leftViewList.add(view2);
        initAnimation(view2);


        if (getChildCount() <= 3) return;
        view3 = getChildAt(3);
        view3.setOnClickListener(this);
        view3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                positionXY3 = new PositionXY(view3.getLeft(), view3.getTop());
            }
        });
        leftViewList.add(view3);
        initAnimation(view3);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        Log.d(TAG, "computeScroll: "+dragHelper.continueSettling(true));
        Log.d(TAG, "isReleased: "+isReleased);
        if (dragHelper != null &&dragHelper.continueSettling(true)) {
            if (!noMoveList.contains(selectView) && selectView != null && isSmall) {
                big(selectView);
            }
            invalidate();
        }
        if(isReleased != dragHelper.continueSettling(true)&&isReleased ){
            isReleased = dragHelper.continueSettling(true);

            if(!isReleased){
                selectView = null;
            }
        }
    }


    /**
     * Hands the gesture to the drag helper once it decides a drag has started; until then touches
     * reach the children, so taps stay clicks.
     */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(TAG, "onInterceptTouchEvent: ");
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!isReleased) {
            dragHelper.processTouchEvent(event);
        }

        if (selectView == null) {
            return false;
        }

        if (!noMoveList.contains(selectView)) {

            if (isInclude(selectView)) {
                small(selectView);
            } else {
                big(selectView);

            }
        }
        return true;
    }

    /**
     * Maps an answer view to its recorded start; any other view falls back to the first answer's
     * position.
     */
    private PositionXY getSelectXY(View selectView) {
        if (selectView == view1) {
            return positionXY1;
        } else if (selectView == view2) {
            return positionXY2;
        } else if (selectView == view3) {
            return positionXY3;
        } else {
            return positionXY1;
        }
    }

    /**
     * Pair of a view's laid-out left and top, fixed at construction.
     */
    private class PositionXY {
        private float dragOriLeft;
        private float dragOriTop;

        public float getmDragOriLeft() {
            return dragOriLeft;
        }

        public float getmDragOriTop() {
            return dragOriTop;
        }

        public PositionXY(float dragOriLeft, float dragOriTop) {
            this.dragOriLeft = dragOriLeft;
            this.dragOriTop = dragOriTop;
        }
    }

    /**
     * 是否在中心区域
     */
    private boolean isInclude(View selectView) {
        // Tests one point against the target bounds: the horizontal centre, a quarter of the
        // height down. A view at x 100, y 50, sized 200 by 80, is tested at 200, 70.
        float x, y;
        x = selectView.getX() + selectView.getWidth() / 2;
        y = selectView.getY() + selectView.getHeight() / 4;
        return x >= targetLayout.getX() && x <= targetLayout.getX() + targetLayout.getWidth()
                && y >= targetLayout.getY() && y <= targetLayout.getY() + targetLayout.getHeight();
    }

    /**
     * View放大
     */
    private void big(View selectView) {
        // The isSmall flag makes each grow or shrink run once per change rather than on every
        // touch move.
        if (!isSmall) return;
        isSmall = false;
        ScaleAnimation scaleLarge = new ScaleAnimation(0.90f, 1.0f, 0.90f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleLarge.setFillEnabled(true);
        scaleLarge.setFillAfter(false);
        // Filling before starts the view at 0.9 to match the shrink, and with no fill after, the
        // view ends at normal size.
        scaleLarge.setFillBefore(true);
        scaleLarge.setDuration(200);
        selectView.startAnimation(scaleLarge);
    }

    /**
     * View缩小
     */
    private void small(View selectView) {
        if (isSmall) return;
        isSmall = true;
        ScaleAnimation scaleSmall = new ScaleAnimation(1f, 0.9F, 1f, 0.9F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleSmall.setFillEnabled(true);
        // Filling after keeps the view at 0.9 until big replaces the animation.
        scaleSmall.setFillAfter(true);
        scaleSmall.setFillBefore(false);
        scaleSmall.setDuration(200);
        selectView.startAnimation(scaleSmall);
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // Disables every answer so no second click starts while this one is in flight; they are
        // re-enabled when the return animation ends or the answer is accepted.
        lockList(v);

        int cXY[] = new int[2];
        // The flight's end offset is the target's window position minus the view's, shifted right
        // by a third of the target's width.
        getChildAt(0).getLocationInWindow(cXY);
        int tXY[] = new int[2];
        v.getLocationInWindow(tXY);

        // Reverse of the flight, started only after a wrong or unjudged answer; its end re-enables
        // the answers.
        final TranslateAnimation returnAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, cXY[0] - tXY[0] + getChildAt(0).getWidth() / 3,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, cXY[1] - tXY[1],
                TranslateAnimation.ABSOLUTE, 0);
        returnAnimation.setDuration(286);
        returnAnimation.setInterpolator(new LinearInterpolator());
        returnAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                releasedList();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        TranslateAnimation flyAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, cXY[0] - tXY[0] + getChildAt(0).getWidth() / 3,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, cXY[1] - tXY[1]);
        flyAnimation.setDuration(286);
        flyAnimation.setInterpolator(new LinearInterpolator());
        flyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // A translate animation only moves the drawing, so the view's layout position is
                // unchanged when it is judged or returned.
                initAnimation(v);

                if (!includeWrongCount) {
                    if (!noMoveList.contains(v)) {
                        big(v);
                    }
                    v.startAnimation(returnAnimation);
                    invalidate();
                    return;
                }

                // Unlike a drop, a judged click needs no position check, so each wrong click costs
                // 20 points.
                if (isRight(((LinearLayout) v))) {
                    noMoveList.add(v);
                    v.clearAnimation();
                    v.setVisibility(View.GONE);
                    idleAnimators.remove(v).cancel();
                    releasedList();
                    moveResultLinstener.resultMsgCallBack(((TextView) ((LinearLayout) v).getChildAt(0)).getText().toString(), scoresSingle);
                } else {
                    moveResultLinstener.resultErrorCallBack();
                    if (!noMoveList.contains(v)) {
                        big(v);
                    }
                    v.startAnimation(returnAnimation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(flyAnimation);
        NBSActionInstrumentation.onClickEventExit();
    }

    private void lockList(View view) {
        for (View answerView : leftViewList) {
            answerView.setEnabled(false);
        }
    }

    private void releasedList() {
        for (View view : leftViewList) {
            view.setEnabled(true);
        }
    }

    /**
     * scaleX and scaleY move in opposite phase over 1800 ms, looping forever. Each call cancels the
     * view's previous set and starts a new one.
     */
    private void initAnimation(View view) {

        // Cancelling the old set first keeps two sets from driving the same scale properties.
        AnimatorSet oldSet = idleAnimators.get(view);
        if (oldSet != null) {
            oldSet.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        idleAnimators.put(view, animatorSet);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 0.95f, 1.0f});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.95f, 1.0f, 0.95f});

        // Animation's INFINITE and RESTART share their values with ValueAnimator's, so both
        // animators loop from the start forever.
        animator1.setRepeatCount(Animation.INFINITE);
        animator2.setRepeatCount(Animation.INFINITE);
        animator1.setRepeatMode(Animation.RESTART);
        animator2.setRepeatMode(Animation.RESTART);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(1800);
        animatorSet.start();

    }

    /**
     * Receives results: resultMsgCallBack gets an accepted answer's text and the current score,
     * and resultErrorCallBack signals a wrong answer dropped inside the target or clicked.
     */
    public interface MoveResultLinstener {
        void resultMsgCallBack(String msg, int score);

        void resultErrorCallBack();
    }
}
