/*
 * Shows a fixed full-level notice in the KK dialog theme, where the ok button and the finish image
 * both just dismiss it.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;

public class GrowthFullLevelDialog extends BaseDialog {

    public GrowthFullLevelDialog(@NonNull Context context) {
        super(context, R.style.Theme_KKDialog);
        setContentView(R.layout.growth_full_level_dialog);

        // The content view is set in the constructor, so both views can be found before show() is
        // called.
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.image_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
