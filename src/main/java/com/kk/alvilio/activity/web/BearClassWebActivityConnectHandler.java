/*
 * Receives the result code when the HMS connection attempt ends and writes it to the debug log.
 * Nothing else here acts on the outcome.
 */
package com.kk.alvilio.activity.web;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.kk.alvilio.utils.Log;

class BearClassWebActivityConnectHandler implements ConnectHandler {
    final BearClassWebActivity activity;

    BearClassWebActivityConnectHandler(BearClassWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect(int rst) {
        Log.d("HMS connect end:" + rst);
    }
}
