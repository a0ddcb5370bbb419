/*
 * Makes the video view draggable by touch, kept wholly inside the window. onDraw stores the window
 * size and the view's drawn size. onTouchEvent uses those stored sizes to clamp each move, so
 * dragging only behaves once a draw has happened. Before the first draw all four sizes are zero,
 * so every move pins the view to the top-left corner.
 */
package com.kk.alvilio.ijkplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.kk.alvilio.utils.DeviceUtils;

public class MoveIjkVideoView extends IjkVideoView {

    private float touchX;
    private float touchY;
    private float width;
    private float height;
    private int screenWidth;
    private int screenHeight;
    /**
     * Offset in pixels subtracted from the target Y on every move; package-visible so it can be
     * set from outside, and zero leaves Y as computed.
     */
    int barHeight = 0;

    public MoveIjkVideoView(Context context) {
        super(context);
        // Without this the video view (a SurfaceView) is never drawn, and onDraw reads the sizes.
        setWillNotDraw(false);
    }

    public MoveIjkVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read on every draw, so a change in window size is picked up by the next draw.
        screenWidth = DeviceUtils.getWindowWidth(getContext());
        screenHeight = DeviceUtils.getWindowHeight(getContext());

        // The canvas size is taken as the view's own width and height for the clamps in
        // onTouchEvent.
        width = canvas.getWidth();
        height = canvas.getHeight();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getRawY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clearAnimation();
                // getX/getY are relative to the view, so these hold where inside the view the
                // finger landed; subtracting them from raw coordinates keeps that same point under
                // the finger.
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: raw Y 500, touchY 40, barHeight 0 gives a top edge at 460.
                float moveY = y - touchY-barHeight;
                float moveX = event.getRawX() - touchX;

                // keep the view inside the screen
                if (moveX < 0) {
                    moveX = 0;
                } else if (moveX + width > screenWidth) {
                    moveX = screenWidth - width;
                }
                if (moveY < 0) {
                    moveY = 0;
                } else if (moveY + height > screenHeight) {
                    moveY = screenHeight - height;
                }
                setY(moveY);
                setX(moveX);
                invalidate();
                break;
            // getAction is not masked, so multi-touch pointer actions carrying an index fall
            // through to the default branch.
            case MotionEvent.ACTION_UP:
                break;
            default:
                return super.onTouchEvent(event);
        }
        // Returning true for ACTION_DOWN keeps the following MOVE events of the gesture coming to
        // this view.
        return true;
    }
}
