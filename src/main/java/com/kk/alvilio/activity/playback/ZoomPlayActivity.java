package com.kk.alvilio.activity.playback;

import com.kk.alvilio.R;

/**
 * Player of a lesson recorded in a Zoom meeting. It plays like PlayActivity from the same extras;
 * its layout holds the older media.IjkVideoView, and the bars are toggled by ZoomPlayActivity$2
 * and hidden by ZoomPlayActivity$1.
 */
public class ZoomPlayActivity extends PlayActivity {

    public ZoomPlayActivity() {
        super(R.layout.activity_zoom_play);
    }

    @Override
    protected void initListener() {
        Runnable hideRunnable = new ZoomPlayActivity$1(this);
        clickLayout.setOnClickListener(new ZoomPlayActivity$2(this, hideRunnable));
        handler.postDelayed(hideRunnable, 5000L);
    }
}
