/*
 * Draws a set of points and a rectangle outline in red onto the view's canvas. Callers pass the
 * points and the rectangle in through the setters, and each onDraw renders them with one shared
 * anti-aliased paint of stroke width 8.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class DrawFaceView extends View {
    Point[] mPoints;
    Paint mPaint;
    private Rect mRect;

    public DrawFaceView(Context context) {
        super(context);
        init();
    }

    public DrawFaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public DrawFaceView(Context context, @Nullable AttributeSet attrs,int def) {
        super(context, attrs,def);
        init();
    }

    /**
     * All three constructors call this, so the paint exists before any onDraw. The stroke width of
     * 8 sets both the size of each point and the thickness of each edge line.
     */
    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(8);
    }

    /**
     * Neither setter calls invalidate, so new data shows only on the next redraw that is requested
     * some other way.
     */
    public void setPoints(Point[] points) {
        this.mPoints = points;
    }

    public void setRectt(Rect rect) {
        this.mRect = rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(mPoints !=null) {
            for (int i = 0, len = mPoints.length; i < len; i++) {
                canvas.drawPoint(mPoints[i].x, mPoints[i].y, mPaint);
            }
            // The rectangle is drawn only when points are set, so mRect must be non-null whenever
            // mPoints is. The four lines trace the top, right, bottom and left edges in turn.
            canvas.drawLine(mRect.left, mRect.top, mRect.right, mRect.top, mPaint);
            canvas.drawLine(mRect.right, mRect.top, mRect.right, mRect.bottom, mPaint);
            canvas.drawLine(mRect.right, mRect.bottom, mRect.left, mRect.bottom, mPaint);
            canvas.drawLine(mRect.left, mRect.bottom, mRect.left, mRect.top, mPaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

}
