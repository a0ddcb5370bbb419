/*
 * Connects ReportShareActivity's view fields to views in its layout and wires two of those views
 * to click handlers, then undoes all of it in unbind. The one-argument constructor passes the
 * activity window's decor view as the lookup root, and the two-argument constructor does the work.
 * The two clickable views are also kept in this object's own fields, so unbind can detach their
 * listeners after it has nulled the activity's fields. unbind is meant to run once after binding,
 * and a second call throws.
 */
package com.kk.alvilio.activity.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class ReportShareActivity_ViewBinding implements Unbinder {
  private ReportShareActivity target;

  /**
   * Held apart from target.ruleLayout so that unbind can still reach the view and remove its
   * listener after the activity's field has been set to null.
   */
  private View ruleLayoutView;

  private View rightTextView;

  @UiThread
  public ReportShareActivity_ViewBinding(ReportShareActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportShareActivity_ViewBinding(final ReportShareActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is absent or the view has
    // another class. A layout that drops one of these ids therefore fails when binding runs, not
    // later through a null field.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_wx, "field 'wxLayout'", LinearLayout.class);
    target.friendLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_friends, "field 'friendLayout'", LinearLayout.class);
    target.sinaLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_sina, "field 'sinaLayout'", LinearLayout.class);
    target.qqLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_qq, "field 'qqLayout'", LinearLayout.class);
    target.qzoneLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_qzone, "field 'qzoneLayout'", LinearLayout.class);
    target.countView = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'countView'", TextView.class);
    // The rule row is both a field and a click target. It is found once as a plain View, then cast
    // into the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.layout_invite_rule, "field 'ruleLayout' and method 'showRuleDialog'");
    target.ruleLayout = Utils.castView(view, R.id.layout_invite_rule, "field 'ruleLayout'", RelativeLayout.class);
    ruleLayoutView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has handled
    // the first, so a quick double tap does not open the rule dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRuleDialog();
      }
    });
    // The same variable is reused for the toolbar's right-hand text, whose taps call
    // toMyAwardActivity.
    view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'toMyAwardActivity'");
    target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyAwardActivity();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportShareActivity target = this.target;
    // target also serves as the bound flag. Null means unbind already ran, so a second call throws
    // instead of reaching the listener views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.centerView = null;
    target.backView = null;
    target.viewPager = null;
    target.wxLayout = null;
    target.friendLayout = null;
    target.sinaLayout = null;
    target.qqLayout = null;
    target.qzoneLayout = null;
    target.countView = null;
    target.ruleLayout = null;
    target.rightView = null;
    target.toolbarLayout = null;

    // Removing the listeners drops the anonymous classes, which capture target, so the views no
    // longer hold a path back to the activity.
    ruleLayoutView.setOnClickListener(null);
    ruleLayoutView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
