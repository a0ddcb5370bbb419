package com.kk.alvilio.activity.classroom.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base for a preview card. Subclasses build its view in getView, given the orientation view and
 * the dismiss container.
 */
public abstract class BaseCardItem {

    protected Context context;


    public boolean fastDismissAllowed = true;
    int swipeDir = 15;
    public int dismissDir = 15;
    int maxRotation = 8;


    /**
     * Constructor.
     *
     * @param c Activity context.
     */
    public BaseCardItem(Context c) {
    }

    /**
     * Builds the view for this card.
     *
     * @param orientationView the orientation View.
     * @param dismissView     the dismissView .
     */
    public abstract View getView(View orientationView, ViewGroup dismissView);


}
