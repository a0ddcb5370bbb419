/*
 * Shows two choices taken from SexEnum and a cancel entry in a sheet stretched across the screen's
 * width at its bottom. Each choice's label and the value passed on come from the same enum
 * constant, so the text shown and the text reported always match. Cancel closes the sheet without
 * calling the callback.
 */
package com.kk.alvilio.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.model.enums.SexEnum;
import com.kk.alvilio.util.ValueCallback;
import com.alvilio.baselibs.views.BaseDialog;

/**
 * Bottom sheet to pick the child's sex. The choice goes to the callback as the shown text and
 * the gender number (SexEnum tag: 1 boy, 0 girl), then the sheet closes.
 */
public class SexPickerDialog extends BaseDialog {

    /**
     * Must not be null, since a choice tap calls it without a check.
     */
    private final ValueCallback callback;

    public SexPickerDialog(Context context, ValueCallback callback) {
        super(context, R.style.Theme_Dialog_From_Bottom);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex_picker);
        // The window attributes are changed after setContentView; the width is the full display
        // width in pixels.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        lp.width = dm.widthPixels;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        bindChoice((TextView) findViewById(R.id.text_sex_picker_boy), SexEnum.BOY);
        bindChoice((TextView) findViewById(R.id.text_sex_picker_girl), SexEnum.GIRL);
        findViewById(R.id.text_sex_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void bindChoice(TextView view, final SexEnum sex) {
        view.setText(sex.toString());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it is called while the sheet is still
                // showing.
                callback.onResult(sex.toString(), sex.getTag());
                dismiss();
            }
        });
    }
}
