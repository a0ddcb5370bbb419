/*
 * Looks up the FrameLayout with id layout_content for GameTestActivity and nulls that field on
 * unbind. With only the activity given, the window's decor view is searched. The target reference
 * doubles as the bound flag: unbind clears it first, so a second call throws.
 */
package com.kk.alvilio.activity.game;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class GameTestActivity_ViewBinding implements Unbinder {
  private GameTestActivity target;

  @UiThread
  public GameTestActivity_ViewBinding(GameTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameTestActivity_ViewBinding(GameTestActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
  }
}
