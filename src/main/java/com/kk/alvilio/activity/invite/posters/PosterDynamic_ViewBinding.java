/*
 * Binds the fragment's three view fields from the inflated layout and clears them again on unbind.
 * Each lookup fails at once if the id is missing or the view has a different type.
 */
package com.kk.alvilio.activity.invite.posters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class PosterDynamic_ViewBinding implements Unbinder {
  private PosterDynamic target;

  @UiThread
  public PosterDynamic_ViewBinding(PosterDynamic target, View source) {
    this.target = target;

    target.zxingView = Utils.findRequiredViewAsType(source, R.id.image_zxing, "field 'zxingView'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.image_card, "field 'cardView'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterDynamic target = this.target;
    // The target is nulled before the fields are, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingView = null;
    target.cardView = null;
    target.contentLayout = null;
  }
}
