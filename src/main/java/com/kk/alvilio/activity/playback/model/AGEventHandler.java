/*
 * Callback contract for a channel session: implementers get notified when the local join succeeds,
 * when remote users join or go offline, and when a remote user's first video frame is decoded;
 * other events arrive through one varargs callback with an int type.
 */
package com.kk.alvilio.activity.playback.model;

public interface AGEventHandler {
    /**
     * Interface constants, so implicitly public static final; the values are not contiguous.
     */
    int EVENT_TYPE_ON_USER_AUDIO_MUTED = 7;
    int EVENT_TYPE_ON_DATA_CHANNEL_MSG = 3;
    int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 9;
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;
    int EVENT_TYPE_ON_APP_ERROR = 13;
    int EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED = 18;
    int EVENT_TYPE_ON_USER_VIDEO_MUTED = 6;
    int EVENT_TYPE_ON_USER_VIDEO_STATS = 10;

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onExtraCallback(int type, Object... data);
}
