/*
 * First step of the growth guide: a non-cancelable dialog whose next button dismisses it and opens
 * GrowthGuideDialog2. It hands on the listener so a later step can report the chosen school and
 * class through onSetSuccess.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kk.alvilio.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GrowthGuideDialog1 extends Dialog {

    public GrowthGuideDialog1(@NonNull final Context context) {
        super(context, R.style.Theme_KKDialog);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.growth_guide_dialog1, null), lp);
        findViewById(R.id.next_btn).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                // The listener is read at click time, so setRequestSetListener must be called
                // before the user taps next for it to reach the later dialogs; if it was never
                // set, null is passed on.
                GrowthGuideDialog2 dialog2 = new GrowthGuideDialog2(context,requestSetListener);
                dialog2.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Back presses and outside taps are both disabled, so next is the user's only way to close
        // this step.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private RequestSetListener requestSetListener;
    public void setRequestSetListener(RequestSetListener setListener){
        this.requestSetListener = setListener;
    }
    public interface RequestSetListener {
        void onSetSuccess(int schoolId, String classId);
    }
}
