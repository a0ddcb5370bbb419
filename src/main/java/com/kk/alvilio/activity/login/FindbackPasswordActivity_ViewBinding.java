/*
 * Connects FindbackPasswordActivity's toolbar, two password inputs, closeImageView, completion
 * button and label, wave view and toolbar container to its fields. Clicks go to three handlers:
 * back to finishActivity(), the completion layout to modifyPwd(), and closeImageView to
 * transfromPwdImage(). Every field stays null until the constructor's lookups succeed. unbind()
 * nulls the fields and then detaches the listeners in the same order they were added.
 */
package com.kk.alvilio.activity.login;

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
import com.kk.alvilio.view.WaveView;

public class FindbackPasswordActivity_ViewBinding implements Unbinder {
  private FindbackPasswordActivity target;

  private View view2131297724;

  /**
   * The completion layout, kept so its modifyPwd listener can be removed in unbind().
   */
  private View view2131296949;

  /**
   * closeImageView's view, kept so its transfromPwdImage listener can be removed in unbind().
   */
  private View view2131296660;

  @UiThread
  public FindbackPasswordActivity_ViewBinding(FindbackPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindbackPasswordActivity_ViewBinding(final FindbackPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // Looked up once with a required check; castView then fails with a descriptive error if the
    // view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_findback_password_completion, "field 'okLayout' and method 'modifyPwd'");
    target.okLayout = Utils.castView(view, R.id.layout_findback_password_completion, "field 'okLayout'", RelativeLayout.class);
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPwd();
      }
    });
    // The two password inputs are plain typed lookups with no listener, so unbind() only nulls
    // them.
    target.checkPwdEditText = Utils.findRequiredViewAsType(source, R.id.edittext_findback_pwd_pwd_check, "field 'checkPwdEditText'", ForkEditText.class);
    view = Utils.findRequiredView(source, R.id.image_findback_pwd_biyan, "field 'closeImageView' and method 'transfromPwdImage'");
    target.closeImageView = Utils.castView(view, R.id.image_findback_pwd_biyan, "field 'closeImageView'", ImageView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transfromPwdImage();
      }
    });
    target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.edittext_findback_pwd_pwd, "field 'pwdEditText'", ForkEditText.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.waveview_findback_pwd, "field 'waveView'", WaveView.class);
    target.okTextView = Utils.findRequiredViewAsType(source, R.id.text_findback_password_ok, "field 'okTextView'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindbackPasswordActivity target = this.target;
    // Guards against a second unbind(): the first call nulls target, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.okLayout = null;
    target.checkPwdEditText = null;
    target.closeImageView = null;
    target.pwdEditText = null;
    target.waveView = null;
    target.okTextView = null;
    target.containerLayout = null;

    // Each stored view loses its listener so it no longer points back to the activity through the
    // captured target.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
  }
}
