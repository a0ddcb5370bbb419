/*
 * Binds ComWebActivity's mWebView to the view with id webview_web: bind looks it up as a required
 * view and casts it into the field, and unbind clears the field again.
 */
package com.kk.alvilio.activity.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.kk.alvilio.R;

public class ComWebActivity$$ViewBinder<T extends ComWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description when the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.webview_web, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview_web, "field 'mWebView'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
  }
}
