/*
 * Connects MainActivity to its views. The constructor finds each required view under the source
 * view, casts it and stores it in the activity's fields. It also routes clicks on the shadow
 * layout to shadowLayoutGone. unbind then clears those fields and the listener, and it may run
 * once per binding.
 */
package com.kk.alvilio.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View shadowLayoutView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_main, "field 'radioGroup'", RadioGroup.class);
    target.indexRadioButton = Utils.findRequiredViewAsType(source, R.id.class_radiobutton, "field 'indexRadioButton'", RadioButton.class);
    target.playBackRadioButton = Utils.findRequiredViewAsType(source, R.id.playback_radiobutton, "field 'playBackRadioButton'", RadioButton.class);
    target.publicClassRadioButton = Utils.findRequiredViewAsType(source, R.id.public_class_radiobutton, "field 'publicClassRadioButton'", RadioButton.class);
    target.myRadioButton = Utils.findRequiredViewAsType(source, R.id.my_radiobutton, "field 'myRadioButton'", RadioButton.class);
    // The description text names the field and method and is only used in the error raised when
    // the view is absent.
    view = Utils.findRequiredView(source, R.id.layout_main_shadow, "field 'shadowLayout' and method 'shadowLayoutGone'");
    target.shadowLayout = Utils.castView(view, R.id.layout_main_shadow, "field 'shadowLayout'", RelativeLayout.class);
    // Kept so that unbind can detach the click listener later.
    shadowLayoutView = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shadowLayoutGone();
      }
    });
    target.newsPoint = Utils.findRequiredView(source, R.id.view_main_mine, "field 'newsPoint'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call to unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.indexRadioButton = null;
    target.playBackRadioButton = null;
    target.publicClassRadioButton = null;
    target.myRadioButton = null;
    target.shadowLayout = null;
    target.newsPoint = null;

    // Removes the listener so the view no longer holds the anonymous class, which references the
    // activity.
    shadowLayoutView.setOnClickListener(null);
    shadowLayoutView = null;
  }
}
