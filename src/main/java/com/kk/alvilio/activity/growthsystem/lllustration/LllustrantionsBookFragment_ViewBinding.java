/*
 * Looks up the fragment's five view fields by id in a source view and clears them again on unbind.
 */
package com.kk.alvilio.activity.growthsystem.lllustration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class LllustrantionsBookFragment_ViewBinding implements Unbinder {
  private LllustrantionsBookFragment target;

  @UiThread
  public LllustrantionsBookFragment_ViewBinding(LllustrantionsBookFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, binding fails at
    // once, and the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_lllustranstions_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_lllustranstions_content, "field 'contentView'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.layout_lllustranstions_book_status, "field 'statusLayout'", RelativeLayout.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.text_lllustranstions_book_status, "field 'statusTextView'", TextView.class);
    target.bearView = Utils.findRequiredViewAsType(source, R.id.image_bear, "field 'bearView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LllustrantionsBookFragment target = this.target;
    // unbind works only once; a second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.contentView = null;
    target.statusLayout = null;
    target.statusTextView = null;
    target.bearView = null;
  }
}
