package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer of the classroom screen that holds its bubbles; its children are laid over the
 * whiteboard.
 */
public class ClassroomBubbleView extends FrameLayout {

    public ClassroomBubbleView(Context context) {
        super(context);
    }

    public ClassroomBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
