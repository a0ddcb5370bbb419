package com.kk.alvilio.activity.publicclass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.Util;
import com.kk.alvilio.utils.record.ScreenRecorder;
import com.kk.alvilio.view.ScreenWebView;
import com.kk.alvilio.view.widget.MarkerProgressBar;
import com.alvilio.baselibs.model.bean.RecordInfoGsonBean;
import com.alvilio.baselibs.web.WebViewJavaScriptFunction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 公开课回放. Opened from the playback list with "record_info" (RecordInfoGsonBean), "lessonId" and
 * "periodId". It works like the other replays: the whiteboard server's replay page plays the
 * recordings, the bars are toggled by PublicClassPlaybackActivity$5 and hidden by $4, the loading
 * layer takes taps through $6, and the record button records a clip to save or share. Its own
 * listeners are named inner classes, so no anonymous class takes one of those names.
 */
public class PublicClassPlaybackActivity extends BaseActivity {

    private static final String TAG_PLAY_END = "playEnd";
    /**
     * A clip is at most MAX_RECORD_SECONDS long; one shorter than MIN_RECORD_SECONDS is dropped.
     */
    private static final int MAX_RECORD_SECONDS = 60;
    private static final int MIN_RECORD_SECONDS = 5;

    ScreenWebView webView;
    TextView loadingTextView;
    LinearLayout endLayout;
    LinearLayout exitLayout;
    LinearLayout playbackLayout;
    RelativeLayout backLayout;
    TextView titleView;
    LinearLayout mengcengLayout;
    RelativeLayout headLayout;
    RelativeLayout bottomLayout;
    LinearLayout clickLayout;
    ImageView playView;
    ImageView contentDefaultView;
    ImageView teacherDefaultView;
    ImageView recordBtn;
    TextView recordTip;
    MarkerProgressBar recordProgressbar;

    Handler handler = new Handler();
    boolean isLayoutVisible = true;
    ScreenRecorder screenRecorder;

    private RecordInfoGsonBean recordInfo;
    private int periodId;
    private int lessonId;
    private boolean isPaused;
    private boolean loadFailed;
    private int recordSeconds;
    private Runnable hideRunnable;

    private final Runnable recordTick = new RecordTick();

    public PublicClassPlaybackActivity() {
        super(R.layout.activity_public_class_playback);
    }

    @Override
    protected void initExtras() {
        recordInfo = (RecordInfoGsonBean) getIntent().getSerializableExtra("record_info");
        periodId = getIntent().getIntExtra("periodId", 0);
        lessonId = getIntent().getIntExtra("lessonId", 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        titleView.setText(R.string.playback_title);
        loadingTextView.setText(R.string.playback_loading);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new ReplayClient());
        webView.addJavascriptInterface(new ReplayFunction(), "android");
        mengcengLayout.setOnClickListener(new PublicClassPlaybackActivity$6(this));
        recordProgressbar.setMax(MAX_RECORD_SECONDS);
        hideRecordTip();
    }

    @Override
    protected void initListener() {
        hideRunnable = new PublicClassPlaybackActivity$4(this);
        clickLayout.setOnClickListener(new PublicClassPlaybackActivity$5(this, hideRunnable));
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        playView.setOnClickListener(buttonClickListener);
        recordBtn.setOnClickListener(buttonClickListener);
        handler.postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void loadData() {
        webView.loadUrl(getReplayUrl());
    }

    private String getReplayUrl() {
        StringBuilder url = new StringBuilder(ApiConfig.getWhiteBoardUrl(this));
        url.append(url.indexOf("?") < 0 ? "?" : "&");
        url.append("periodId=").append(periodId).append("&lessonId=").append(lessonId)
                .append("&userId=").append(CommCache.getUserInfo().getUserId());
        if (recordInfo != null && recordInfo.getLessonRecord() != null) {
            url.append("&studentVideo=").append(encode(recordInfo.getLessonRecord().getStudentVideo().getVideoUrl()))
                    .append("&teacherVideo=").append(encode(recordInfo.getLessonRecord().getTeacherVideo().getVideoUrl()));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * From the end layer: watch the replay again.
     */
    void playbackVideos() {
        endLayout.setVisibility(View.GONE);
        loadFailed = false;
        isPaused = false;
        playView.setImageResource(R.drawable.playback_pause);
        webView.loadUrl(getReplayUrl());
    }

    void finishActivity() {
        finish();
    }

    void backActivity() {
        finish();
    }

    void hideRecordTip() {
        recordTip.setVisibility(View.GONE);
    }

    private void startRecord() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Util.showToast(this, R.string.video_record_not_supported);
            return;
        }
        screenRecorder = new ScreenRecorder(this);
        screenRecorder.setRecordListener(new RecordListener());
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
            Util.showToast(this, R.string.video_record_too_short);
        } else {
            new RecordShareOptionDialog(this, path, periodId).show();
        }
        resetRecord();
    }

    private void resetRecord() {
        recordProgressbar.removeCallbacks(recordTick);
        recordProgressbar.setVisibility(View.GONE);
        recordBtn.setImageResource(R.drawable.playback_record);
        hideRecordTip();
        handler.postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (screenRecorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            screenRecorder.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (screenRecorder != null) {
            screenRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        recordProgressbar.removeCallbacks(recordTick);
        // A recording still running when the screen closes is thrown away.
        if (screenRecorder != null && screenRecorder.isRecording() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            screenRecorder.stop();
            screenRecorder.clearOutputFile();
        }
        webView.destroy();
        super.onDestroy();
    }

    class RecordTick implements Runnable {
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
    }

    class ReplayClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!loadFailed) {
                mengcengLayout.setVisibility(View.GONE);
                contentDefaultView.setVisibility(View.GONE);
                teacherDefaultView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                loadFailed = true;
                loadingTextView.setText(R.string.playback_load_failed);
            }
        }
    }

    /**
     * What the replay page calls as window.android; its calls arrive on a background thread.
     */
    class ReplayFunction implements WebViewJavaScriptFunction, Runnable {
        @JavascriptInterface
        @Override
        public void onJsFunctionCalled(String tag) {
            if (TAG_PLAY_END.equals(tag)) {
                runOnUiThread(this);
            }
        }

        @Override
        public void run() {
            endLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Play/pause and the record button.
     */
    class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v == playView) {
                isPaused = !isPaused;
                webView.loadUrl(isPaused ? "javascript:pause()" : "javascript:play()");
                playView.setImageResource(isPaused ? R.drawable.playback_play : R.drawable.playback_pause);
            } else if (screenRecorder != null && screenRecorder.isRecording()) {
                stopRecord();
            } else {
                startRecord();
            }
        }
    }

    class RecordListener implements ScreenRecorder.RecordListener {
        @Override
        public void onRecordStart() {
            handler.removeCallbacks(hideRunnable);
            headLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            isLayoutVisible = true;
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
            Util.showToast(PublicClassPlaybackActivity.this, errorCode == ScreenRecorder.ERROR_NO_ENOUGH_SPACE
                    ? R.string.video_record_no_space : R.string.video_record_failed);
            resetRecord();
        }
    }
}
