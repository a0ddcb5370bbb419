package com.kk.alvilio.ijkplayer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The app's video view. It plays through the platform player (android.media.MediaPlayer behind
 * VideoView): setVideoPath/start/pause/seekTo and the prepared, completion and error listeners
 * are VideoView's own. MoveIjkVideoView makes it draggable.
 */
public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
