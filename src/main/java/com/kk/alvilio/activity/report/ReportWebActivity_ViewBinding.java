/*
 * Looks up six views of ReportWebActivity under the window's decor view and stores them in the
 * activity's fields, and nulls those fields again in unbind. No click handlers are attached here,
 * so unbind only clears references. The target field marks whether binding is live, and unbind may
 * run only once.
 */
package com.kk.alvilio.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kk.alvilio.R;

public class ReportWebActivity_ViewBinding implements Unbinder {
  private ReportWebActivity target;

  @UiThread
  public ReportWebActivity_ViewBinding(ReportWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportWebActivity_ViewBinding(ReportWebActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing from the layout
    // or the view is not of the expected class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_right_share, "field 'shareLayout'", RelativeLayout.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_lottie, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportWebActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.shareLayout = null;
    target.centerView = null;
    target.backView = null;
    target.lottieAnimationView = null;
    target.toolbarLayout = null;
  }
}
