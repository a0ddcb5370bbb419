/*
 * Connects the views of MyHonourActivity's layout to the activity's fields and sends taps on the
 * toolbar back view to finishAcitivity; unbind undoes both. Binding happens once in the
 * constructor, and unbind may run only once, because a second call throws.
 */
package com.kk.alvilio.activity.my.honour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyHonourActivity_ViewBinding implements Unbinder {
  private MyHonourActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener after the activity's field has
   * been nulled.
   */
  private View view2131297724;

  @UiThread
  public MyHonourActivity_ViewBinding(MyHonourActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHonourActivity_ViewBinding(final MyHonourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishAcitivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    // The debouncing listener ignores further taps until the main thread has handled the current
    // one, so a double tap calls finishAcitivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishAcitivity();
      }
    });
    // Each lookup throws when the view is missing or is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_honour, "field 'recyclerView'", RecyclerView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.text_my_honour_count, "field 'countTextView'", TextView.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logoView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_content2, "field 'contentView'", TextView.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.headicon, "field 'headIcon'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameView'", TextView.class);
    target.zxingImageView = Utils.findRequiredViewAsType(source, R.id.image_zxing, "field 'zxingImageView'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHonourActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.recyclerView = null;
    target.countTextView = null;
    target.logoView = null;
    target.titleView = null;
    target.contentView = null;
    target.headIcon = null;
    target.nameView = null;
    target.zxingImageView = null;
    target.contentLayout = null;
    target.containerLayout = null;

    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
