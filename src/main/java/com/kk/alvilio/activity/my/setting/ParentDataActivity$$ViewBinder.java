/*
 * Binds the activity's layout views to its fields and sends clicks on three of them to its
 * methods, then clears those fields on unbind. bind looks up each view by id through the finder,
 * casts it to the field's type, and for the back, submit and area views attaches a debouncing
 * click listener that calls finishActivity, submitParentData or showAreaPickerView on the target.
 * The quoted strings name the field or method tied to each lookup and are passed to the finder
 * with it. unbind sets the same eight fields to null, so code that reads them after unbind gets
 * null.
 */
package com.kk.alvilio.activity.my.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

/**
 * ParentDataActivity view binding.
 */
public class ParentDataActivity$$ViewBinder<T extends ParentDataActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused for each lookup, so each listener below must be
        // attached right after its own cast and before the next lookup overwrites it.
        View view;
        // Every lookup uses the required form, so the layout behind source is expected to contain
        // all eight ids.
        view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
        target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
        view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
        // The listener holds the target passed to bind, and the debouncing base class filters
        // rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        view = finder.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'submitParentData'");
        target.rightView = finder.castView(view, R.id.text_toolbar_right, "field 'rightView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitParentData();
            }
        });
        view = finder.findRequiredView(source, R.id.edittext_parent_data_name, "field 'nameEditText'");
        target.nameEditText = finder.castView(view, R.id.edittext_parent_data_name, "field 'nameEditText'");
        view = finder.findRequiredView(source, R.id.edittext_parent_data_phone, "field 'phoneEditText'");
        target.phoneEditText = finder.castView(view, R.id.edittext_parent_data_phone, "field 'phoneEditText'");
        view = finder.findRequiredView(source, R.id.edittext_parent_data_email, "field 'emailEditText'");
        target.emailEditText = finder.castView(view, R.id.edittext_parent_data_email, "field 'emailEditText'");
        view = finder.findRequiredView(source, R.id.layout_parent_data_area, "field 'areaLayout' and method 'showAreaPickerView'");
        target.areaLayout = finder.castView(view, R.id.layout_parent_data_area, "field 'areaLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAreaPickerView();
            }
        });
        view = finder.findRequiredView(source, R.id.edittext_parent_data_area, "field 'areaTextView'");
        target.areaTextView = finder.castView(view, R.id.edittext_parent_data_area, "field 'areaTextView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to their
        // views.
        target.centerView = null;
        target.backView = null;
        target.rightView = null;
        target.nameEditText = null;
        target.phoneEditText = null;
        target.emailEditText = null;
        target.areaLayout = null;
        target.areaTextView = null;
    }
}
