package com.kk.alvilio.media;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Older name of the app's video view, kept for the screens that still bind it; everything is in
 * com.kk.alvilio.ijkplayer.IjkVideoView.
 */
public class IjkVideoView extends com.kk.alvilio.ijkplayer.IjkVideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
