/*
 * Mutable session settings for channel, video profile, client role and uid; reset clears only the
 * channel.
 */
package com.kk.alvilio.activity.playback.model;

public class EngineConfig {
    public String mChannel;
    public int mVideoProfile;
    public int mClientRole;
    public int mUid;

    public void reset() {
        mChannel = null;
    }

}
