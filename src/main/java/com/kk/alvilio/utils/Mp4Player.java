/*
 * Drives one MediaPlayer for a single source and mirrors its lifecycle in its own State, which
 * start, pause and stop check before calling the player. The expected order is setSourceUrl,
 * setDisplay, then prepare. Preparation is asynchronous: onPrepared records the duration and then
 * either starts playback or seeks to playStart, after which onSeekComplete starts it. The class
 * registers itself for the MediaPlayer callbacks and forwards all of them except info events to at
 * most one PlayListener. The MediaPlayer is created only in the constructor, so after release or
 * destroy the instance cannot play again.
 */
package com.kk.alvilio.utils;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.IOException;

public class Mp4Player implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnBufferingUpdateListener {

    private String url;
    /**
     * Set only by this class's own methods and callbacks; MediaPlayer is never asked for its
     * state.
     */
    private State state = State.Idle;
    private MediaPlayer mediaPlayer;
    /**
     * Milliseconds from MediaPlayer.getDuration, stored in onPrepared; it stays 0 until the first
     * preparation finishes.
     */
    private int duration;
    private PlayListener playListener;
    /**
     * One-shot start offset in milliseconds. onPrepared seeks to it when it is above 0 and then
     * resets it to 0, so it must be set before prepare, and again for each source.
     */
    private int playStart = 0;

    public void setPlayStart(int playStart) {
        Log.d("setPlayStart = " + playStart);
        this.playStart = playStart;
    }

    public enum State {
        Idle, Preparing, Prepared, Playing, Paused, Stop, Completed, Error, End
    }

    public interface PlayListener {
        void onPaused();

        void onCompletion();

        void onStoped();

        void onStarted();

        void onPreparing();

        void onPrepared();

        void onSeekComplete();

        void onError(int what, int extra);

        void onBufferingUpdate(int percent);
    }

    public Mp4Player() {
        init();
    }

    private void init() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    /**
     * Releases the player but leaves state unchanged, unlike release(), which sets End. Clearing
     * the listener stops further events from reaching it.
     */
    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        playListener = null;
    }

    /**
     * On null or empty input, or when setDataSource throws, this returns false and keeps the
     * previous url and state.
     */
    public boolean setSourceUrl(String url) {

        if (TextUtils.isEmpty(url))
            return false;

        // The same url as the current one returns true and leaves the player untouched. stop() and
        // reset() clear url so the same source can be set again.
        if (this.url != null && this.url.equals(url))
            return true;

        Log.d("setSourceUrl = " + url);

        boolean ret = false;
        try {
            mediaPlayer.setDataSource(url);
            this.url = url;
            state = State.Idle;
            ret = true;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        mediaPlayer.setDisplay(surfaceHolder);
    }

    public State getState() {
        return state;
    }

    /**
     * Calls MediaPlayer.start only from Paused, Completed or Prepared. Any other state, or an
     * exception from the player, logs and returns false with state unchanged.
     */
    public boolean start() {

        if (state == State.Paused || state == State.Completed
                || state == State.Prepared) {

            try {
                mediaPlayer.start();
                state = State.Playing;
                Log.d("onStarted");
                if (playListener != null)
                    playListener.onStarted();
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.e("start failed");
        return false;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * There is no state check here; onSeekComplete resumes playback afterwards unless the state is
     * Completed.
     */
    public boolean seekTo(int msec) {
        try {
            Log.d("seekTo " + msec);
            mediaPlayer.seekTo(msec);
            Log.d("seekTo ok");
            return true;

        } catch (Exception e) {
            e.printStackTrace();

        }
        Log.e("seekTo failed");
        return false;
    }

    public boolean isPlaying() {
        return state == State.Playing;
    }

    /**
     * If already Paused, returns true without touching the player. Otherwise an exception from the
     * player leaves state as it was and returns false.
     */
    public boolean pause() {

        if (state == State.Paused)
            return true;

        try {

            mediaPlayer.pause();
            state = State.Paused;
            Log.d("pause ok");
            if (playListener != null)
                playListener.onPaused();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("pause failed");
        return false;
    }

    /**
     * Only starts asynchronous preparation. True means the request was accepted; onPrepared or
     * onError reports the outcome later.
     */
    public boolean prepare() {

        try {
            mediaPlayer.prepareAsync();
            state = State.Preparing;
            if (playListener != null)
                playListener.onPreparing();
            Log.d("prepare ok");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("prepare failed");
        return false;
    }

    /**
     * From any state other than Prepared, Playing, Paused or Completed, this returns false without
     * calling the player or logging.
     */
    public boolean stop() {

        if (state == State.Prepared || state == State.Playing
                || state == State.Paused || state == State.Completed) {

            try {
                mediaPlayer.stop();
                state = State.Stop;
                this.url = null;
                Log.d("stop ok");
                if (playListener != null)
                    playListener.onStoped();
                return true;

            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("stop failed");
        }
        return false;
    }

    public boolean release() {

        Log.d(" >> release ");
        try {
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // State becomes End even when release throws.
        state = State.End;
        return false;
    }

    /**
     * Returns the player to Idle, ready for a new setSourceUrl; the listener and playStart are
     * kept.
     */
    public boolean reset() {

        try {
            mediaPlayer.reset();
            this.url = null;
            state = state.Idle;
            Log.d("reset ok");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("reset failed");
        return false;
    }

    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (playListener != null) {
            playListener.onBufferingUpdate(percent);
        }
    }

    /**
     * Playback restarts here for every state except Completed, so a seek made while Paused resumes
     * playing. mp.start is called directly, so onStarted is not fired.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Log.d(">>>onSeekComplete : " + state);
        if (state != State.Completed) {
            mp.start();
            state = State.Playing;
        }
        if (playListener != null) {
            playListener.onSeekComplete();
        }

    }

    /**
     * With playStart 5000, the player seeks to 5000 ms and clears playStart, and onSeekComplete
     * then starts playback. With playStart 0, start() runs at once and fires onStarted. In both
     * cases onPrepared reaches the listener first.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(">>>onPrepared ");

        state = State.Prepared;
        duration = mp.getDuration();
        if (playListener != null) {
            playListener.onPrepared();
        }
        if (playStart > 0) {
            seekTo(playStart);
            playStart = 0;
        } else {
            start();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.d(">>>onInfo : " + what + " , " + extra);
        return false;
    }

    /**
     * Returning true marks the error handled, so MediaPlayer does not follow it with onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(">>>onError : " + what + " , " + extra);
        state = State.Error;
        if (playListener != null) {
            playListener.onError(what, extra);
        }
        return true;
    }

    /**
     * A completion reported while Paused is ignored, leaving state and listener untouched.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(">>>onMp3Completion ");
        if (state == State.Paused)
            return;
        state = State.Completed;
        if (playListener != null) {
            playListener.onCompletion();
        }
    }
}
