/*
 * Shows a wrap-content dialog inviting the user to take an apprentice. The ok button closes it and
 * opens InviteFriendActivity, while the close button only dismisses it.
 */
package com.kk.alvilio.activity.growthsystem;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.InviteFriendActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ApprenticeInviteDialog extends Dialog {

    public ApprenticeInviteDialog(@NonNull final Context context) {
        super(context, R.style.Theme_KKDialog);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.growth_prentice_invite_dialog, null), lp);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                // The dialog is dismissed before the activity starts so it does not stay over the
                // new screen; shareType 4 is the value InviteFriendActivity receives from this
                // entry point.
                Intent intent = new Intent(context, InviteFriendActivity.class);
                intent.putExtra("shareType", 4);
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Close only dismisses; no intent is sent.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
