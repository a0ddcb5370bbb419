/*
 * Shows a web page passed in the intent's "url" extra inside an in-app WebView, with JavaScript
 * and DOM storage on. Links open in the same view, a progress bar follows loading, and the page's
 * title fills the toolbar. The toolbar's left button and the system back key share one click
 * handler: it steps back through the WebView's history and finishes once the opening page is
 * reached. The WebView is destroyed with the screen.
 */
package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.utils.StatusBarUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import butterknife.BindView;

/**
 * 抽奖
 * The lottery page of the growth home (its lotteryAddr) in a web view, with a load progress bar.
 * "Back" steps back in the page history, "close" leaves at once.
 */
public class LotteryDrawActivity extends BaseActivity {

    /**
     * The intent extra key read in initExtras; its value is the first page loaded and the stop
     * point for Back.
     */
    public static final String KEY_URL = "url";

    @BindView(R.id.webview_web)
    WebView webView;
    @BindView(R.id.layout_webview_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    /**
     * The page the screen was opened with; Back leaves the screen from there.
     */
    String url;
    private TextView titleView;

    public LotteryDrawActivity() {
        super(R.layout.activity_lottery_draw);
    }

    @Override
    protected void applyStatusBarStyle() {
        StatusBarUtils.setStatusBarStyle(this);
    }

    @Override
    protected void initExtras() {
        url = getIntent().getStringExtra(KEY_URL);
        // The title view is looked up here because onReceivedTitle in initData writes to it, so it
        // must exist before any page loads.
        titleView = (TextView) findViewById(R.id.webTitleMidText);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView and returns true, so navigation stays
                // in-app and fills the history that Back walks through.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible while progress is below 100 and is removed at 100. For
                // example, 40 shows it at 40% and 100 hides it.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        // The load starts only after both clients are set, so the first page's progress and title
        // are caught.
        webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        toolbarLayout.findViewById(R.id.WebTitleLeftText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Without any history there is nothing to go back to, so the screen finishes.
                if (webView.canGoBack()) {
                    WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                    // The handler goes back only when the current entry is past the first one and
                    // is not the opening url. For example, with history [url, offer page] at index
                    // 1, it goes back to url. On url itself, or at index 0, the screen finishes.
                    if (mWebBackForwardList.getCurrentIndex() > 0
                            && !mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex()).getUrl().equals(url)) {
                        webView.goBack();
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        toolbarLayout.findViewById(R.id.webColoseText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Back does what the toolbar's back does.
     */
    @Override
    public void handleBackPressed() {
        // The system back key reuses the toolbar button's click handler, so both follow the same
        // history rule.
        toolbarLayout.findViewById(R.id.WebTitleLeftText).performClick();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // The field is cleared after destroy so later code sees no WebView. The null check
            // stops it being destroyed twice.
            webView = null;
        }
        super.onDestroy();
    }
}
