/*
 * Handles the back control of WebActivity. When the page type is 1, the tap goes to an entry
 * screen chosen from cached state. For any other type it steps back through the web view's history
 * and finishes the activity once the history is exhausted. Instrumentation calls wrap the whole
 * handling.
 */
package com.kk.alvilio.activity.web;

import android.view.View;

import com.kk.alvilio.activity.MainActivity;
import com.kk.alvilio.activity.login.LoginNewActivity;
import com.kk.alvilio.activity.main.GuideActivity;
import com.kk.alvilio.config.CommCache;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class WebActivityBackListener implements View.OnClickListener {
    final WebActivity activity;

    WebActivityBackListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // For webType 1 the checks run in order: first tag 0 goes to GuideActivity, a nonzero user
        // id goes to MainActivity, and user id 0 goes to LoginNewActivity. For example, first tag
        // 2 with user id 5 opens MainActivity.
        if (activity.webType == 1) {
            if (CommCache.getInstance().getFirstTag(activity) == 0) {
                activity.gotoActivity(GuideActivity.class);
            } else {
                if (CommCache.getInstance().getUserInfo().getUserId() != 0) {
                    activity.gotoActivity(MainActivity.class);
                } else {
                    activity.gotoActivity(LoginNewActivity.class);
                }
            }
        } else {
            // A null web view counts as having no history, so the activity finishes.
            if (activity.webView != null && activity.webView.canGoBack()) {
                activity.webView.goBack();
            } else {
                activity.finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
