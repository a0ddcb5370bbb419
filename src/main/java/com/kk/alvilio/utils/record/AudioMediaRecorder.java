/*
 * Records microphone audio into an AAC (ADTS) file on a background thread. recorderStart spawns a
 * RecorderThread that picks the output path, configures the shared MediaRecorder and starts it.
 * stop, called from another thread, takes that recorder out of the volatile field and stops and
 * releases it. getRecordFilePath returns null until the first recording thread has run.
 */
package com.kk.alvilio.utils.record;

import android.media.MediaRecorder;

import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.PathUtil;

import java.io.File;

/**
 * 录制音频
 */
public class AudioMediaRecorder {

    /**
     * Volatile because the recording thread assigns it while stop reads and clears it from the
     * caller's thread.
     */
    private volatile MediaRecorder mediarecorder = null;
    private static final String RECORD_DIR = PathUtil.APP_VIDEO_SAVE_PATH;//录音存储地址
    private RecorderThread recorderThread = null;
    /**
     * Assigned only while null and never cleared, so every later recording on this instance reuses
     * the first path.
     */
    private String recordFilePath;

    public void recorderStart() {
        recorderThread = new RecorderThread();
        recorderThread.start();
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    class RecorderThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                if(recordFilePath == null) {
                    // A clock reading of 1234 ms, for example, gives RECORD_DIR + "1234.aac".
                    recordFilePath = RECORD_DIR + System.currentTimeMillis() + ".aac";
                }
                com.kk.alvilio.utils.Log.d("audio recordFilePath:" + recordFilePath);
                File file = new File(recordFilePath);
                // A recorder still held here is reused; stop nulls the field, so a new one is
                // built after each stop.
                if(mediarecorder == null)
                    mediarecorder = new MediaRecorder();
                mediarecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediarecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);  //输出格式，必须在setOutputFile之前setOutputFormat
                mediarecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);      // 录入的音频编码(压缩)方式，必须在setOutputFormat之后
                mediarecorder.setOutputFile(file.getAbsolutePath());
                mediarecorder.setAudioEncodingBitRate(64000);
                mediarecorder.setAudioSamplingRate(44100);
                // Tries stereo first and falls back to mono if the call throws.
                try {
                    mediarecorder.setAudioChannels(2);
                }
                catch (Exception e) {
                    mediarecorder.setAudioChannels(1);
                }

                mediarecorder.prepare();
                mediarecorder.start();
                com.kk.alvilio.utils.Log.d("Thread start voice...");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void stop() {
        // Reads the volatile field once, so the calls below all act on the same instance.
        MediaRecorder recorder = mediarecorder;
        if (recorder == null) {
            return;
        }
        mediarecorder = null;
        // Exceptions from stopping are printed and swallowed so that reset and release still run.
        try {
            recorder.stop();
        }
        catch (IllegalStateException e) {
            e.printStackTrace();
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // These run even if stop() threw. The field was nulled above, so the next start builds a
        // fresh MediaRecorder.
        recorder.reset();
        recorder.release();
    }
}
