/*
 * Links MonthReportFragment2's fields to its layout views and clears them again. The constructor
 * looks up each of the eight ids under source and casts it to the field's type, failing at once if
 * a view is missing or of another type. unbind nulls every field and drops the fragment reference.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class MonthReportFragment2_ViewBinding implements Unbinder {
  private MonthReportFragment2 target;

  @UiThread
  public MonthReportFragment2_ViewBinding(MonthReportFragment2 target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_card2, "field 'imageView'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    // The id image must be a CircleImageView, since the fragment loads the portrait into it
    // through Glide.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'circleImageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.yearView = Utils.findRequiredViewAsType(source, R.id.text_year, "field 'yearView'", TextView.class);
    target.monthView = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'monthView'", TextView.class);
    target.descView1 = Utils.findRequiredViewAsType(source, R.id.text_desc1, "field 'descView1'", TextView.class);
    target.descView2 = Utils.findRequiredViewAsType(source, R.id.text_desc2, "field 'descView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthReportFragment2 target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentLayout = null;
    target.circleImageView = null;
    target.nameView = null;
    target.yearView = null;
    target.monthView = null;
    target.descView1 = null;
    target.descView2 = null;
  }
}
