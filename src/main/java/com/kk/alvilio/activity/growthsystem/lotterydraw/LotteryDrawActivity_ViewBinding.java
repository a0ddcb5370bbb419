/*
 * Binds the lottery activity's web view, toolbar layout and progress bar by id and clears them on
 * unbind.
 */
package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class LotteryDrawActivity_ViewBinding implements Unbinder {
  private LotteryDrawActivity target;

  @UiThread
  public LotteryDrawActivity_ViewBinding(LotteryDrawActivity target) {
    // Uses the decor view as root, so this works only after the activity's layout has been set
    // into its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryDrawActivity_ViewBinding(LotteryDrawActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type stops binding with an error naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_web, "field 'webView'", WebView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_webview_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryDrawActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.toolbarLayout = null;
    target.progressBar = null;
  }
}
