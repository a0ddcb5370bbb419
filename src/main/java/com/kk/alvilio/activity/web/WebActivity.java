package com.kk.alvilio.activity.web;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.utils.StatusBarUtils;

/**
 * web、h5页面（活动、资讯、协议、约课等）
 * Extras: INTENT_KEY_HTML_URL, INTENT_KEY_HTML_TITLE (else the page's own title), type (webType).
 * The back button walks back through the page history and then closes the screen; with webType 1
 * (the page was the first screen) it goes on to the guide, main or login screen instead. The close
 * button, shown once there is history, closes the screen at once.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webview_web)
    WebView webView;
    @BindView(R.id.webTitleMidText)
    TextView titleView;
    @BindView(R.id.WebTitleLeftText)
    TextView backView;
    @BindView(R.id.webColoseText)
    TextView closeView;
    @BindView(R.id.comWebConnetFailed)
    LinearLayout failedLayout;

    int webType;
    private String htmlUrl;
    private boolean hasTitle;

    public WebActivity() {
        super(R.layout.activity_web);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initExtras() {
        webType = getIntent().getIntExtra("type", 0);
        htmlUrl = getIntent().getStringExtra("INTENT_KEY_HTML_URL");
        String title = getIntent().getStringExtra("INTENT_KEY_HTML_TITLE");
        hasTitle = title != null && title.length() > 0;
        if (hasTitle) {
            titleView.setText(title);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // every link stays in this screen
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeView.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failedLayout.setVisibility(View.VISIBLE);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!hasTitle) {
                    titleView.setText(title);
                }
            }
        });
        webView.loadUrl(htmlUrl);
    }

    @Override
    protected void initListeners() {
        backView.setOnClickListener(new WebActivityBackListener(this));
        closeView.setOnClickListener(new WebActivityFinishListener(this));
    }

    /**
     * Back does what the back button does.
     */
    @Override
    public void handleBackPressed() {
        backView.performClick();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
