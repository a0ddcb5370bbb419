/*
 * Plays back a group lesson in a WebView that loads the whiteboard replay page, with overlay bars,
 * a pause and play button and clip recording. initExtras reads the record info and the ids,
 * initView configures the WebView, its error handling and the JavaScript bridge named "android",
 * initListener wires the controls and schedules the first hide of the bars after five seconds, and
 * loadData loads the address built by getReplayUrl. loadFailed keeps the loading layer up after an
 * error, and isPaused drives both the script call and the button icon. ReplayClipRecorder handles
 * recording and receives the activity and permission results, while RecordBars lets it keep the
 * bars up during a recording.
 */
package com.kk.alvilio.activity.playback;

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
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.record.ScreenRecorder;
import com.kk.alvilio.view.ScreenWebView;
import com.kk.alvilio.view.widget.MarkerProgressBar;
import com.alvilio.baselibs.model.bean.RecordInfoGsonBean;
import com.alvilio.baselibs.model.bean.RecordInfoRestfulGsonBean;
import com.alvilio.baselibs.web.WebViewJavaScriptFunction;

/**
 * 小班课回放. Opened from the playback list with "record_info" (RecordInfoRestfulGsonBean, or
 * RecordInfoGsonBean when the lesson's recording came from the one-to-one call), "lessonId" and
 * "periodId". It works like PlayBackActivity: the whiteboard server's replay page plays the class
 * recording, the bars are toggled by GroupPlayBackToggleClickListener and hidden by
 * GroupPlayBackHideRunnable, and the record button records a clip to save or share.
 */
public class GroupPlayBackActivity extends BaseActivity {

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
    ImageView recordBtn;
    TextView recordTip;
    MarkerProgressBar recordProgressbar;

    /**
     * Runs the bar-hiding runnable; every pending callback is removed in onDestroy.
     */
    Handler handler = new Handler();
    boolean isLayoutVisible = true;
    /**
     * Holds whatever the clip recorder's toggle returned on the last tap of the record button.
     */
    ScreenRecorder screenRecorder;

    /**
     * Typed as Object because it holds one of two bean types; getReplayUrl tells them apart with
     * instanceof.
     */
    private Object recordInfo;
    private int periodId;
    private int lessonId;
    private boolean isPaused;
    /**
     * Set by either error callback and cleared only by playbackVideos; while true, a finished page
     * load does not remove the loading layer.
     */
    private boolean loadFailed;
    private ReplayClipRecorder clipRecorder;
    private Runnable hideRunnable;

    public GroupPlayBackActivity() {
        super(R.layout.activity_group_play_back);
    }

    @Override
    protected void initExtras() {
        recordInfo = getIntent().getSerializableExtra("record_info");
        // Missing extras give ids of 0 and a null recordInfo, which builds an address with no
        // media parameters.
        periodId = getIntent().getIntExtra("periodId", 0);
        lessonId = getIntent().getIntExtra("lessonId", 0);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        titleView.setText(R.string.playback_title);
        loadingTextView.setText(R.string.playback_loading);
        // JavaScript is needed both for the bridge below and for the javascript:pause() and
        // javascript:play() calls.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the replay page start its media without a tap inside the page.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load, so the loading layer and default
                // image are removed only when no error was recorded.
                if (!loadFailed) {
                    mengcengLayout.setVisibility(View.GONE);
                    contentDefaultView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a main-frame error marks the load as failed; a failing image or script
                // inside the page is ignored.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    loadingTextView.setText(R.string.playback_load_failed);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The older overload, used on platforms that lack the request-based one, treats
                // every error as a failed load.
                loadFailed = true;
                loadingTextView.setText(R.string.playback_load_failed);
            }
        });
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @JavascriptInterface
            @Override
            public void onJsFunctionCalled(final String tag) {
                // Bridge methods run on a WebView thread rather than the main thread, so the view
                // change is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the end tag is handled; any other tag from the page is ignored.
                        if (PlayBackActivity.TAG_PLAY_END.equals(tag)) {
                            endLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, "android");
        mengcengLayout.setOnClickListener(new GroupPlayBackEmptyClickListener(this));
        // The recorder receives the record button, tip and progress bar, along with RecordBars so
        // it can pin and release the overlay bars.
        clipRecorder = new ReplayClipRecorder(this, periodId, recordBtn, recordTip, recordProgressbar, new RecordBars());
        // The record tip starts hidden.
        hideRecordTip();
    }

    @Override
    protected void initListener() {
        hideRunnable = new GroupPlayBackHideRunnable(this);
        clickLayout.setOnClickListener(new GroupPlayBackToggleClickListener(this, hideRunnable));
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first, so the first tap sends pause() and shows the play
                // icon, and the next tap sends play() and shows the pause icon.
                isPaused = !isPaused;
                webView.loadUrl(isPaused ? "javascript:pause()" : "javascript:play()");
                playView.setImageResource(isPaused ? R.drawable.playback_play : R.drawable.playback_pause);
            }
        });
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorder decides whether this tap starts or stops a clip; the activity only
                // keeps the recorder it returns.
                screenRecorder = clipRecorder.toggle();
            }
        });
        // The bars hide on their own five seconds after the listeners are set up, unless the
        // toggle listener or RecordBars changes that.
        handler.postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void loadData() {
        webView.loadUrl(getReplayUrl());
    }

    private String getReplayUrl() {
        StringBuilder url = new StringBuilder(ApiConfig.getWhiteBoardUrl(this));
        // A base address without "?" gets "?periodId=..." appended, and one that already has a
        // query gets "&periodId=..." instead.
        url.append(url.indexOf("?") < 0 ? "?" : "&");
        url.append("periodId=").append(periodId).append("&lessonId=").append(lessonId)
                .append("&userId=").append(CommCache.getUserInfo().getUserId());
        // A RecordInfoRestfulGsonBean adds one encoded recordUrl, while a RecordInfoGsonBean adds
        // encoded student and teacher video addresses; any other value, or a bean without data,
        // adds no media parameter.
        if (recordInfo instanceof RecordInfoRestfulGsonBean && ((RecordInfoRestfulGsonBean) recordInfo).getData() != null) {
            url.append("&recordUrl=").append(PlayBackActivity.encode(((RecordInfoRestfulGsonBean) recordInfo).getData().getRecordUrl()));
        } else if (recordInfo instanceof RecordInfoGsonBean && ((RecordInfoGsonBean) recordInfo).getLessonRecord() != null) {
            RecordInfoGsonBean.LessonRecordBean record = ((RecordInfoGsonBean) recordInfo).getLessonRecord();
            url.append("&studentVideo=").append(PlayBackActivity.encode(record.getStudentVideo().getVideoUrl()))
                    .append("&teacherVideo=").append(PlayBackActivity.encode(record.getTeacherVideo().getVideoUrl()));
        }
        return url.toString();
    }

    /**
     * From the end layer: watch the replay again.
     */
    void playbackVideos() {
        // Resets the screen to a fresh start: the end layer is hidden, loadFailed is cleared so
        // the next finished load removes the loading layer, and the icon goes back to pause to
        // match a playing replay.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the clip recorder without filtering by request code.
        clipRecorder.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        clipRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Pending hides are removed first so none runs after the views are torn down, and the
        // recorder is released before the WebView is destroyed.
        handler.removeCallbacksAndMessages(null);
        clipRecorder.release();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * While a clip is recorded the bars stay up; afterwards they hide after the usual delay.
     */
    class RecordBars implements ReplayClipRecorder.Bars {
        @Override
        public void show() {
            // Cancels any pending hide before showing the bars, so they stay up for as long as the
            // clip is recording.
            handler.removeCallbacks(hideRunnable);
            headLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            isLayoutVisible = true;
        }

        @Override
        public void hideLater() {
            // Schedules the same five-second hide that initListener uses, once recording ends.
            handler.postDelayed(hideRunnable, 5000L);
        }
    }
}
