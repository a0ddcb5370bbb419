// Stand-in for the Agora RTC SDK (io.agora.rtc, native and not served): the audio/video engine. There is no
// media server here, so joining a channel fails with a general error (-1) and nothing is played or sent.
package io.agora.rtc;

import android.content.Context;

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

    /** Stops (true) or resumes sending the local audio; 0 on success. */
    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public static synchronized void destroy() {
        instance = null;
    }
}
