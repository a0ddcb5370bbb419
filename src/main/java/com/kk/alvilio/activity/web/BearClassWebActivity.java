/*
 * Shows a web page in a WebView, loading the URL from the "INTENT_KEY_HTML_URL" extra with
 * JavaScript and DOM storage on. Every followed link stays in the same view, a progress bar tracks
 * loading, and the page title is copied into the toolbar. BaseActivity runs initExtras before
 * initData and initListeners, so htmlUrl and titleView are set before the page starts loading.
 * share posts the current page to WeChat, and onDestroy releases the WebView.
 */
package com.kk.alvilio.activity.web;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.huawei.android.hms.agent.HMSAgent;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.utils.ShareManager;
import com.kk.utils.StatusBarUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 小熊课堂（华为渠道首页入口）
 * Shows the bear-class course pages (INTENT_KEY_HTML_URL, ApiConfig.getBearClassCourses()) with a
 * load progress bar and a share button. Extra "type" works as WebActivity's webType. On this
 * channel the screen also connects to the Huawei HMS service.
 */
public class BearClassWebActivity extends BaseActivity {

    @BindView(R.id.webview_web)
    WebView webView;
    @BindView(R.id.layout_webview_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.layout_right)
    RelativeLayout rightLayout;

    int type;
    private String htmlUrl;
    private TextView titleView;

    public BearClassWebActivity() {
        super(R.layout.activity_bear_class_web);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initExtras() {
        // With no "type" extra the value is 0.
        type = getIntent().getIntExtra("type", 0);
        htmlUrl = getIntent().getStringExtra("INTENT_KEY_HTML_URL");
        // This is looked up by id rather than bound. Because it runs before initData, the chrome
        // client's onReceivedTitle always finds the view set.
        titleView = (TextView) findViewById(R.id.webTitleMidText);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        HMSAgent.connect(this, new BearClassWebActivityConnectHandler(this));

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps the link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Progress runs from 0 to 100. At 45 the bar shows, and at 100 it hides; a later
                // navigation below 100 shows it again.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        // Both clients are set before this call, so the first page's progress and title are
        // reported too.
        webView.loadUrl(htmlUrl);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.WebTitleLeftText).setOnClickListener(new BearClassWebActivityBackListener(this));
        findViewById(R.id.webColoseText).setOnClickListener(new BearClassWebActivityFinishListener(this));
    }

    /**
     * Back does what the back button does.
     */
    @Override
    public void handleBackPressed() {
        findViewById(R.id.WebTitleLeftText).performClick();
    }

    /**
     * Shares the page being shown to WeChat.
     */
    void share() {
        // getUrl is null until a page has started loading, and then the start URL from the intent
        // is shared instead.
        UMWeb web = new UMWeb(webView.getUrl() != null ? webView.getUrl() : htmlUrl);
        // This shares whatever title onReceivedTitle last set, which is empty if none has arrived
        // yet.
        web.setTitle(titleView.getText().toString());
        ShareManager.getInstance().share(this, web, SHARE_MEDIA.WEIXIN, new UMShareListener() {
            // onStart and onResult do nothing; only an error or a cancel gives the user feedback.
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(BearClassWebActivity.this, R.string.share_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(BearClassWebActivity.this, R.string.share_cancle, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Nulling the field after destroy stops a second pass from destroying the WebView again.
        // It runs before super.onDestroy.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
