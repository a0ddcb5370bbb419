/*
 * Single-method callback that receives a view and an untyped argument.
 */
package com.kk.alvilio.activity.playback;

import android.view.View;

/**
 * 课程回放
 */

public interface VideoViewEventListener {
    void onItemDoubleClick(View view, Object arg);
}
