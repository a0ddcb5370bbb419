package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.utils.StatusBarUtils;

import butterknife.BindView;

/**
 * 抽奖
 * The lottery page of the growth home (its lotteryAddr) in a web view, with a load progress bar.
 * "Back" steps back in the page history, "close" leaves at once.
 */
public class LotteryDrawActivity extends BaseActivity {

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
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleView.setText(title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void initListeners() {
        toolbarLayout.findViewById(R.id.WebTitleLeftText).setOnClickListener(new LotteryDrawActivity$1(this));
        toolbarLayout.findViewById(R.id.webColoseText).setOnClickListener(new LotteryDrawActivity$2(this));
    }

    /**
     * Back does what the toolbar's back does.
     */
    @Override
    public void handleBackPressed() {
        toolbarLayout.findViewById(R.id.WebTitleLeftText).performClick();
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
