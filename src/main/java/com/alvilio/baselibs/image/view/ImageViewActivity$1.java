/*
 * Click listener that closes the given ImageViewActivity, wrapped in enter and exit calls to the
 * click instrumentation.
 */
package com.alvilio.baselibs.image.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ImageViewActivity$1 implements View.OnClickListener {
    final ImageViewActivity this$0;

    ImageViewActivity$1(ImageViewActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);//统计点击
        // finish sits between the enter and exit hooks so the instrumentation spans the whole
        // handling of the click.
        this.this$0.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
