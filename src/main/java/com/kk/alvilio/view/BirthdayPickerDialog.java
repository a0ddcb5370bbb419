/*
 * The caller creates the dialog with a callback, may set a title, then shows it. onCreate inflates
 * the layout, stretches the window to the full screen width at the bottom, applies the title and
 * wires the two buttons. Cancel closes the dialog without calling the callback.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.util.ValueCallback;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * Bottom sheet with a date picker for the child's birthday. "OK" hands year, month (1 to 12) and
 * day to the callback and closes; dates after today cannot be picked.
 */
public class BirthdayPickerDialog extends BaseDialog {

    private final ValueCallback callback;
    private String titleText;

    public BirthdayPickerDialog(Context context, ValueCallback callback) {
        super(context, R.style.Theme_Dialog_From_Bottom);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_birthday_picker);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Full screen width in px; the height keeps the window's default.
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        // titleText is applied only here, so setTitleText must be called before the dialog is
        // first shown; a later call does not change the title on screen.
        TextView titleView = (TextView) findViewById(R.id.text_birthday_picker_title);
        if (titleText != null) {
            titleView.setText(titleText);
        }
        final DatePicker datePicker = (DatePicker) findViewById(R.id.datepicker_birthday);
        // The limit is taken when onCreate runs, so that day stays the last one that can be picked
        // for as long as this dialog lives.
        datePicker.setMaxDate(System.currentTimeMillis());
        findViewById(R.id.text_birthday_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller gets no result in this case.
                dismiss();
            }
        });
        findViewById(R.id.text_birthday_picker_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DatePicker counts months from 0
                callback.onResult(datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                dismiss();
            }
        });
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Same as setTitleText under another name, with the same timing rule.
     */
    public void setDialogTitle(String title) {
        setTitleText(title);
    }
}
