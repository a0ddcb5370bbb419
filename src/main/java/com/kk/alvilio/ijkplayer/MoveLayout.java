/*
 * Lets a RelativeLayout and its children be dragged by touch, kept inside the window. onDraw
 * stores the window size and the layout's drawn size. onTouchEvent clamps each move against those
 * values, so correct dragging needs at least one draw first. Until then all sizes are zero and
 * every move pins the layout to the top-left corner.
 */
package com.kk.alvilio.ijkplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.kk.alvilio.utils.DeviceUtils;

public class MoveLayout extends RelativeLayout {

    private float touchX;
    private float touchY;
    private float width;
    private float height;
    private int screenWidth;
    private int screenHeight;
    /**
     * Pixel offset subtracted from the target Y on each move; package-visible, and zero by default
     * so Y is used as computed.
     */
    int barHeight = 0;

    public MoveLayout(Context context) {
        super(context);
        // Without this a layout with no background is never drawn, and onDraw reads the sizes.
        setWillNotDraw(false);
    }

    public MoveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fetched on every draw, so the clamp follows changes in window size from the next draw
        // on.
        screenWidth = DeviceUtils.getWindowWidth(getContext());
        screenHeight = DeviceUtils.getWindowHeight(getContext());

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
                // Touch point relative to the layout; subtracting it from the raw position keeps
                // the grabbed point under the finger.
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: raw Y 700, touchY 30, barHeight 0 gives 670; with window height 1920
                // and layout height 1300, 670 + 1300 exceeds 1920, so Y becomes 620.
                float moveY = y - touchY-barHeight;
                float moveX = event.getRawX() - touchX;

                // keep the layout inside the screen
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
                // setX/setY place the layout within its parent, while the clamp uses window
                // bounds.
                setY(moveY);
                setX(moveX);
                // Besides the redraw, asks for a new layout pass of this layout and its children
                // after each move.
                requestLayout();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                // Any other action, including pointer actions whose index bits make getAction
                // differ from the plain constants, goes to RelativeLayout.
                return super.onTouchEvent(event);
        }
        return true;
    }
}
