package com.kk.alvilio.activity.playback;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.publicclass.RecordShareOptionDialog;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.utils.record.ScreenRecorder;
import com.kk.alvilio.view.widget.MarkerProgressBar;

/**
 * The record button of the replay screens (PlayBackActivity, GroupPlayBackActivity,
 * PublicClassPlaybackActivity): records the screen for up to a minute, then offers to save or
 * share the clip; one shorter than MIN_RECORD_SECONDS is deleted. While a clip is recorded the
 * screen keeps its bars up (Bars.show); afterwards they hide as usual (Bars.hideLater).
 */
public class ReplayClipRecorder {

    /**
     * A clip is at most MAX_RECORD_SECONDS long; one shorter than MIN_RECORD_SECONDS is dropped.
     */
    static final int MAX_RECORD_SECONDS = 60;
    static final int MIN_RECORD_SECONDS = 5;

    public interface Bars {
        void show();

        void hideLater();
    }

    private final Activity activity;
    private final int periodId;
    private final ImageView recordBtn;
    private final TextView recordTip;
    private final MarkerProgressBar recordProgressbar;
    private final Bars bars;

    private ScreenRecorder screenRecorder;
    private int recordSeconds;

    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            recordSeconds++;
            recordProgressbar.setProgress(recordSeconds);
            if (recordSeconds >= MAX_RECORD_SECONDS) {
                stopRecord();
            } else {
                recordProgressbar.postDelayed(this, 1000);
            }
        }
    };

    public ReplayClipRecorder(Activity activity, int periodId, ImageView recordBtn, TextView recordTip,
                              MarkerProgressBar recordProgressbar, Bars bars) {
        this.activity = activity;
        this.periodId = periodId;
        this.recordBtn = recordBtn;
        this.recordTip = recordTip;
        this.recordProgressbar = recordProgressbar;
        this.bars = bars;
        recordProgressbar.setMax(MAX_RECORD_SECONDS);
    }

    /**
     * A tap on the record button: ends the clip being recorded, or starts one. Returns the
     * recorder, which the screen keeps for its bar listeners.
     */
    public ScreenRecorder toggle() {
        if (screenRecorder != null && screenRecorder.isRecording()) {
            stopRecord();
        } else {
            startRecord();
        }
        return screenRecorder;
    }

    private void startRecord() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.showToast(activity, R.string.video_record_not_supported);
            return;
        }
        screenRecorder = new ScreenRecorder(activity);
        screenRecorder.setRecordListener(new ScreenRecorder.RecordListener() {
            @Override
            public void onRecordStart() {
                bars.show();
                recordBtn.setImageResource(R.drawable.playback_recording);
                recordTip.setText(R.string.video_record_tip);
                recordTip.setVisibility(View.VISIBLE);
                recordSeconds = 0;
                recordProgressbar.setProgress(0);
                recordProgressbar.setVisibility(View.VISIBLE);
                recordProgressbar.setStartX(recordProgressbar.getWidth() * MIN_RECORD_SECONDS / (float) MAX_RECORD_SECONDS);
                recordProgressbar.postDelayed(recordTick, 1000);
            }

            @Override
            public void onError(int errorCode) {
                Util.showToast(activity, errorCode == ScreenRecorder.ERROR_NO_ENOUGH_SPACE
                        ? R.string.video_record_no_space : R.string.video_record_failed);
                resetRecord();
            }
        });
        screenRecorder.requestPermission();
    }

    /**
     * Ends the recording; a clip long enough goes to the save/share dialog, a shorter one is
     * deleted.
     */
    private void stopRecord() {
        String path = screenRecorder.getOutputFilePath();
        int seconds = recordSeconds;
        screenRecorder.stop();
        if (seconds < MIN_RECORD_SECONDS) {
            screenRecorder.clearOutputFile();
            Util.showToast(activity, R.string.video_record_too_short);
        } else {
            new RecordShareOptionDialog(activity, path, periodId).show();
        }
        resetRecord();
    }

    private void resetRecord() {
        recordProgressbar.removeCallbacks(recordTick);
        recordProgressbar.setVisibility(View.GONE);
        recordBtn.setImageResource(R.drawable.playback_record);
        recordTip.setVisibility(View.GONE);
        bars.hideLater();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (screenRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            screenRecorder.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (screenRecorder != null) {
            screenRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * A recording still running when the screen closes is thrown away.
     */
    public void release() {
        recordProgressbar.removeCallbacks(recordTick);
        if (screenRecorder != null && screenRecorder.isRecording() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            screenRecorder.stop();
            screenRecorder.clearOutputFile();
        }
    }
}
