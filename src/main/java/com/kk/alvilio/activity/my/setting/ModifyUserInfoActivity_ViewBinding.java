/*
 * Wires the edit-profile screen's layout into ModifyUserInfoActivity. Name fields, sex and
 * birthday text views, the avatar image, the row layouts and the toolbar views are looked up by id
 * and stored on the activity. Clicks on the sex text, birthday text, avatar row, back text and
 * right text call showSexDialog, showDateDialog, selectPicture, finishActivity and modifyUserInfo.
 * The binder keeps those five clickable views so unbind can detach their listeners after clearing
 * the activity's fields. Bind after the layout is set, and unbind at most once.
 */
package com.kk.alvilio.activity.my.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  /**
   * One field for each view that gets a listener. Views bound only for display are not kept here.
   */
  private View sexTextView;
  private View birthdayTextView;
  private View headiconLayoutView;
  private View backTextView;
  private View rightTextView;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    // The lookups use the window's decor view, so the activity's content view must already be
    // inflated or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The two name inputs are bound without listeners. findRequiredViewAsType fails at bind time
    // if an id is missing or the type is not a ForkEditText.
    target.cnNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_modify_userinfo_cnname, "field 'cnNameEditText'", ForkEditText.class);
    target.enNameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_modify_userinfo_enname, "field 'enNameEditText'", ForkEditText.class);
    // findRequiredView takes the description string only to build its exception message when the
    // id is not found.
    view = Utils.findRequiredView(source, R.id.text_modify_userinfo_sex, "field 'sexView' and method 'showSexDialog'");
    target.sexView = Utils.castView(view, R.id.text_modify_userinfo_sex, "field 'sexView'", TextView.class);
    sexTextView = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a double tap opens one dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSexDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_modify_userinfo_birthday, "field 'birthdayView' and method 'showDateDialog'");
    target.birthdayView = Utils.castView(view, R.id.text_modify_userinfo_birthday, "field 'birthdayView'", TextView.class);
    birthdayTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDateDialog();
      }
    });
    // The avatar image gets no listener. Picture selection is attached to the headicon layout id
    // instead.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image_modify_userinfo_headicon, "field 'circleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_modify_userinfo_headicon, "field 'headiconLayout' and method 'selectPicture'");
    target.headiconLayout = Utils.castView(view, R.id.layout_modify_userinfo_headicon, "field 'headiconLayout'", RelativeLayout.class);
    headiconLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPicture();
      }
    });
    // These row layouts are bound without listeners, so a click on them does nothing here. Only
    // the sex and birthday text views open dialogs.
    target.enNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_modify_userinfo_enname, "field 'enNameLayout'", RelativeLayout.class);
    target.cnNameLayout = Utils.findRequiredViewAsType(source, R.id.layout_modify_userinfo_cnname, "field 'cnNameLayout'", RelativeLayout.class);
    target.sexLayout = Utils.findRequiredViewAsType(source, R.id.layout_modify_userinfo_sex, "field 'sexLayout'", RelativeLayout.class);
    target.birthLayout = Utils.findRequiredViewAsType(source, R.id.layout_modify_userinfo_birth, "field 'birthLayout'", RelativeLayout.class);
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
    // The right toolbar text submits the edits through modifyUserInfo, with debouncing against
    // double taps.
    view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'modifyUserInfo'");
    target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyUserInfo();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken into a local and the field is nulled first, so any later unbind call
    // fails the null check and throws.
    ModifyUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity fields filled by the constructor are cleared, so the activity stops
    // referencing the view hierarchy.
    target.cnNameEditText = null;
    target.enNameEditText = null;
    target.sexView = null;
    target.birthdayView = null;
    target.circleImageView = null;
    target.headiconLayout = null;
    target.enNameLayout = null;
    target.cnNameLayout = null;
    target.sexLayout = null;
    target.birthLayout = null;
    target.centerView = null;
    target.backView = null;
    target.rightView = null;
    target.toolbarLayout = null;

    // Each anonymous listener captured the activity, so the listeners are detached to break the
    // view-to-activity link. The fields are always non-null here because the constructor assigned
    // all five.
    sexTextView.setOnClickListener(null);
    sexTextView = null;
    birthdayTextView.setOnClickListener(null);
    birthdayTextView = null;
    headiconLayoutView.setOnClickListener(null);
    headiconLayoutView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
