/*
 * Shows a web page inside an activity. onCreate reads the URL and title from the launching Intent
 * and finds the title bar views, then setWebStyle configures the WebView, loads the URL and
 * installs the page, progress, key and long-press handlers. Network images are blocked until the
 * chrome client reports 100% progress and are then unblocked once. The page client shows the close
 * button when there is back history and shows a failure layout on load errors. The back key steps
 * back through history before it finishes the activity.
 */
package com.kk.alvilio.activity.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.kk.alvilio.R;
import com.kk.alvilio.app.BaseActivity;
import com.kk.utils.StatusBarUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * web、h5页面
 */

public class ComWebActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by the generated ViewBinder and cleared by its unbind; onDestroy also sets it to null
     * after destroying the view.
     */
    @Bind(R.id.webview_web)
    WebView mWebView;

    private String htmlUrl;
    private WebHandler handler;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * True only between setWebStyle blocking network images and the first progress report of 100;
     * the chrome client checks it so images are unblocked only once.
     */
    private boolean blockNetworkImage = false;
    private boolean firstLaunch = true;
    private TextView backText;
    private LinearLayout failedLayout;
    private TextView closeText;
    private TextView titleText;
    /**
     * Read from the "fromTag" extra in onCreate, which falls back to 1 when the extra is absent.
     */
    private int fromTag =0;

    public ComWebActivity() {
        super(R.layout.activity_web);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fixAccessibilityService();
        handler = new WebHandler(this);
        titleText = (TextView) findViewById(R.id.webTitleMidText);

        closeText = (TextView) findViewById(R.id.webColoseText);
        closeText.setVisibility(View.GONE);
        //返回键点击事件
        backText = (TextView) findViewById(R.id.WebTitleLeftText);
        fromTag =getIntent().getIntExtra("fromTag",1);
        // The back text and the close text both finish the activity outright, without walking the
        // WebView history.
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        closeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The URL must be read before setWebStyle, because setWebStyle loads htmlUrl; a missing
        // extra leaves it null.
        htmlUrl = getIntent().getStringExtra("INTENT_KEY_HTML_URL");
        String htmlTitle = getIntent().getStringExtra("INTENT_KEY_HTML_TITLE");
        titleText.setText(htmlTitle);
        failedLayout = (LinearLayout) findViewById(R.id.comWebConnetFailed);
        // hideScrollBars and setWebStyle both use mWebView, so it must already be bound by this
        // point.
        hideScrollBars();
        setWebStyle();

    }

    @Override
    protected void applyStatusBarStyle() {
        // The status bar style is applied only on KitKat (API 19) and later; older versions keep
        // the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.setStatusBarStyle((Context) this);
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {

    }

    //去掉滚动条
    private void hideScrollBars() {
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Detaches the WebView from its parent before destroy so the view hierarchy no longer
        // holds it, then clears the field; the null check turns a repeat pass into a no-op.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    /**
     * Acts only on API 17, and only while the system accessibility manager reports itself enabled:
     * it looks up the hidden setState(int) method by reflection and invokes it with 0. A null
     * inherited context skips the work, and any reflection or cast failure is swallowed, leaving
     * accessibility unchanged.
     */
    private void fixAccessibilityService() {
        if (Build.VERSION.SDK_INT != 17) return;
        if (context == null) {
            return;
        }
        try {
            AccessibilityManager accessibilityManager =
                    (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (!accessibilityManager.isEnabled()) return;

            final Method setStateMethod =
                    accessibilityManager.getClass().getDeclaredMethod("setState", Integer.TYPE);
            setStateMethod.setAccessible(true);
            setStateMethod.invoke(accessibilityManager, 0);
        } catch (Exception e) {
            // fail silently
        }
    }

    /**
     * Configures the WebView, loads htmlUrl and installs its clients and listeners; onCreate calls
     * it, and WebHandler calls it again when it gets message 1.
     */
    @JavascriptInterface
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebStyle() {
        // JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        //震动反馈
        mWebView.setHapticFeedbackEnabled(false);
        // 支持缩放
        mWebView.getSettings().setSupportZoom(true);
        // 取消滚动条白边效果
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        //获取触摸焦点
        mWebView.requestFocus();

        //本地缓存
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);

        //缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置编码格式
        mWebView.getSettings().setDefaultTextEncodingName("gbk");

        //优先加载
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //不显示所有图片，页面加载完成后显示所有图片
        mWebView.getSettings().setBlockNetworkImage(true);
        // Mixed content mode only exists from API 21 on; compatibility mode lets an HTTPS page
        // load some HTTP subresources such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Set together with setBlockNetworkImage(true) above. Only this method sets the flag to
        // true, so pages loaded after the first one reaches 100 are not blocked.
        blockNetworkImage = true;
        //设置网页
        mWebView.loadUrl(htmlUrl);
        // Page events go to WebViewClientImpl and progress events go to chromeClient, which share
        // blockNetworkImage, closeText and failedLayout with this activity.
        mWebView.setWebViewClient(new WebViewClientImpl());
        mWebView.setWebChromeClient(chromeClient);
        //返回事件
        mWebView.setOnKeyListener(
                new View.OnKeyListener() {
                    // Only key-down back presses are handled. With history it steps back and
                    // consumes the event; without history it finishes but returns false, so the
                    // press still reaches onKeyDown, which also finishes. Other keys return false.
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                                mWebView.goBack();
                                return true;
                            } else if (keyCode == KeyEvent.KEYCODE_BACK && !mWebView.canGoBack()) {
                                finish();
                            }
                        }

                        return false;
                    }
                });
        //禁止长按
        mWebView.setOnLongClickListener(
                new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so the WebView's own long-press
                        // handling, such as text selection, never starts.
                        return true;
                    }
                }
        );

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }



    @Override
    public void onClick(View v) {

    }


    /**
     * Any back key that reaches the activity finishes it and is consumed; other keys return false
     * without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent = new Intent();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {

            return false;
        }
    }

    /**
     * 更新最后一次成功从服务器获取数据的时间
     */
    private void updateLastUpdateTime() {
        formatTime(
                System.currentTimeMillis()
        );
    }

    /**
     * 格式化时间，转换为本地时间
     */
    private String formatTime(long time) {
        // Zero maps to an empty string; any other millisecond time is formatted with the month-day
        // hour:minute pattern in the default time zone.
        return 0 == time ? "" : this.dateFormat.format(new Date(time));
    }

    /**
     * Handles navigation, page-finished and error events for mWebView.
     */
    class WebViewClientImpl extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link navigation is loaded in this same WebView; returning true stops the
            // WebView from processing the original navigation itself.
            mWebView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            updateLastUpdateTime();
            // The close text shows only when there is history to go back to, giving a one-tap exit
            // while back steps through pages; on the first page canGoBack is false, so it stays
            // hidden.
            if (mWebView.canGoBack()  ) {
                closeText.setVisibility(View.VISIBLE);
            } else {
                closeText.setVisibility(View.GONE);
            }

            // Runs a javascript: URL after every finished page, setting a window flag that page
            // scripts can check.
            mWebView.loadUrl("javascript:window.isJsBridgeReady=true");


            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Reveals the connection-failed layout; nothing in this class hides it again on a
            // later successful load.
            failedLayout.setVisibility(View.VISIBLE);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Checks a weak reference to the activity and ignores messages once it has been collected;
     * message what 1 reapplies setWebStyle, which reloads htmlUrl.
     */
    @SuppressLint("HandlerLeak")
    class WebHandler extends Handler {
        private WeakReference<ComWebActivity> activityRef;

        private WebHandler(ComWebActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // super.dispatchMessage runs any callback or handleMessage first; the switch below
            // then acts on msg.what.
            super.dispatchMessage(msg);
            if (activityRef == null || activityRef.get() == null) return;
            ComWebActivity activity = activityRef.get();
            Bundle b = msg.getData();
            switch (msg.what) {
                case 1:
                    setWebStyle();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Unblocks network images when the page reports full progress; the title and alert callbacks
     * keep the default behaviour.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            // Example: progress 40 and 80 change nothing; at 100 with the flag set, images load
            // and the flag clears, so a later report of 100 skips this branch.
            if (newProgress == 100 && blockNetworkImage) {
                //当页面加载完成的时候 显示所有的图片
                mWebView.getSettings().setBlockNetworkImage(false);
                blockNetworkImage = false;
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    };
}
