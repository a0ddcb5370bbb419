/*
 * Connects JFragment's view fields to the views in its inflated layout and clears them again. The
 * constructor looks up each id under source and casts it to the field's type, so a missing view or
 * a wrong type fails at once rather than at first use. unbind nulls every bound field and forgets
 * the fragment.
 */
package com.kk.alvilio.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class JFragment_ViewBinding implements Unbinder {
  private JFragment target;

  @UiThread
  public JFragment_ViewBinding(JFragment target, View source) {
    this.target = target;

    // The PhotoView the fragment uses is not bound here; JFragment.initHead looks it up.
    target.cameraLayout = Utils.findRequiredViewAsType(source, R.id.layout_camera, "field 'cameraLayout'", RelativeLayout.class);
    target.cardImageView = Utils.findRequiredViewAsType(source, R.id.image_card1, "field 'cardImageView'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    target.modifyTextView = Utils.findRequiredViewAsType(source, R.id.text_modify, "field 'modifyTextView'", TextView.class);
    target.yearView = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'yearView'", TextView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'monthView'", TextView.class);
    target.descView1 = Utils.findRequiredViewAsType(source, R.id.text_desc1, "field 'descView1'", TextView.class);
    target.descView2 = Utils.findRequiredViewAsType(source, R.id.text_desc2, "field 'descView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JFragment target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraLayout = null;
    target.cardImageView = null;
    target.contentLayout = null;
    target.modifyTextView = null;
    target.yearView = null;
    target.monthView = null;
    target.descView1 = null;
    target.descView2 = null;
  }
}
