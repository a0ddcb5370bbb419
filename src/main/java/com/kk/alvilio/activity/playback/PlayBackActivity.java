/*
 * Shows the whiteboard server's replay page in a WebView and wraps it with native controls.
 * loadData builds the replay URL from the extras, the user id and the encoded video URLs. The
 * WebViewClient removes the loading layer once the page loads, unless a main-frame error set
 * loadFailed, in which case a tap on the layer retries. Play and pause are sent to the page as
 * javascript: URLs, and the page reports back through the interface named "android". Clip
 * recording is handed to ReplayClipRecorder, which gets its permission results through this
 * activity and keeps the bars up through RecordBars.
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
import com.kk.alvilio.view.NoTouchWebView;
import com.kk.alvilio.view.WhiteBoardImageView;
import com.kk.alvilio.view.widget.MarkerProgressBar;
import com.alvilio.baselibs.model.bean.RecordInfoGsonBean;
import com.alvilio.baselibs.web.WebViewJavaScriptFunction;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 一对一课程回放. Opened from the playback list with "record_info" (RecordInfoGsonBean), "lessonId"
 * and "periodId". The replay page of the whiteboard server plays the student's and the teacher's
 * recordings together with the board; it calls back "playEnd" when the replay is over. The bars
 * show on a tap and hide after five seconds. The record button records the screen for up to a
 * minute and then offers to save or share the clip.
 */
public class PlayBackActivity extends BaseActivity {

    /**
     * The tag the page passes to onJsFunctionCalled when the replay ends; other tags are ignored.
     */
    static final String TAG_PLAY_END = "playEnd";

    NoTouchWebView webView;
    TextView loadingTextView;
    LinearLayout endLayout;
    LinearLayout exitLayout;
    LinearLayout playbackLayout;
    RelativeLayout backLayout;
    TextView titleView;
    LinearLayout mengcengLayout;
    LinearLayout headLayout;
    RelativeLayout bottomLayout;
    LinearLayout clickLayout;
    ImageView playView;
    WhiteBoardImageView boardImageView;
    ImageView recordBtn;
    TextView recordTip;
    MarkerProgressBar recordProgressbar;

    Handler handler = new Handler();
    boolean isLayoutVisible = true;
    /**
     * The recorder returned by the last record tap, or null before the first one. The tap on
     * clickLayout reads it to leave the bars alone while a clip is recording.
     */
    ScreenRecorder screenRecorder;

    private RecordInfoGsonBean recordInfo;
    private int periodId;
    private int lessonId;
    /**
     * Tracks the state last sent to the page; the page is not queried for its own state.
     */
    private boolean isPaused;
    /**
     * onPageFinished still runs after a failed load, so this flag keeps the loading layer and its
     * failure text up. Each reload clears it.
     */
    private boolean loadFailed;
    private ReplayClipRecorder clipRecorder;
    private Runnable hideRunnable;

    public PlayBackActivity() {
        super(R.layout.activity_play_back);
    }

    @Override
    protected void initExtras() {
        recordInfo = (RecordInfoGsonBean) getIntent().getSerializableExtra("record_info");
        // Missing ids default to 0 and still go into the replay URL.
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
        // Lets the page start its videos without a tap inside the WebView.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!loadFailed) {
                    mengcengLayout.setVisibility(View.GONE);
                    boardImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failures of images or scripts inside the page are ignored; only a failure of the
                // page itself counts as a failed load.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    loadingTextView.setText(R.string.playback_load_failed);
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Older platforms call this overload instead, and it gives no request to filter
                // by.
                loadFailed = true;
                loadingTextView.setText(R.string.playback_load_failed);
            }
        });
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @JavascriptInterface
            @Override
            public void onJsFunctionCalled(final String tag) {
                // Methods of a JavaScript interface run on a WebView background thread, so the
                // view change is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TAG_PLAY_END.equals(tag)) {
                            endLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, "android");
        // Needs periodId from initExtras and the bound record views, so it is built here rather
        // than as a field.
        clipRecorder = new ReplayClipRecorder(this, periodId, recordBtn, recordTip, recordProgressbar, new RecordBars());
        // The tip starts hidden; it shows only while a clip is recorded.
        hideRecordTip();
    }

    @Override
    protected void initListener() {
        hideRunnable = new Runnable() {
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
            public void onClick(View v) {
                // While recording the bars stay as they are.
                if (screenRecorder != null && screenRecorder.isRecording()) {
                    return;
                }
                // Only the pending auto-hide is dropped. If the bars are up, the tap hides them at
                // once through the same runnable.
                handler.removeCallbacks(hideRunnable);
                if (isLayoutVisible) {
                    hideRunnable.run();
                } else {
                    headLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.VISIBLE);
                    isLayoutVisible = true;
                    handler.postDelayed(hideRunnable, 5000L);
                }
            }
        });
        playView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPaused = !isPaused;
                // Calls the page's pause() or play() function; the icon then shows the action the
                // next tap will perform.
                webView.loadUrl(isPaused ? "javascript:pause()" : "javascript:play()");
                playView.setImageResource(isPaused ? R.drawable.playback_play : R.drawable.playback_pause);
            }
        });
        recordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenRecorder = clipRecorder.toggle();
            }
        });
        // The first auto-hide, counted from when the listeners are set.
        handler.postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void loadData() {
        webView.loadUrl(getReplayUrl());
    }

    private String getReplayUrl() {
        StringBuilder url = new StringBuilder(ApiConfig.getWhiteBoardUrl(this));
        // Adds "?" when the base has no query yet and "&" otherwise. With periodId 3 and lessonId
        // 7, a bare base gets "?periodId=3&lessonId=7&userId=…".
        url.append(url.indexOf("?") < 0 ? "?" : "&");
        url.append("periodId=").append(periodId).append("&lessonId=").append(lessonId)
                .append("&userId=").append(CommCache.getUserInfo().getUserId());
        // Without a lesson record the page gets no video addresses. The encoding keeps the
        // addresses' own "?", "&" and "=" from splitting this query.
        if (recordInfo != null && recordInfo.getLessonRecord() != null) {
            url.append("&studentVideo=").append(encode(recordInfo.getLessonRecord().getStudentVideo().getVideoUrl()))
                    .append("&teacherVideo=").append(encode(recordInfo.getLessonRecord().getTeacherVideo().getVideoUrl()));
        }
        return url.toString();
    }

    static String encode(String value) {
        try {
            // A null value becomes an empty parameter; UTF-8 is a charset that every Java platform
            // must support.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * A tap on the loading layer loads the page again after it failed.
     */
    void mengcengClick() {
        // Taps while the page loads or plays do nothing.
        if (loadFailed) {
            loadFailed = false;
            loadingTextView.setText(R.string.playback_loading);
            webView.loadUrl(getReplayUrl());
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
        // The replay restarts by loading the page again, with the flag and icon reset to the
        // not-paused state that a fresh load starts from.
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
        // Screen-capture consent and permission answers arrive at the activity, so they are passed
        // on to the recorder that asked for them.
        clipRecorder.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        clipRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Clears the pending auto-hide so that it cannot run after destruction.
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
            // Cancelling the pending auto-hide keeps it from hiding the bars in the middle of a
            // recording.
            handler.removeCallbacks(hideRunnable);
            headLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            isLayoutVisible = true;
        }

        @Override
        public void hideLater() {
            // Only schedules the hide; the bars stay up until it runs or a tap hides them.
            handler.postDelayed(hideRunnable, 5000L);
        }
    }
}
