/*
 * Binds BearClassWebActivity's web view, toolbar, progress bar and right-hand layout from the
 * window's decor view, and makes taps on the right-hand layout call share. That layout is also
 * kept in this object's field, so unbind can detach its listener after clearing the activity's
 * fields. unbind may run only once.
 */
package com.kk.alvilio.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class BearClassWebActivity_ViewBinding implements Unbinder {
  private BearClassWebActivity target;

  private View rightLayoutView;

  @UiThread
  public BearClassWebActivity_ViewBinding(BearClassWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BearClassWebActivity_ViewBinding(final BearClassWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_web, "field 'webView'", WebView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_webview_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    // Found as a plain View first, so the same instance can be cast into the activity's field and
    // also given the click listener.
    View view = Utils.findRequiredView(source, R.id.layout_right, "field 'rightLayout' and method 'share'");
    target.rightLayout = Utils.castView(view, R.id.layout_right, "field 'rightLayout'", RelativeLayout.class);
    rightLayoutView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has handled
    // the first, so share is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BearClassWebActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarLayout = null;
    target.progressBar = null;
    target.rightLayout = null;

    // Detaching the listener drops the anonymous class that captures target, so the view no longer
    // refers back to the activity.
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
