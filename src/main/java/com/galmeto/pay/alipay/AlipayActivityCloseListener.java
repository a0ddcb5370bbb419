/*
 * Click listener that closes the AlipayActivity it was given, with the finish call wrapped between
 * the click-instrumentation enter and exit calls.
 */
package com.galmeto.pay.alipay;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AlipayActivityCloseListener implements View.OnClickListener
{
    final AlipayActivity alipayActivity;

    AlipayActivityCloseListener(final AlipayActivity alipayactivity)
    {
        alipayActivity = alipayactivity;
    }

    @Override
    public void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        alipayActivity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
