/*
 * Wires the parent details form into ParentDataActivity. The toolbar views, the name, phone,
 * email, address and signee inputs, and the area row and text are looked up by id and stored on
 * the activity. Clicks on back, the right toolbar text and the area row call finishActivity,
 * submitParentData and showAreaPickerView. The binder holds those three clickable views so unbind
 * can remove their listeners after clearing the activity's fields.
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

public class ParentDataActivity_ViewBinding implements Unbinder {
  private ParentDataActivity target;

  /**
   * Views with listeners, kept only so unbind can detach them.
   */
  private View backTextView;
  private View rightTextView;
  private View areaLayoutView;

  @UiThread
  public ParentDataActivity_ViewBinding(ParentDataActivity target) {
    // Must run after the activity sets its content view, because the decor view is where lookups
    // start.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParentDataActivity_ViewBinding(final ParentDataActivity target, View source) {
    this.target = target;

    View view;
    // If any id here is missing, the required lookups throw IllegalStateException with the quoted
    // field description.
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
    // The right toolbar text submits the form. Debouncing drops a second tap that arrives before
    // the first is handled, so submitParentData is not called twice by a double tap.
    view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'submitParentData'");
    target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitParentData();
      }
    });
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_parent_data_name, "field 'nameEditText'", ForkEditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_parent_data_phone, "field 'phoneEditText'", ForkEditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.edittext_parent_data_email, "field 'emailEditText'", ForkEditText.class);
    // Clicking the area row opens the picker, which is the only handler here besides the toolbar
    // actions.
    view = Utils.findRequiredView(source, R.id.layout_parent_data_area, "field 'areaLayout' and method 'showAreaPickerView'");
    target.areaLayout = Utils.castView(view, R.id.layout_parent_data_area, "field 'areaLayout'", RelativeLayout.class);
    areaLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAreaPickerView();
      }
    });
    // Cast to TextView, so any TextView or subclass at this id passes the type check.
    target.areaTextView = Utils.findRequiredViewAsType(source, R.id.edittext_parent_data_area, "field 'areaTextView'", TextView.class);
    target.addressEditText = Utils.findRequiredViewAsType(source, R.id.edit_detailed_address, "field 'addressEditText'", ForkEditText.class);
    // Bound as a ForkEditText under the id etReceiver; the type check fails if that view is
    // another class.
    target.signeeEditText = Utils.findRequiredViewAsType(source, R.id.etReceiver, "field 'signeeEditText'", ForkEditText.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy and early null assignment make a second unbind throw instead of repeating the
    // teardown.
    ParentDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.rightView = null;
    target.nameEditText = null;
    target.phoneEditText = null;
    target.emailEditText = null;
    target.areaLayout = null;
    target.areaTextView = null;
    target.addressEditText = null;
    target.signeeEditText = null;
    target.toolbarLayout = null;

    // Detaching the listeners drops their captured activity reference. These fields are non-null
    // because the constructor always set all three.
    backTextView.setOnClickListener(null);
    backTextView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    areaLayoutView.setOnClickListener(null);
    areaLayoutView = null;
  }
}
