/*
 * Shows a wrap-content dialog saying an apprentice has graduated. The title is filled with the
 * added points, and the content with the apprentice's name and the points. Both the ok button and
 * the finish image just dismiss it.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ApprenticeGraduationDialog extends Dialog {

    public ApprenticeGraduationDialog(@NonNull final Context context, String prenticeName, int addPoint) {
        super(context, R.style.Theme_KKDialog);
        // Explicit wrap-content params size the dialog to the inflated layout, because inflating
        // with a null parent discards the root's own layout attributes.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.growth_prentice_graduation_dialog, null), lp);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // A null or empty name falls back to the literal "student", so the content string always
        // gets a non-empty first argument; addPoint is passed as text, so 50 becomes "50".
        if (prenticeName == null || prenticeName.isEmpty()) {
            prenticeName = "student";
        }
        ((TextView) findViewById(R.id.content)).setText(context.getString(R.string.growth_prentice_graduation_dialog_content, prenticeName, String.valueOf(addPoint)));
        ((TextView) findViewById(R.id.title)).setText(context.getString(R.string.growth_prentice_graduation_dialog_title, String.valueOf(addPoint)));
        // The finish image behaves exactly like ok and only dismisses.
        findViewById(R.id.image_finish).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
