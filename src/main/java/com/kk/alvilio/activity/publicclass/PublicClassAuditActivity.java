/*
 * Audits a public class. It reads the lesson id from the intent, requests the lesson details, and
 * on a successful tag code loads the whiteboard page with the user's id and token. It then joins
 * the lesson's video channel muted, only to watch. When the first remote frame is decoded, a
 * renderer view is put in the teacher picture's place. One Handler drives the header's five-second
 * auto-hide, and onDestroy clears it, leaves the channel and destroys the engine and WebView.
 */
package com.kk.alvilio.activity.publicclass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.alvilio.R;
import com.kk.alvilio.activity.login.LoginNewActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.vo.GetPublicLessonDetailsVO;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.Call;

/**
 * 公开课旁听. Opened with the lesson's "periodId" ("isFromCRM" when the audit was opened for a
 * visitor from the CRM, who goes to the login screen on leaving). It loads the lesson, shows the
 * live whiteboard page and joins the lesson's video channel to watch. A tap toggles the header,
 * which hides itself again after five seconds; the back button leaves.
 */
public class PublicClassAuditActivity extends BaseActivity {

    /**
     * Passed to RtcEngine.create as the engine's app id.
     */
    private static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    WebView webView;
    ImageView contentDefaultImageView;
    ImageView teacherDefaultImageView;
    TextView nameTextView;
    RelativeLayout backLayout;
    RelativeLayout headerLayout;
    RelativeLayout clickLayout;
    TextView periodIdView;
    TextView cpuView;
    RelativeLayout cpuLayout;

    /**
     * Holds only the header-hide runnable, so clearing all its callbacks restarts or cancels the
     * hide timer.
     */
    Handler handler = new Handler();
    /**
     * Starts true because the header is shown on opening and hides after five seconds.
     */
    boolean isLayoutVisible = true;
    boolean isFromCRM;
    RtcEngine rtcEngine;

    private int periodId;

    public PublicClassAuditActivity() {
        super(R.layout.activity_public_class_audit);
    }

    @Override
    protected void initExtras() {
        // A missing extra gives 0, which is still sent as the lesson id.
        periodId = getIntent().getIntExtra("periodId", 0);
        isFromCRM = getIntent().getBooleanExtra("isFromCRM", false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        periodIdView.setText(String.valueOf(periodId));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new BoardClient());
    }

    @Override
    protected void initListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // A CRM visitor leaves the channel and the engine before being sent to the login
                // screen. Other callers just finish.
                if (isFromCRM) {
                    if (rtcEngine != null) {
                        rtcEngine.leaveChannel();
                        RtcEngine.destroy();
                    }
                    Intent intent = new Intent(PublicClassAuditActivity.this, LoginNewActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }

                NBSActionInstrumentation.onClickEventExit();
            }
        });
        Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                headerLayout.setVisibility(View.GONE);
                isLayoutVisible = false;
            }
        };
        clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Any pending hide is dropped first, so a tap resets the timer instead of letting
                // an older hide fire early.
                handler.removeCallbacksAndMessages(null);
                if (isLayoutVisible) {
                    headerLayout.setVisibility(View.GONE);
                    isLayoutVisible = false;
                } else {
                    headerLayout.setVisibility(View.VISIBLE);
                    isLayoutVisible = true;
                    // Only showing the header schedules a hide. Hiding it by tap leaves nothing
                    // pending.
                    handler.postDelayed(hideRunnable, 5000);
                }

                NBSActionInstrumentation.onClickEventExit();
            }
        });
        handler.postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void loadData() {
        // The reply arrives in DetailsCallBack, and only a successful one reaches showLesson.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getPublicClassDetails(periodId), new DetailsCallBack());
    }

    private void showLesson(GetPublicLessonDetailsVO details) {
        // A missing lessonInfo leaves the name empty but still loads the board and video.
        if (details.getLessonInfo() != null) {
            nameTextView.setText(details.getLessonInfo().getLessonName());
        }
        UserInfoBean user = CommCache.getUserInfo();
        String boardUrl = ApiConfig.getWhiteBoardAuditUrl(this);
        // The query is joined with "&" when the base URL already has a "?", otherwise with "?".
        // For example, with periodId 42 and a base with no query, the result is
        // base?periodId=42&userId=…&token=…&role=audit. The token is URL-encoded so its characters
        // don't break the query.
        webView.loadUrl(boardUrl + (boardUrl.contains("?") ? "&" : "?") + "periodId=" + periodId
                + "&userId=" + user.getUserId() + "&token=" + encode(user.getToken()) + "&role=audit");
        // The engine is created only once the details are known, because it needs their channel
        // key and channel.
        rtcEngine = RtcEngine.create(getApplicationContext(), AGORA_APP_ID, new AuditEventHandler());
        // An audit only watches, so it joins without publishing; uid 0 lets the engine pick one.
        rtcEngine.enableVideo();
        // Video is enabled so remote frames arrive. Local video and audio are muted so nothing is
        // published.
        rtcEngine.muteLocalVideoStream(true);
        rtcEngine.muteLocalAudioStream(true);
        // The channel name is the details' channel as a string, and uid 0 is the last argument. A
        // negative return means the join was rejected, which shows a video-failed toast.
        if (rtcEngine.joinChannel(details.getChannelKey(), String.valueOf(details.getChannel()), null, 0) < 0) {
            Util.showToast(this, R.string.group_class_video_failed);
        }
    }

    /**
     * A null token becomes an empty string. If UTF-8 is unavailable, an empty string is returned
     * too, so the URL is still built.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    void closeCpuLayout() {
        cpuLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Pending hides are removed so none runs on views of a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (rtcEngine != null) {
            // The channel is left before the engine is destroyed, and the field is cleared so
            // showVideo stops at its null check.
            rtcEngine.leaveChannel();
            RtcEngine.destroy();
            rtcEngine = null;
        }
        webView.destroy();
        super.onDestroy();
    }

    /**
     * The teacher's picture stays until the first frame of the lesson's video arrives; the video
     * then takes its place.
     */
    class AuditEventHandler extends IRtcEngineEventHandler {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            // The engine reports this off the main thread, and views may only be changed on the UI
            // thread, hence runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showVideo(uid);
                }
            });
        }
    }

    private void showVideo(int uid) {
        // A frame that arrives after onDestroy has cleared the engine is ignored.
        if (rtcEngine == null) {
            return;
        }
        SurfaceView videoView = RtcEngine.CreateRendererView(getBaseContext());
        ViewGroup parent = (ViewGroup) teacherDefaultImageView.getParent();
        // The renderer is inserted at the picture's index with a copy of its layout params, so the
        // video takes the same place, size and stacking order.
        parent.addView(videoView, parent.indexOfChild(teacherDefaultImageView),
                new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) teacherDefaultImageView.getLayoutParams()));
        rtcEngine.setupRemoteVideo(new VideoCanvas(videoView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        // The picture is hidden only after the remote video is bound to the view, so the space is
        // never empty.
        teacherDefaultImageView.setVisibility(View.GONE);
    }

    class BoardClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // The placeholder image covers the board until the page has loaded.
            contentDefaultImageView.setVisibility(View.GONE);
        }
    }

    class DetailsCallBack extends ModelCallBack<GetPublicLessonDetailsVO> {
        @Override
        public void onSuccess(GetPublicLessonDetailsVO result) {
            // Only the tag code "00000000" shows the lesson. Any other code shows a load-failed
            // toast and joins nothing.
            if (TextUtils.equals("00000000", result.getTagCode())) {
                showLesson(result);
            } else {
                Util.showToast(PublicClassAuditActivity.this, R.string.group_class_load_failed);
            }
        }

        @Override
        public void onFailure() {
            // A failed call and a thrown error both show the same network toast.
            Util.showToast(PublicClassAuditActivity.this, ResourceUtil.getString(R.string.net_not_work));
        }

        @Override
        public void onError(Call call, Exception e) {
            Util.showToast(PublicClassAuditActivity.this, ResourceUtil.getString(R.string.net_not_work));
        }
    }
}
