// Stand-in for the Agora RTC SDK (io.agora.rtc, native and not served): where one user's video is drawn.
// The stand-in engine draws no video, so it keeps nothing of it.
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    /** Fills the view, cropping the video where the shapes differ. */
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {
    }
}
