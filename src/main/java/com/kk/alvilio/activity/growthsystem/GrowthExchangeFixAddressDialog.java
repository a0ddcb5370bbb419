/*
 * Dialog asking the user to complete their profile. The ok button dismisses it and opens
 * ParentDataActivity, and the finish image only dismisses it. The layout is set by resource id,
 * without the explicit MATCH_PARENT params the sibling dialogs pass.
 */
package com.kk.alvilio.activity.growthsystem;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.kk.alvilio.R;
import com.kk.alvilio.activity.my.setting.ParentDataActivity;
import com.alvilio.baselibs.views.BaseDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 提示完善资料的弹框
 */
public class GrowthExchangeFixAddressDialog extends BaseDialog {

    public GrowthExchangeFixAddressDialog(@NonNull final Context context) {
        super(context,R.style.Theme_KKDialog);

        setContentView(R.layout.growth_exchange_fix_address_dialog);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Dismisses first and then starts the activity from the context passed to the
                // constructor.
                dismiss();
                //跳转完善收货地址和手机号码
                Intent intent= new Intent(context, ParentDataActivity.class);
                context.startActivity(intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.image_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
}
