/*
 * Connects InviteFriendActivity's view fields to views in its layout and sends clicks on four
 * views to activity methods; unbind undoes both. The constructor finds each view by id under a
 * source view and casts it to the field's type. The rule layout, the right toolbar view, copy_txt
 * and layout_invite_save get click listeners calling showRuleDialog, toMyAwardActivity, copyTxt
 * and savePicture. Those four views are stored privately so unbind can remove the listeners. Here
 * backView is only found and assigned and gets no listener.
 */
package com.kk.alvilio.activity.invite;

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

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  private View view2131296970;

  private View view2131297726;

  /**
   * view2131296395 and view2131296971 hold views that have no matching activity field; they are
   * stored only so unbind can remove their listeners.
   */
  private View view2131296395;

  private View view2131296971;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Lookups start at the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another class.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.wxLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_wx, "field 'wxLayout'", LinearLayout.class);
    target.friendLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_friends, "field 'friendLayout'", LinearLayout.class);
    target.sinaLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_sina, "field 'sinaLayout'", LinearLayout.class);
    target.qqLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_qq, "field 'qqLayout'", LinearLayout.class);
    target.qzoneLayout = Utils.findRequiredViewAsType(source, R.id.layout_invite_qzone, "field 'qzoneLayout'", LinearLayout.class);
    // The rule layout is both assigned to ruleLayout and given a listener, so it is found once and
    // the same view is cast and stored.
    view = Utils.findRequiredView(source, R.id.layout_invite_rule, "field 'ruleLayout' and method 'showRuleDialog'");
    target.ruleLayout = Utils.castView(view, R.id.layout_invite_rule, "field 'ruleLayout'", RelativeLayout.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRuleDialog();
      }
    });
    // The right toolbar view opens the award screen through toMyAwardActivity.
    view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'toMyAwardActivity'");
    target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMyAwardActivity();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
    // With no field to fill, the view is found without a cast and used only to attach copyTxt.
    view = Utils.findRequiredView(source, R.id.copy_txt, "method 'copyTxt'");
    view2131296395 = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap copies once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyTxt();
      }
    });
    // layout_invite_save is also bound only to a method, savePicture.
    view = Utils.findRequiredView(source, R.id.layout_invite_save, "method 'savePicture'");
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePicture();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used.
    this.target = null;

    // Every bound field, including the ones with listeners, is set back to null.
    target.viewFlipper = null;
    target.centerView = null;
    target.backView = null;
    target.viewPager = null;
    target.wxLayout = null;
    target.friendLayout = null;
    target.sinaLayout = null;
    target.qqLayout = null;
    target.qzoneLayout = null;
    target.ruleLayout = null;
    target.rightView = null;
    target.toolbarLayout = null;
    target.shareTxt = null;

    // The listeners hold the activity through the captured target, so detaching them frees it as
    // well.
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
