package com.alvilio.baselibs.apng;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.alvilio.baselibs.apng.assist.ApngListener;

/**
 * An animated PNG. It shows the picture's default image (its first frame) and plays the
 * animation's timing: one play lasts the sum of the frame delays, and it is played numPlays times
 * (less than 1: forever), with start, repeat and end reported to the listener.
 */
public class ApngDrawable extends BitmapDrawable implements Animatable {

    /**
     * Length of one play of a still PNG, which has no frame delays.
     */
    private static final long STILL_PLAY_MILLIS = 100;

    private final long playMillis;
    private final int filePlays;
    private int numPlays;
    private int played;
    private boolean running = false;
    private ApngListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable playEnd = new Runnable() {
        @Override
        public void run() {
            played++;
            if (numPlays > 0 && played >= numPlays) {
                running = false;
                if (listener != null) {
                    listener.onAnimationEnd(ApngDrawable.this);
                }
            } else {
                if (listener != null) {
                    listener.onAnimationRepeat(ApngDrawable.this);
                }
                handler.postDelayed(this, playMillis);
            }
        }
    };

    private ApngDrawable(Resources res, Bitmap bitmap, long playMillis, int filePlays) {
        super(res, bitmap);
        this.playMillis = playMillis;
        this.filePlays = filePlays;
        this.numPlays = filePlays;
    }

    /**
     * Reads a PNG or APNG file; null when the data is not a picture.
     */
    static ApngDrawable decode(Resources res, byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return null;
        }
        long millis = 0;
        int plays = 1;
        // chunks after the 8-byte signature: length, type, data, crc
        int pos = 8;
        while (pos + 8 <= data.length) {
            int length = readInt(data, pos);
            String type = new String(data, pos + 4, 4);
            int body = pos + 8;
            if (length < 0 || body + length > data.length) {
                break;
            }
            if ("acTL".equals(type) && length >= 8) {
                plays = readInt(data, body + 4);
            } else if ("fcTL".equals(type) && length >= 26) {
                int delayNum = ((data[body + 20] & 0xff) << 8) | (data[body + 21] & 0xff);
                int delayDen = ((data[body + 22] & 0xff) << 8) | (data[body + 23] & 0xff);
                // a denominator of 0 means hundredths of a second
                millis += delayNum * 1000L / (delayDen == 0 ? 100 : delayDen);
            }
            pos = body + length + 4;
        }
        return new ApngDrawable(res, bitmap, millis > 0 ? millis : STILL_PLAY_MILLIS, plays);
    }

    private static int readInt(byte[] data, int pos) {
        return ((data[pos] & 0xff) << 24) | ((data[pos + 1] & 0xff) << 16)
                | ((data[pos + 2] & 0xff) << 8) | (data[pos + 3] & 0xff);
    }

    /**
     * How often to play: more than 0 that many times, 0 as the file says, less than 0 forever.
     */
    void setNumPlays(int numPlays) {
        this.numPlays = numPlays == 0 ? filePlays : numPlays;
    }

    void setListener(ApngListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        if (running) {
            return;
        }
        running = true;
        played = 0;
        if (listener != null) {
            listener.onAnimationStart(this);
        }
        handler.postDelayed(playEnd, playMillis);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(playEnd);
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
