/*
 * Draws the water in onDraw from progress, the only value the level depends on. setProgress(int)
 * jumps there at once. setProgress(int, int) only records a target and a duration, and
 * startIncrease then animates progress toward that target, redrawing on each step. The running
 * animator is cancelled when a new one starts or when the view leaves its window.
 */
package com.kk.alvilio.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round bubble partly filled with wavy water. progress (0..100) is the empty part measured from
 * the top, so 0 is a full bubble and 100 an empty one.
 */
public class BubbleWaveView extends View {

    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path circlePath = new Path();
    private int progress = 0;
    private int targetProgress = 0;
    private int duration = 0;
    private ValueAnimator animator;

    public BubbleWaveView(Context context) {
        this(context, null);
    }

    public BubbleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        waterPaint.setColor(0x8066CCFF);
    }

    public void setProgress(int progress) {
        // Also moves the target, so a later startIncrease without a new target leaves the water
        // where it is.
        this.progress = clamp(progress);
        this.targetProgress = this.progress;
        invalidate();
    }

    /**
     * Sets where startIncrease moves to, and how long it takes in milliseconds.
     */
    public void setProgress(int progress, int duration) {
        this.targetProgress = clamp(progress);
        this.duration = duration;
    }

    /**
     * Moves the water from its current level to the target given to setProgress(int, int).
     */
    public void startIncrease() {
        // Cancelling stops the old animator from writing progress; the new one starts from the
        // level reached so far.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(progress, targetProgress);
        // duration stays 0 until setProgress(int, int) is called, and a 0 duration makes the move
        // immediate.
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(100, value));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        circlePath.reset();
        // The clip circle is centred, with the shorter side as its diameter, so in a non-square
        // view the water outside the circle is hidden.
        circlePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Water surface depth from the top, e.g. h = 200 and progress 25 gives 50 px, leaving the
        // lower three quarters as water.
        float level = h * progress / 100f;
        float amplitude = h / 20f;
        wavePath.reset();
        wavePath.moveTo(0, level);
        for (int x = 0; x <= w; x += 4) {
            // One full sine period across the width, sampled every 4 px and swinging up to h/20
            // above and below the level, e.g. 10 px for h = 200.
            wavePath.lineTo(x, level + (float) (amplitude * Math.sin(2 * Math.PI * x / w)));
        }
        // Closes the shape along the bottom edge, so everything below the wave gets filled.
        wavePath.lineTo(w, h);
        wavePath.lineTo(0, h);
        wavePath.close();
        // save and restore keep the circular clip confined to this drawing.
        canvas.save();
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, waterPaint);
        canvas.restore();
    }
}
