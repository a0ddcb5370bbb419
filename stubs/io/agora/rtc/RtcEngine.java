// Stand-in for the Agora RTC SDK (io.agora.rtc, native and not served): the audio/video engine. There is no
// media server here, so joining a channel fails with a general error (-1) and nothing is played or sent.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {

    private static RtcEngine instance;

    private RtcEngine() {
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine();
        }
        return instance;
    }

    /** 0 on success, a negative error code otherwise. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        return -1;
    }

    public int leaveChannel() {
        return 0;
    }

    /** Turns the video module on; 0 on success. */
    public int enableVideo() {
        return 0;
    }

    /** A view to draw a user's video in. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** Draws a remote user's video in the canvas's view; 0 on success. */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    /** Stops (true) or resumes sending the local video; 0 on success. */
    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    /** Stops (true) or resumes sending the local audio; 0 on success. */
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
