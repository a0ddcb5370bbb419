/*
 * Shows the end-of-apprenticeship dialog by reusing the graduation layout. The title is filled
 * from a fixed point value of 300, and the content is replaced by a separate finish string. Both
 * the ok button and the finish image only dismiss it.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ApprenticeShipFinishDialog extends Dialog {

    public ApprenticeShipFinishDialog(@NonNull final Context context) {
        super(context, R.style.Theme_KKDialog);
        // The layout is set by id without explicit wrap-content params, so its size comes from the
        // dialog theme and window defaults rather than from the layout.
        setContentView(R.layout.growth_prentice_graduation_dialog);
        ((TextView) findViewById(R.id.title)).setText(context.getString(R.string.growth_prentice_graduation_dialog_title, String.valueOf(300)));
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The content text is set after both listeners and overrides whatever text the shared
        // layout holds.
        findViewById(R.id.image_finish).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ((TextView) findViewById(R.id.content)).setText(context.getString(R.string.growth_prenticeship_finish_dialog_content));
    }
}
