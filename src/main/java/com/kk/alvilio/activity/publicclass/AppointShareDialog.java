/*
 * Full-screen dialog that offers a share action. Both the close and share buttons dismiss it, and
 * share then notifies an optional listener. A statistics event is recorded each time a dialog is
 * constructed.
 */
package com.kk.alvilio.activity.publicclass;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.tencent.stat.StatService;

public class AppointShareDialog extends BaseDialog {

    /**
     * May stay null; the share click checks for that and then only dismisses.
     */
    private ShareListener shareListener;

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public AppointShareDialog(@NonNull Context context) {
        super(context, R.style.Theme_KKDialog);

        // MATCH_PARENT in both directions makes the inflated layout fill the dialog window.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.public_class_appoint_share_dialog, null), params);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Instrumentation enter and exit calls bracket the click work, so the exit call
                // must stay after all handling.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.share_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismissal happens before the callback, so the dialog is already closing when
                // onShare runs.
                dismiss();
                if (shareListener != null) {
                    shareListener.onShare();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Recorded on construction, not on show, so a dialog built but never shown still counts
        // once.
        StatService.trackCustomEvent(context, "homepage_assist_publicshare", " ");
    }

    public interface ShareListener {
        void onShare();
    }
}
