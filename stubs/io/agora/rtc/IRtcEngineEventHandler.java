// Stand-in for the Agora RTC SDK (io.agora.rtc, native and not served): receives the engine's events.
// The stand-in engine never joins a channel, so none are sent.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /** The first frame of a remote user's video has been decoded. */
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }
}
