package com.kk.alvilio.activity.growthsystem;

import android.media.AudioAttributes;
import android.media.SoundPool;

import com.kk.alvilio.app.MyApplication;

/**
 * Plays one short sound effect from res/raw. The sound is loaded when the player is built, and a
 * play asked for before the load has finished starts as soon as it completes.
 */
public class GameEffectPlayer {

    private SoundPool soundPool;
    private int soundId;
    private boolean loaded;
    private int streamId;
    /**
     * Loop count of a play that waits for the load, or -2 when none is waiting.
     */
    private int pendingLoop = -2;

    public GameEffectPlayer(int rawId) {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(attributes).build();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                loaded = status == 0;
                if (loaded && pendingLoop != -2) {
                    streamId = pool.play(sampleId, 1f, 1f, 1, pendingLoop, 1f);
                    pendingLoop = -2;
                }
            }
        });
        soundId = soundPool.load(MyApplication.getApplicationInstance(), rawId, 1);
    }

    /**
     * @param loop how many times to repeat after the first play (0 plays it once, -1 forever)
     */
    public void play(int loop) {
        if (loaded) {
            streamId = soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
        } else {
            pendingLoop = loop;
        }
    }

    /**
     * Stops the playing sound and frees the pool. Call when the owning screen is destroyed.
     */
    public void release() {
        loaded = false;
        pendingLoop = -2;
        if (soundPool != null) {
            soundPool.stop(streamId);
            soundPool.release();
            soundPool = null;
        }
    }
}
