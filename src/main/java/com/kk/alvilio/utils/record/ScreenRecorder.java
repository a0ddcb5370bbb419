/*
 * Records the screen together with microphone audio into an MP4 file, driven by callbacks that the
 * host Activity must forward. requestPermission asks for any missing storage or audio permissions,
 * and onRequestPermissionsResult then launches the system screen-capture consent. When consent
 * comes back through onActivityResult, initMediaRecorder picks the output file, checks free space,
 * derives the video size, prepares the MediaRecorder and mirrors the screen onto its surface
 * through a VirtualDisplay, and then recording starts. Failures reach the RecordListener as error
 * codes. destroy releases the recorder, the display and the projection.
 */
package com.kk.alvilio.utils.record;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;

import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.PathUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.utils.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 录屏
 */
public class ScreenRecorder {

    /**
     * The fixed side of the video in pixels; initMediaRecorder scales the other side from the
     * screen's aspect ratio.
     */
    public static final int RECORD_WIDTH = 540;//录屏分辨率
    /**
     * 100 * 1024 * 1024 = 104,857,600, compared against Util.getUsableSpace of the cache folder.
     */
    public static final int MIN_SPACE = 100 * 1024 * 1024;//至少100M剩余空间才可以录屏

    /**
     * These codes reach RecordListener.onError, but the recorder's error listener also forwards
     * raw MediaRecorder "what" values through the same callback.
     */
    public static final int ERROR_CREATE_FOLDER = 1;
    public static final int ERROR_NO_ENOUGH_SPACE = 2;
    public static final int ERROR_PERMISSION_DENIED = 3;
    public static final int ERROR_INIT_FAILED = 4;


    private MediaRecorder mediaRecorder;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;

    private Context context;
    private MediaProjectionManager mediaProjectionManager;

    private String outputFilePath;


    /**
     * Runtime permissions checked before the capture consent, which is asked for separately.
     */
    private String[] permissionsArray = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    /**
     * REQUEST_CODE_RECORD tags the capture consent result; REQUEST_CODE_PERMISSION tags the
     * runtime permission request.
     */
    public static final int REQUEST_CODE_RECORD = 10;
    public static final int REQUEST_CODE_SDCARD = 11;
    public static final int REQUEST_CODE_MIC = 12;
    public static final int REQUEST_CODE_PERMISSION = 13;


    public interface RecordListener {

        public void onRecordStart();

        public void onError(int errorCode);
    }

    private RecordListener recordListener;

    /**
     * The context must be an Activity, because the permission and consent requests cast it to one.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ScreenRecorder(Context context) {
        this.context = context;
        mediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    public void setRecordListener(RecordListener recordListener) {
        this.recordListener = recordListener;
    }

    /**
     * A non-null recorder counts as recording; destroy clears it.
     */
    public boolean isRecording() {
        return mediaRecorder != null;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void requestPermission() {
        // Collects only the permissions not yet granted; if none are missing, it goes straight to
        // the capture consent.
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissionsArray) {
            if (!PermissionUtils.permissionChecks(context, permission)) {
                permissionList.add(permission);
            }
        }
        if (permissionList.size() > 0) {
            String[] permission = permissionList.toArray(new String[permissionList.size()]);
            // The answer comes back through onRequestPermissionsResult with
            // REQUEST_CODE_PERMISSION.
            PermissionUtils.permissionChecksRequest((Activity) context, permission, REQUEST_CODE_PERMISSION);
        } else {
            requestRecordPermission();
        }


    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void requestRecordPermission() {
        // Shows the system consent dialog; the Activity must pass the result to onActivityResult,
        // where it arrives with REQUEST_CODE_RECORD.
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        ((Activity) context).startActivityForResult(captureIntent, REQUEST_CODE_RECORD);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_RECORD) {
            if (resultCode == Activity.RESULT_OK) {
                int result = initMediaRecorder(resultCode, data);
                // A non-zero code has already been reported to the listener inside
                // initMediaRecorder.
                if (result != 0) {
                    return;
                }
                // If start throws, everything set up so far is torn down before ERROR_INIT_FAILED
                // is reported.
                try {
                    mediaRecorder.start();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    destroy();
                    onError(ERROR_INIT_FAILED);
                    return;
                }
                if (recordListener != null) {
                    recordListener.onRecordStart();
                }
                Log.i("mediarecorder start");

            } else {
                // Any result other than RESULT_OK is treated as the user refusing capture.
                onError(ERROR_PERMISSION_DENIED);
            }
        }
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array skips the whole block, so neither the consent dialog nor an error
        // follows. For [GRANTED, DENIED, GRANTED], the loop sets false at index 1, logs it and
        // breaks.
        boolean isAllGranted = false;
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                if (grantResults.length > 0) {
                    for (int index = 0; index < grantResults.length; index++) {
                        int result = grantResults[index];
                        String Permission = permissions[index];
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            isAllGranted = true;
                        } else {
                            isAllGranted = false;
                            com.kk.alvilio.utils.Log.e(Permission + " denied");
                            break;
                        }
                    }

                    if (isAllGranted) {
                        requestRecordPermission();
                    } else {
                        onError(ERROR_PERMISSION_DENIED);
                    }
                }
                break;
        }
    }


    /**
     * Deletes the most recent output file; failures are only printed.
     */
    public void clearOutputFile() {
        if (outputFilePath == null) {
            return;
        }
        try {
            File file = new File(outputFilePath);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void stop() {
        destroy();
    }

    /**
     * Returns 0 or an error code. outputFilePath is replaced before the space check, so it changes
     * even when the result is ERROR_NO_ENOUGH_SPACE.
     */
    private int getSavePath() {
        String path = PathUtil.APP_VIDEO_CACHE_PATH;

        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return ERROR_CREATE_FOLDER;
            }
        }
        outputFilePath = path + System.currentTimeMillis() + ".mp4";
        com.kk.alvilio.utils.Log.d("ScreenRecordManager", "freespace=" + Util.getUsableSpace(dir));

        if (Util.getUsableSpace(new File(path)) < MIN_SPACE) {
            return ERROR_NO_ENOUGH_SPACE;
        }
        return 0;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int initMediaRecorder(int resultCode, Intent data) {
        int code = getSavePath();
        if (code != 0) {
            onError(code);
            return code;
        }

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        CamcorderProfile profile;
        boolean  isVideoSizeRotated = false;
        // The profile serves only to set isVideoSizeRotated: true when the profile frame and the
        // screen differ in which side is longer. It stays false if neither profile exists.
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P) || CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW)) {
            if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_480P);
            } else {
                profile = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
            }
            if (profile != null && profile.videoFrameWidth > 0) {
                isVideoSizeRotated = (profile.videoFrameWidth > profile.videoFrameHeight && displayMetrics.widthPixels < displayMetrics.heightPixels)
                        || (profile.videoFrameWidth < profile.videoFrameHeight && displayMetrics.widthPixels > displayMetrics.heightPixels);

            }
        }
        // Masking with ~3 rounds down to a multiple of 4. Portrait 1080x1920, not rotated: width
        // 540, height 540*1920/1080 = 960. Same screen, rotated: height 540, width 540*1080/1920 =
        // 303, masked to 300.
        int width = RECORD_WIDTH, height = RECORD_WIDTH;
        if (isVideoSizeRotated) {
            if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
                height = (width * displayMetrics.heightPixels / displayMetrics.widthPixels) & ~3;
            } else {
                width = (height * displayMetrics.widthPixels / displayMetrics.heightPixels) & ~3;
            }
        } else {
            if (displayMetrics.widthPixels < displayMetrics.heightPixels) {
                height = (width * displayMetrics.heightPixels / displayMetrics.widthPixels) & ~3;
            } else {
                width = (height * displayMetrics.widthPixels / displayMetrics.heightPixels) & ~3;
            }
        }

        // The recorder must be prepared before its surface can be handed to the virtual display.
        if (!initPlayer(width, height)) {
            onError(ERROR_INIT_FAILED);
            return ERROR_INIT_FAILED;
        }
        // The projection is built from the consent result, and the virtual display, sized like the
        // video at screen density, draws the mirrored screen into the recorder's input surface.
        mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        //开启一个虚拟界面

        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecorder-display",
                width, height, displayMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);

        return 0;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private boolean initPlayer(int width, int height) {
        try {
            // Calls follow the order MediaRecorder needs: sources, output format, output file,
            // then size and encoders, then prepare.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);//注意顺序   MediaRecorder音视频源设置的顺序必须是：Audio >= Video >= OutputFormat
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(outputFilePath);

            mediaRecorder.setVideoSize(width, height);
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            // Tries stereo first and falls back to mono if the call throws.
            try {
                mediaRecorder.setAudioChannels(2);
            }
            catch (Exception ex) {
                mediaRecorder.setAudioChannels(1);
            }
            mediaRecorder.setAudioEncodingBitRate(64000);
            mediaRecorder.setAudioSamplingRate(44100);

            // 2 * 1024 * 1024 = 2,097,152 bits per second of video at 30 frames per second.
            mediaRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);//比特率
            mediaRecorder.setVideoFrameRate(30);
            mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
                    com.kk.alvilio.utils.Log.d("mediaRecorder", "what=" + what);
                }
            });
            // On a recorder error, stop tears everything down and the raw "what" value is passed
            // on to the listener.
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mediaRecorder, int what, int extra) {
                    Log.d("mediaRecorder", "what=" + what);
                    stop();
                    ScreenRecorder.this.onError(what);

                }
            });
            // Only an IOException from prepare is caught here and turned into false.
            mediaRecorder.prepare();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Does nothing when no listener is set.
     */
    private void onError(int errorCode) {
        if (recordListener != null) {
            recordListener.onError(errorCode);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void destroy() {
        com.kk.alvilio.utils.Log.i("ScreenRecorder onDestroy");
        if (mediaRecorder != null) {
            mediaRecorder.setOnErrorListener(null);
            mediaRecorder.setOnInfoListener(null);
            try {
                mediaRecorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }


}
