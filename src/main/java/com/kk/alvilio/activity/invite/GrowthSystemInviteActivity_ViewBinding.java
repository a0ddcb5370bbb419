/*
 * Connects GrowthSystemInviteActivity's view fields to views in its layout and sends clicks on
 * three of those views to activity methods; unbind undoes both. The constructor finds each view by
 * resource id under a source view, casts it to the field's type and assigns it to the activity.
 * The back view, the right toolbar view and the rule layout also get click listeners that call
 * finishActivity, toMyAwardActivity and showRuleDialog. Those three views are kept in private
 * fields so unbind can remove their listeners. unbind works once per binding and only after the
 * constructor has run.
 */
package com.kk.alvilio.activity.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class GrowthSystemInviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GrowthSystemInviteActivity target;

  /**
   * The three private View fields hold views that have click listeners, kept only so unbind can
   * remove them; none of them is a field of the activity.
   */
  private View view2131296970;

  private View view2131297724;

  private View view2131297726;

  @UiThread
  public GrowthSystemInviteActivity_ViewBinding(GrowthSystemInviteActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowthSystemInviteActivity_ViewBinding(final GrowthSystemInviteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view is not of the given class;
    // the quoted text names the field in that error message.
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // A view that also gets a click handler is found once, cast into its field, then stored for
    // unbind before its listener is set.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a double
    // tap on back calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'toMyAwardActivity'");
    target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyAwardActivity();
      }
    });
    target.contentView = Utils.findRequiredViewAsType(source, R.id.image_invite_content, "field 'contentView'", ImageView.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_wx, "field 'wxLayout'", LinearLayout.class);
    target.friendLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_friends, "field 'friendLayout'", LinearLayout.class);
    target.sinaLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_sina, "field 'sinaLayout'", LinearLayout.class);
    // Clicking the rule layout opens the rule dialog through showRuleDialog.
    view = Utils.findRequiredView(source, R.id.layout_invite_rule, "field 'ruleLayout' and method 'showRuleDialog'");
    target.ruleLayout = Utils.castView(view, R.id.layout_invite_rule, "field 'ruleLayout'", RelativeLayout.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRuleDialog();
      }
    });
    target.qqLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_qq, "field 'qqLayout'", LinearLayout.class);
    target.qzoneLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_qzone, "field 'qzoneLayout'", LinearLayout.class);
    target.ruleView = Utils.findRequiredViewAsType(source, R.id.text_invite_content, "field 'ruleView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_invite, "field 'progressBar'", ProgressBar.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.text_award_count, "field 'countView'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthSystemInviteActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any view is released.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be collected
    // along with the window.
    target.centerView = null;
    target.backView = null;
    target.rightView = null;
    target.contentView = null;
    target.wxLayout = null;
    target.friendLayout = null;
    target.sinaLayout = null;
    target.ruleLayout = null;
    target.qqLayout = null;
    target.qzoneLayout = null;
    target.ruleView = null;
    target.progressBar = null;
    target.countView = null;
    target.viewFlipper = null;
    target.toolbarLayout = null;

    // The anonymous listeners captured the final target parameter, so removing them also drops
    // their references to the activity.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
  }
}
