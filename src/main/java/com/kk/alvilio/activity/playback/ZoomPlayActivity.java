package com.kk.alvilio.activity.playback;

import android.view.View;

import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Player of a lesson recorded in a Zoom meeting. It plays like PlayActivity from the same extras;
 * its layout holds the older media.IjkVideoView, and a tap toggles the bars, which hide themselves
 * again after five seconds.
 */
public class ZoomPlayActivity extends PlayActivity {

    public ZoomPlayActivity() {
        super(R.layout.activity_zoom_play);
    }

    @Override
    protected void initListener() {
        // Hides both control bars (GONE) and records them as hidden.
        Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                headLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                isLayoutVisible = false;
            }
        };
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Passing null clears every pending callback on this handler, so an earlier
                // auto-hide cannot hide bars this tap shows.
                handler.removeCallbacksAndMessages(null);
                if (isLayoutVisible) {
                    headLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    isLayoutVisible = false;
                } else {
                    // The flag must match the bars so that the next tap toggles correctly.
                    headLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    isLayoutVisible = true;
                    // hide the controls again after 5 seconds
                    handler.postDelayed(hideRunnable, 5000L);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        handler.postDelayed(hideRunnable, 5000L);
    }
}
