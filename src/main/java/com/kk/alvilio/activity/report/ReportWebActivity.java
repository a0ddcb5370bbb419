/*
 * Shows the user's study report as a web page and shares it. loadData asks ApiConfig for the
 * report address and loads it with the user id appended. reportUrl stays null until that callback
 * runs, so share does nothing before then. The web view client shows the loading animation at each
 * page start and hides it at each finish, and back steps through the web history before closing.
 */
package com.kk.alvilio.activity.report;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.config.ApiConfig;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.ShareManager;
import com.kk.alvilio.utils.Util;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 学习报告: the report web page (config studyReportAddr + the user id), with the loading animation
 * shown until the page has loaded. The share button sends the page to WeChat.
 */
public class ReportWebActivity extends BaseActivity {

    WebView webView;
    RelativeLayout shareLayout;
    TextView centerView;
    TextView backView;
    LottieAnimationView lottieAnimationView;
    RelativeLayout toolbarLayout;

    /**
     * Null until the address callback runs; share checks it before doing anything.
     */
    private String reportUrl;

    public ReportWebActivity() {
        super(R.layout.activity_report_web);
    }

    @Override
    protected void initViews() {
        centerView.setText(ResourceUtil.getString(R.string.report_title));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // These callbacks run for every navigation inside the report, not only the first load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                lottieAnimationView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                lottieAnimationView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void loadData() {
        ApiConfig.getReportUrl(this, new ApiConfig.OnUrlCallBack() {
            @Override
            public void onUrlCallBack(String url) {
                // The user id is appended with no separator, so the configured address must end
                // exactly where the id belongs.
                reportUrl = url + CommCache.getInstance().getUserInfo().getUserId();
                webView.loadUrl(reportUrl);
            }
        });
    }

    private void share() {
        if (reportUrl == null) {
            return;
        }
        // Without WeChat installed, a toast is shown and nothing is shared.
        if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            Util.showToast(ResourceUtil.getString(R.string.share_no_app), Toast.LENGTH_SHORT);
            return;
        }
        // Shares the same address that was loaded, so the link opens this user's report.
        UMWeb web = new UMWeb(reportUrl);
        web.setTitle(ResourceUtil.getString(R.string.report_title));
        web.setThumb(new UMImage(this, R.drawable.share_logo));
        ShareManager.getInstance().share(this, web, SHARE_MEDIA.WEIXIN, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Util.showToast(ResourceUtil.getString(R.string.share_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Util.showToast(ResourceUtil.getString(R.string.share_cancle), Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Back steps back through the report's pages before it closes the screen.
     */
    @Override
    public void handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy runs the rest of the activity's
        // teardown.
        webView.destroy();
        super.onDestroy();
    }
}
