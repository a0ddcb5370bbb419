/*
 * Wires the about screen's layout into AboutTalkeeActivity. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and attaches click listeners that call
 * callPhone, sendMail, enterTerm, enterConceal, finishActivity and versionCheck on the activity.
 * The views that received listeners are also kept in this binder's own fields, so unbind can
 * detach those listeners later. The binder must be created after the activity's layout exists, and
 * unbind may be called only once.
 */
package com.kk.alvilio.activity.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class AboutTalkeeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private AboutTalkeeActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the matching activity fields are cleared
   * separately.
   */
  private View guestPhoneLayoutView;
  private View emailLayoutView;
  private View serviceTermLayoutView;
  private View layoutConcealRulesView;
  private View backTextView;
  private View layoutVersionCheckView;

  @UiThread
  public AboutTalkeeActivity_ViewBinding(AboutTalkeeActivity target) {
    // Searches from the window's decor view, so the activity must already have its content view
    // set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutTalkeeActivity_ViewBinding(final AboutTalkeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent
    // under source, so a layout missing any id fails here at bind time instead of with a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.layout_about_guest_phone, "field 'guestPhoneLayout' and method 'callPhone'");
    // castView throws if the found view is not a RelativeLayout, again naming the field in the
    // message.
    target.guestPhoneLayout = Utils.castView(view, R.id.layout_about_guest_phone, "field 'guestPhoneLayout'", RelativeLayout.class);
    guestPhoneLayoutView = view;
    // The anonymous listener captures the final target. ButterKnife's debouncing listener drops a
    // click that arrives before the previous click has finished on the main thread, so a quick
    // double tap runs callPhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_e_mail, "field 'emailLayout' and method 'sendMail'");
    target.emailLayout = Utils.castView(view, R.id.layout_about_e_mail, "field 'emailLayout'", RelativeLayout.class);
    emailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_service_term, "field 'serviceTermLayout' and method 'enterTerm'");
    target.serviceTermLayout = Utils.castView(view, R.id.layout_about_service_term, "field 'serviceTermLayout'", RelativeLayout.class);
    serviceTermLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterTerm();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_conceal_rules, "field 'layoutConcealRules' and method 'enterConceal'");
    target.layoutConcealRules = Utils.castView(view, R.id.layout_conceal_rules, "field 'layoutConcealRules'", RelativeLayout.class);
    layoutConcealRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterConceal();
      }
    });
    // Display-only views: they are bound without listeners, so unbind only nulls them and keeps no
    // separate reference.
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.text_about_talkee_phone, "field 'phoneView'", TextView.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.text_about_talkee_email, "field 'emailView'", TextView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_about_talkee_v, "field 'textView'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_version_check, "field 'layoutVersionCheck' and method 'versionCheck'");
    target.layoutVersionCheck = Utils.castView(view, R.id.layout_version_check, "field 'layoutVersionCheck'", RelativeLayout.class);
    layoutVersionCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versionCheck();
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.newVersionIcon = Utils.findRequiredView(source, R.id.new_version_icon, "field 'newVersionIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other step, so a
    // repeated call hits the null check and throws instead of touching views that were already
    // released.
    AboutTalkeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every activity reference to the views lets the view hierarchy be released
    // independently of this binder.
    target.guestPhoneLayout = null;
    target.emailLayout = null;
    target.serviceTermLayout = null;
    target.layoutConcealRules = null;
    target.phoneView = null;
    target.emailView = null;
    target.centerView = null;
    target.backView = null;
    target.textView = null;
    target.icon = null;
    target.company = null;
    target.toolbarLayout = null;
    target.layoutVersionCheck = null;
    target.newVersionIcon = null;

    // Each listener holds the activity, so it is detached here. These fields are non-null because
    // the constructor set all six before returning.
    guestPhoneLayoutView.setOnClickListener(null);
    guestPhoneLayoutView = null;
    emailLayoutView.setOnClickListener(null);
    emailLayoutView = null;
    serviceTermLayoutView.setOnClickListener(null);
    serviceTermLayoutView = null;
    layoutConcealRulesView.setOnClickListener(null);
    layoutConcealRulesView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
    layoutVersionCheckView.setOnClickListener(null);
    layoutVersionCheckView = null;
  }
}
