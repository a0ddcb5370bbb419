/*
 * Full-screen dialog that points the user to the address screen. The close button only dismisses
 * it, and the ok button starts MyAddressActivity from the constructor's context and then
 * dismisses.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.my.MyAddressActivity;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 提示前往地址界面的弹框
 */
public class GrowthExchangeAddressDialog extends  BaseDialog {
    public GrowthExchangeAddressDialog(@NonNull final Context context) {
        super(context,R.style.Theme_KKDialog);
        // MATCH_PARENT in both directions makes the content fill the dialog window. The layout is
        // inflated with no parent, so these params decide its size.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT
        );
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.growth_exchange_address_dialog,null);
        setContentView(view,layoutParams);
        // Both buttons dismiss the dialog, but only ok navigates.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //跳转到地址界面
                Intent intent = new Intent(context, MyAddressActivity.class);
                context.startActivity(intent);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
