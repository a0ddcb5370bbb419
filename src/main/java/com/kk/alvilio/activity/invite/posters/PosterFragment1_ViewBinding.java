/*
 * Fills the fragment's six annotated view fields from the inflated layout and nulls them on
 * unbind. Each lookup throws at bind time if the id is absent or the view is not of the stated
 * type, so the layout must contain all six. unbind may be called once, and a second call throws.
 */
package com.kk.alvilio.activity.invite.posters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class PosterFragment1_ViewBinding implements Unbinder {
  private PosterFragment1 target;

  @UiThread
  public PosterFragment1_ViewBinding(PosterFragment1 target, View source) {
    this.target = target;

    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.layout_camera, "field 'cameraLayout'", RelativeLayout.class);
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.image_card1, "field 'cardImageView'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    target.modifyTextView = Utils.findRequiredViewAsType(source, R.id.text_modify, "field 'modifyTextView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.modifyLayout = Utils.findRequiredViewAsType(source, R.id.layout_modify, "field 'modifyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are released.
    this.target = null;

    target.cameraLayout = null;
    target.cardImageView = null;
    target.contentLayout = null;
    target.modifyTextView = null;
    target.nameView = null;
    target.modifyLayout = null;
  }
}
