/*
 * Binds MyAddressActivity's address form. It finds the toolbar's back and right buttons, four
 * ForkEditText inputs (name, phone, detailed address and receiver), and a tappable area row with
 * its text view under the root, and stores them in the activity. Debounced listeners send back to
 * finishActivity, the right button to submitParentData and the area row to showAreaPickerView. The
 * three views with listeners are also kept here, so unbind can detach them after nulling the ten
 * activity fields. A second unbind throws.
 */
package com.kk.alvilio.activity.my;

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

public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    /**
     * Kept only so unbind can remove the listeners. Each of these views also appears as an
     * activity field.
     */
    private View backClickView;
    private View rightClickView;
    private View areaClickView;

    @UiThread
    public MyAddressActivity_ViewBinding(MyAddressActivity target) {
        // Uses the decor view as the root, so the activity's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        // One required lookup serves both the rightView field, cast to TextView, and the
        // submitParentData click handler.
        view = Utils.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'submitParentData'");
        target.rightView = Utils.castView(view, R.id.text_toolbar_right, "field 'rightView'", TextView.class);
        rightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitParentData();
            }
        });
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edittext_parent_data_name, "field 'nameEditText'", ForkEditText.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.edittext_parent_data_phone, "field 'phoneEditText'", ForkEditText.class);
        // The click target is the area row itself (layout_parent_data_area), which is bound as a
        // RelativeLayout and routed to showAreaPickerView.
        view = Utils.findRequiredView(source, R.id.layout_parent_data_area, "field 'areaLayout' and method 'showAreaPickerView'");
        target.areaLayout = Utils.castView(view, R.id.layout_parent_data_area, "field 'areaLayout'", RelativeLayout.class);
        areaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAreaPickerView();
            }
        });
        // areaTextView is cast as a plain TextView while the other inputs are ForkEditText, so the
        // view type in the layout must match each cast or the lookup throws.
        target.areaTextView = Utils.findRequiredViewAsType(source, R.id.edittext_parent_data_area, "field 'areaTextView'", TextView.class);
        target.addressEditText = Utils.findRequiredViewAsType(source, R.id.edit_detailed_address, "field 'addressEditText'", ForkEditText.class);
        // The receiver input uses the id etReceiver and is stored as signeeEditText.
        target.signeeEditText =  Utils.findRequiredViewAsType(source,R.id.etReceiver,"field 'signeeEditText'", ForkEditText.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);


    }

    @CallSuper
    @Override
    public void unbind() {
        MyAddressActivity target = this.target;
        // A null target means the bindings were already cleared, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerView = null;
        target.backView = null;
        target.rightView = null;
        target.nameEditText = null;
        target.phoneEditText = null;
        target.areaLayout = null;
        target.areaTextView = null;
        target.addressEditText = null;
        target.signeeEditText = null;
        target.toolbarLayout = null;


        // Detaching the three listeners removes the captured activity reference from the views.
        backClickView.setOnClickListener(null);
        backClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        areaClickView.setOnClickListener(null);
        areaClickView = null;
    }
}
