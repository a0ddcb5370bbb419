/*
 * Looks up seven required views of a GrowthExchangeShareActivity and assigns them to its fields.
 * No click handlers are attached, so ivBack is bound only as a field. unbind nulls each field and
 * throws if it is called twice.
 */
package com.kk.alvilio.activity.growthsystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class GrowthExchangeShareActivity_ViewBinding implements Unbinder {
  private GrowthExchangeShareActivity target;

  @UiThread
  public GrowthExchangeShareActivity_ViewBinding(GrowthExchangeShareActivity target) {
    // Uses the decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthExchangeShareActivity_ViewBinding(GrowthExchangeShareActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field, when its id is missing or the
    // view has the wrong type.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.ivBear = Utils.findRequiredViewAsType(source, R.id.ivBear, "field 'ivBear'", ImageView.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tvShareTitle, "field 'tvShareTitle'", TextView.class);
    target.tvToShare = Utils.findRequiredViewAsType(source, R.id.tvToShare, "field 'tvToShare'", TextView.class);
    target.ivQR = Utils.findRequiredViewAsType(source, R.id.ivQR, "field 'ivQR'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthExchangeShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.rlRoot = null;
    target.ivBear = null;
    target.ivPicture = null;
    target.tvShareTitle = null;
    target.tvToShare = null;
    target.ivQR = null;
    target.ivBack = null;
  }
}
