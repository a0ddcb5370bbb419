/*
 * Offers two ways to add friends: typing an invite code, or going to the invite screen. Every
 * button first dismisses this dialog. The input button then opens InviteCodeInputDialog on the
 * same context, and the arrow starts InviteFriendActivity with a shareType extra of 4. The content
 * string passed by the caller fills the content2 text.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.invite.InviteFriendActivity;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class InviteFriendDialog extends BaseDialog {

    public InviteFriendDialog(@NonNull final Context context, String content) {
        super(context, R.style.Theme_KKDialog);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(LayoutInflater.from(context).inflate(R.layout.growth_invite_friend_dialog, null), params);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                new InviteCodeInputDialog(context).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                Intent intent = new Intent(context, InviteFriendActivity.class);
                intent.putExtra("shareType", 4);
                // The activity is started from the dialog's context without
                // FLAG_ACTIVITY_NEW_TASK, so that context needs to be an Activity.
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        TextView content2 = findViewById(R.id.content2);
        // content is shown as given, and a null value leaves the text empty.
        content2.setText(content);
    }

}
