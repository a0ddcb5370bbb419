/*
 * Plays a public-class replay in a web view and lays the app's controls over it. loadData loads
 * getReplayUrl, which adds the period, lesson, user and, when record info is present, both encoded
 * video URLs to the whiteboard address. ReplayClient lifts the loading layer once the page
 * finishes unless loadFailed was set. The page reports its end through ReplayFunction, which shows
 * the end layer, and playbackVideos reloads the same URL. hideRunnable, the tap handler on
 * clickLayout and RecordBars share isLayoutVisible and the handler's queue, while a running
 * screenRecorder blocks the tap toggle and ReplayClipRecorder receives the activity's result and
 * permission callbacks.
 */
package com.kk.alvilio.activity.publicclass;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.kk.alvilio.activity.playback.ReplayClipRecorder;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.record.ScreenRecorder;
import com.kk.alvilio.view.ScreenWebView;
import com.kk.alvilio.view.widget.MarkerProgressBar;
import com.alvilio.baselibs.model.bean.RecordInfoGsonBean;
import com.alvilio.baselibs.web.WebViewJavaScriptFunction;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 公开课回放. Opened from the playback list with "record_info" (RecordInfoGsonBean), "lessonId" and
 * "periodId". It works like the other replays: the whiteboard server's replay page plays the
 * recordings, a tap toggles the bars, which hide themselves again after five seconds, the loading
 * layer takes taps, and the record button records a clip to save or share.
 */
public class PublicClassPlaybackActivity extends BaseActivity {

    /**
     * The tag the page sends when the replay ends; ReplayFunction ignores every other tag.
     */
    private static final String TAG_PLAY_END = "playEnd";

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
    /**
     * True at start because the bars begin visible; the first auto-hide is queued in initListener.
     */
    boolean isLayoutVisible = true;
    /**
     * Set from clipRecorder.toggle and read by the tap handler, which leaves the bars alone while
     * this reports recording.
     */
    ScreenRecorder screenRecorder;

    private RecordInfoGsonBean recordInfo;
    private int periodId;
    private int lessonId;
    /**
     * Tracks the play state as last set from this side; the page is never asked for its own state.
     */
    private boolean isPaused;
    /**
     * Set by a load error and read in onPageFinished, which still runs after an error, so the
     * failure text stays visible.
     */
    private boolean loadFailed;
    private ReplayClipRecorder clipRecorder;
    /**
     * A single instance, so removeCallbacks cancels exactly the queued auto-hide.
     */
    private Runnable hideRunnable;

    public PublicClassPlaybackActivity() {
        super(R.layout.activity_public_class_playback);
    }

    @Override
    protected void initExtras() {
        recordInfo = (RecordInfoGsonBean) getIntent().getSerializableExtra("record_info");
        // Both ids default to 0 when absent and go into the replay URL unchanged.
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
        // Lets the page start the videos without a user tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new ReplayClient());
        // The page reaches ReplayFunction as window.android.
        webView.addJavascriptInterface(new ReplayFunction(), "android");
        // A click listener makes the loading layer consume taps, so they do not reach the views
        // beneath it while the replay loads.
        mengcengLayout.setOnClickListener(new View.OnClickListener() {
            /**
             * Enter and exit stay paired so the instrumentation records a complete click.
             */
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The recorder drives the record button, tip and progress bar itself, and uses RecordBars
        // to hold the bars open.
        clipRecorder = new ReplayClipRecorder(this, periodId, recordBtn, recordTip, recordProgressbar, new RecordBars());
        // The record tip starts hidden.
        hideRecordTip();
    }

    @Override
    protected void initListener() {
        hideRunnable = new Runnable() {
            /**
             * Auto-hide hides both bars and the record tip, and clears the flag so the next tap shows
             * them again.
             */
            @Override
            public void run() {
                headLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                isLayoutVisible = false;
                hideRecordTip();
            }
        };
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // While recording, taps leave the controls as they are. The exit call still runs
                // before returning, keeping the instrumentation paired.
                if ((screenRecorder != null)
                        && (screenRecorder.isRecording())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Only this auto-hide runnable is cancelled. Other handler work stays queued.
                handler.removeCallbacks(hideRunnable);
                if (isLayoutVisible) {
                    headLayout.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    isLayoutVisible = false;
                    hideRecordTip();
                } else {
                    headLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    isLayoutVisible = true;
                    // The controls hide themselves again after 5000 ms unless another tap comes
                    // first.
                    handler.postDelayed(hideRunnable, 5000);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ButtonClickListener buttonClickListener = new ButtonClickListener();
        playView.setOnClickListener(buttonClickListener);
        recordBtn.setOnClickListener(buttonClickListener);
        // First auto-hide: the bars shown at start disappear after 5000 ms unless a tap cancels
        // it.
        handler.postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void loadData() {
        webView.loadUrl(getReplayUrl());
    }

    private String getReplayUrl() {
        StringBuilder url = new StringBuilder(ApiConfig.getWhiteBoardUrl(this));
        // A base with no '?' gets '?periodId=5&lessonId=7&userId=…', while a base that already has
        // a query gets '&periodId=5…'.
        url.append(url.indexOf("?") < 0 ? "?" : "&");
        url.append("periodId=").append(periodId).append("&lessonId=").append(lessonId)
                .append("&userId=").append(CommCache.getUserInfo().getUserId());
        // Without record info or its lesson record, the video parameters are left out.
        if (recordInfo != null && recordInfo.getLessonRecord() != null) {
            url.append("&studentVideo=").append(encode(recordInfo.getLessonRecord().getStudentVideo().getVideoUrl()))
                    .append("&teacherVideo=").append(encode(recordInfo.getLessonRecord().getTeacherVideo().getVideoUrl()));
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // A null URL becomes an empty parameter; UTF-8 is always supported, so the catch
            // exists only to satisfy the checked exception.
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
        // Clearing loadFailed lets onPageFinished hide the loading layer after this reload, and
        // the pause icon matches a fresh replay that is playing.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        clipRecorder.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        clipRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Clears all queued work, including the auto-hide, so nothing touches the views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        // The recorder is released before the web view is destroyed.
        clipRecorder.release();
        webView.destroy();
        super.onDestroy();
    }

    class ReplayClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Because onPageFinished runs even after a failed load, the layer and default pictures
            // are removed only when no error was seen.
            if (!loadFailed) {
                mengcengLayout.setVisibility(View.GONE);
                contentDefaultView.setVisibility(View.GONE);
                teacherDefaultView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of resources inside the page are ignored; only a failure of the page itself
            // marks the load as failed.
            if (request.isForMainFrame()) {
                loadFailed = true;
                loadingTextView.setText(R.string.playback_load_failed);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Older platforms call this overload, and it sets the same failure state without a
            // main-frame check.
            loadFailed = true;
            loadingTextView.setText(R.string.playback_load_failed);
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
                // Handed to the UI thread because views may only be changed there.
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
                // Drives the page through its own pause() and play() functions; the icon then
                // shows what the next tap will do, so a paused replay shows the play icon.
                webView.loadUrl(isPaused ? "javascript:pause()" : "javascript:play()");
                playView.setImageResource(isPaused ? R.drawable.playback_play : R.drawable.playback_pause);
            } else {
                // The only other view with this listener is the record button; the returned
                // recorder is kept so taps on clickLayout can check whether it is recording.
                screenRecorder = clipRecorder.toggle();
            }
        }
    }

    /**
     * While a clip is recorded the bars stay up; afterwards they hide after the usual delay.
     */
    class RecordBars implements ReplayClipRecorder.Bars {
        @Override
        public void show() {
            // Cancels a pending auto-hide so the bars cannot vanish in the middle of a clip.
            handler.removeCallbacks(hideRunnable);
            headLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            isLayoutVisible = true;
        }

        @Override
        public void hideLater() {
            // Queues the usual 5000 ms hide once recording is over.
            handler.postDelayed(hideRunnable, 5000L);
        }
    }
}
