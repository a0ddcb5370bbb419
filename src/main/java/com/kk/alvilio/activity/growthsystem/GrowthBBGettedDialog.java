/*
 * Shows a dialog saying a growth character was obtained and names its profession in the content
 * text. Both the ok and close buttons only dismiss it.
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
import com.kk.alvilio.utils.ResourceUtil;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GrowthBBGettedDialog extends Dialog {

    public GrowthBBGettedDialog(@NonNull Context context, int profession) {
        super(context, R.style.Theme_KKDialog);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.growth_bb_getted_dialog, null), lp);
        // The profession name is looked up by a resource name built from the number, so profession
        // 2 reads "growth_bb_profession_2". That text then fills the content template.
        TextView content = (TextView) findViewById(R.id.content);
        content.setText(context.getString(R.string.growth_bb_getted_content, ResourceUtil.getString("growth_bb_profession_" + profession)));
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Close behaves exactly like ok: both just dismiss, with no other effect.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
