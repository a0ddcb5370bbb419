/*
 * Full-screen dialog for a successful exchange that offers to open the package screen. The close
 * button only dismisses it, and the ok button starts MyPackageActivity from the constructor's
 * context and then dismisses.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.my.pack.MyPackageActivity;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 兑换成功
 */
public class GrowthExchangeSuccessDialog extends  BaseDialog
{
    public GrowthExchangeSuccessDialog(@NonNull final Context context) {
        super(context,R.style.Theme_KKDialog);
        // The content is forced to fill the window, since inflating with a null parent leaves
        // sizing to these params.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT
        );
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.growth_exchange_success_dialog,null);
        setContentView(view,layoutParams);
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This is the only button that navigates; close just dismisses.
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                //跳转到我的包裹
                Intent intent = new Intent(context, MyPackageActivity.class);
                context.startActivity(intent);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
