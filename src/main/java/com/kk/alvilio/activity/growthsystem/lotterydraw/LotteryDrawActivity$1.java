package com.kk.alvilio.activity.growthsystem.lotterydraw;

import android.view.View;
import android.webkit.WebBackForwardList;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Back handler for the web page. It steps back in the history, or finishes the activity.
 */
@NBSInstrumented
class LotteryDrawActivity$1 implements View.OnClickListener {
    final LotteryDrawActivity this$0;

    LotteryDrawActivity$1(LotteryDrawActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (this$0.webView.canGoBack()) {
            WebBackForwardList mWebBackForwardList = this$0.webView.copyBackForwardList();
            // An index above 0 means a previous entry exists. When the current page is the
            // activity's own url, the activity finishes instead of going back.
            if (mWebBackForwardList.getCurrentIndex() > 0
                    && !mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex()).getUrl().equals(this$0.url)) {
                this$0.webView.goBack();
                // The exit call is repeated before this return so enter and exit stay paired.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }
        this$0.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
