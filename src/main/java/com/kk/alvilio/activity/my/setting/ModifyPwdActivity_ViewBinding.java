/*
 * Wires the change-password screen's layout into ModifyPwdActivity. Three ForkEditText fields and
 * the toolbar views are looked up by id and stored in the activity. Clicks on the eye image, the
 * toolbar back text and the toolbar right text call transfromPwdImage, finishActivity and
 * submitModifyPwd. unbind clears these fields and the listeners, and may run only once.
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
import com.kk.alvilio.view.ForkEditText;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  /**
   * The three views given click listeners, held so unbind can detach them.
   */
  private View biyanImageView;
  private View backTextView;
  private View rightTextView;

  @UiThread
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // The decor view is the search root, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a ForkEditText.
    target.oldEditText = Utils.findRequiredViewAsType(source, R.id.edittext_modify_pwd_old, "field 'oldEditText'", ForkEditText.class);
    target.newEditText = Utils.findRequiredViewAsType(source, R.id.edittext_modify_pwd_new, "field 'newEditText'", ForkEditText.class);
    target.checkEditText = Utils.findRequiredViewAsType(source, R.id.edittext_modify_pwd_check, "field 'checkEditText'", ForkEditText.class);
    view = Utils.findRequiredView(source, R.id.image_modify_pwd_biyan, "field 'biyanView' and method 'transfromPwdImage'");
    target.biyanView = Utils.castView(view, R.id.image_modify_pwd_biyan, "field 'biyanView'", ImageView.class);
    biyanImageView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfromPwdImage();
      }
    });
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
    // The right toolbar text is the submit action. Debouncing keeps a quick double tap from
    // calling submitModifyPwd twice within one main-thread pass.
    view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'submitModifyPwd'");
    target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitModifyPwd();
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the rest of the teardown, so a second call throws
    // IllegalStateException instead of running the steps again.
    ModifyPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldEditText = null;
    target.newEditText = null;
    target.checkEditText = null;
    target.biyanView = null;
    target.centerView = null;
    target.backView = null;
    target.rightView = null;
    target.toolbarLayout = null;

    // Listeners are removed because each one references the activity. The view fields are always
    // set by the constructor, so they are not null here.
    biyanImageView.setOnClickListener(null);
    biyanImageView = null;
    backTextView.setOnClickListener(null);
    backTextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
