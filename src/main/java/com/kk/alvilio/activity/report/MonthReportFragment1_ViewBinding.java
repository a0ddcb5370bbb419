/*
 * Binds MonthReportFragment1's imageView to image_card1 and its photoView to image_album, failing
 * at once if either is absent or not an ImageView. unbind nulls both and may run only once.
 */
package com.kk.alvilio.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class MonthReportFragment1_ViewBinding implements Unbinder {
  private MonthReportFragment1 target;

  @UiThread
  public MonthReportFragment1_ViewBinding(MonthReportFragment1 target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_card1, "field 'imageView'", ImageView.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.image_album, "field 'photoView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthReportFragment1 target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.photoView = null;
  }
}
