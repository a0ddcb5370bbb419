/*
 * Binds the book activity's close image, view pager, pager container and content layout by id, and
 * nulls those fields on unbind.
 */
package com.kk.alvilio.activity.growthsystem.lllustration;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.DecoratorViewPager;

public class LllustrationsBookActivity_ViewBinding implements Unbinder {
  private LllustrationsBookActivity target;

  @UiThread
  public LllustrationsBookActivity_ViewBinding(LllustrationsBookActivity target) {
    // Searches from the window's decor view, which holds these ids only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LllustrationsBookActivity_ViewBinding(LllustrationsBookActivity target, View source) {
    this.target = target;

    target.closeImageView = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'closeImageView'", ImageView.class);
    // The pager is bound as DecoratorViewPager, so the layout must declare that type under this id
    // or the lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", DecoratorViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.viewpager_container, "field 'container'", RelativeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LllustrationsBookActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImageView = null;
    target.viewPager = null;
    target.container = null;
    target.contentLayout = null;
  }
}
