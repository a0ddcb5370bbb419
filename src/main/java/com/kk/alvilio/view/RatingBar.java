/*
 * Builds five ImageView stars in a horizontal row and keeps the lit count in star. setStar
 * repaints every star from that count, and each star's click handler calls setStar and the
 * listener with its own 1-based position. The clickable field, kept in step by setClickable, turns
 * the tap handling on or off.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of five stars. setStar lights the first n; while the bar is clickable a tap on a star sets
 * the rating to that star and reports it to the listener.
 */
public class RatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private OnRatingChangeListener onRatingChangeListener;
    private boolean clickable = true;
    private int star = STAR_COUNT;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // This value is captured per star, so the third star always reports 3.
            final int rating = i + 1;
            ImageView starView = new ImageView(context);
            starView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickable) {
                        setStar(rating);
                        if (onRatingChangeListener != null) {
                            // The listener gets the int rating widened to a float, so its values
                            // are whole numbers from 1 to 5.
                            onRatingChangeListener.onRatingChange(rating);
                        }
                    }
                }
            });
            addView(starView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // This is called only after all stars are added, because setStar reads every child by
        // index.
        setStar(star);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Lights the first star stars; values outside 0..5 are clamped.
     */
    public void setStar(int star) {
        // Example: setStar(7) lights all five stars, and setStar(-1) lights none.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.star
                    ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        this.clickable = clickable;
    }
}
