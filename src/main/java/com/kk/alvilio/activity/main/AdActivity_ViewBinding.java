/*
 * Binds AdActivity's image and skip layout to views found by id, and sends debounced clicks on the
 * skip layout to the activity's skipLayout method. unbind clears both fields, removes the listener
 * and throws if it is called again.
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

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  /**
   * Kept so unbind can remove the listener after target.skipLayout has been set to null.
   */
  private View skipClickView;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    // Looks up the ids in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(final AdActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_entrance, "field 'imageView'", ImageView.class);
    // One lookup serves both the skipLayout field, after a RelativeLayout type check, and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.layout_skip, "field 'skipLayout' and method 'skipLayout'");
    target.skipLayout = Utils.castView(view, R.id.layout_skip, "field 'skipLayout'", RelativeLayout.class);
    skipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.skipLayout = null;

    skipClickView.setOnClickListener(null);
    skipClickView = null;
  }
}
