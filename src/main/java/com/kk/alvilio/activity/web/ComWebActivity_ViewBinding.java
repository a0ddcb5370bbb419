/*
 * Binds ComWebActivity's web view, toolbar, progress bar, header, content area, appointment text
 * and two clickable views from the window's decor view. Taps on the left toolbar layout call
 * finishActivity, and taps on the share image call share. Both clickable views are also kept in
 * this object's fields, so unbind can detach their listeners after the activity's fields are
 * nulled. unbind marks the object cleared and throws if it is called again.
 */
package com.kk.alvilio.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class ComWebActivity_ViewBinding implements Unbinder {
  private ComWebActivity target;

  private View leftLayoutView;

  private View shareImageView;

  @UiThread
  public ComWebActivity_ViewBinding(ComWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComWebActivity_ViewBinding(final ComWebActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing or the view's
    // class does not match.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_web, "field 'webView'", WebView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_webview_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'headLayout'", RelativeLayout.class);
    // The left toolbar layout is fetched once as a View, then cast into the field, and the same
    // instance receives the click listener.
    View view = Utils.findRequiredView(source, R.id.layout_toolbar_left, "field 'leftLayout' and method 'finishActivity'");
    target.leftLayout = Utils.castView(view, R.id.layout_toolbar_left, "field 'leftLayout'", RelativeLayout.class);
    leftLayoutView = view;
    // The debouncing listener ignores a second tap before the main thread has handled the first,
    // so finishActivity is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // The view variable is reused for the share image. The reference saved just above is still
    // needed later, because unbind uses it to remove the first listener.
    view = Utils.findRequiredView(source, R.id.image_share, "field 'shareView' and method 'share'");
    target.shareView = Utils.castView(view, R.id.image_share, "field 'shareView'", ImageView.class);
    shareImageView = view;
    // share is also debounced, so one quick double tap starts only a single share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.appointTextView = Utils.findRequiredViewAsType(source, R.id.text_appoint, "field 'appointTextView'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComWebActivity target = this.target;
    // target doubles as the bound flag. Once it is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarLayout = null;
    target.progressBar = null;
    target.headLayout = null;
    target.leftLayout = null;
    target.shareView = null;
    target.appointTextView = null;
    target.contentLayout = null;

    // Listeners are removed before the references are dropped, so neither view keeps an anonymous
    // class that captures the activity.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    shareImageView.setOnClickListener(null);
    shareImageView = null;
  }
}
