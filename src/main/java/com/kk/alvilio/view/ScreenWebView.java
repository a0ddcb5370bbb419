package com.kk.alvilio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that shows a recorded lesson screen: the page is fitted to the view's width.
 */
public class ScreenWebView extends WebView {

    public ScreenWebView(Context context) {
        this(context, null);
    }

    public ScreenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
    }
}
