package com.alvilio.baselibs.apng.assist;

import com.alvilio.baselibs.apng.ApngDrawable;

/**
 * Play events of an ApngDrawable; override the ones needed.
 */
public class ApngListener {

    public void onAnimationStart(ApngDrawable apngDrawable) {
    }

    public void onAnimationRepeat(ApngDrawable apngDrawable) {
    }

    public void onAnimationEnd(ApngDrawable apngDrawable) {
    }
}
