/*
 * Binds EntranceActivity's image, skip layout and channel image to views found by id in a root
 * view, and sends debounced clicks on the skip layout to the activity's skipLayout method. unbind
 * sets the three fields to null, removes the listener and throws if the binding was already
 * cleared.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class EntranceActivity_ViewBinding implements Unbinder {
  private EntranceActivity target;

  private View skipClickView;

  @UiThread
  public EntranceActivity_ViewBinding(EntranceActivity target) {
    // The search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntranceActivity_ViewBinding(final EntranceActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_entrance, "field 'imageView'", ImageView.class);
    // Fetched once, type-checked as a RelativeLayout for the field, and reused as the click target
    // stored in skipClickView.
    view = Utils.findRequiredView(source, R.id.layout_skip, "field 'skipLayout' and method 'skipLayout'");
    target.skipLayout = Utils.castView(view, R.id.layout_skip, "field 'skipLayout'", RelativeLayout.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipLayout();
      }
    });
    target.ivChannel = Utils.findRequiredViewAsType(source, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceActivity target = this.target;
    // A second call throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.skipLayout = null;
    target.ivChannel = null;

    skipClickView.setOnClickListener(null);
    skipClickView = null;
  }
}
