/*
 * Passes a click to onNoDoubleClick only when more than 1000 ms have passed since the last
 * accepted click on this instance; rejected clicks do not reset the timer. Clicks at t, t+600 and
 * t+1200 run the handler twice: the second click is dropped and the third passes.
 */
package com.kk.alvilio.utils;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Calendar;

@NBSInstrumented
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    protected abstract void onNoDoubleClick(View v);
}
