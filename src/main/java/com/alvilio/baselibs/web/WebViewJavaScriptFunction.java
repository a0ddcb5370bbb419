/*
 * A single-method callback that receives a tag string when called from the JS side.
 */
package com.alvilio.baselibs.web;

/**
 * 连接JS和native的接口类
 */
public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String tag);
}
