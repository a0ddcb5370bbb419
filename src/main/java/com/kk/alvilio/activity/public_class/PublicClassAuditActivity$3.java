/*
 * A tap handler that toggles the audit screen's header and shares isLayoutVisible with the hiding
 * Runnable it is given. Each tap first cancels every pending handler callback. It then either
 * hides the header at once, or shows it and schedules the runnable to hide it.
 */
package com.kk.alvilio.activity.public_class;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PublicClassAuditActivity$3
	implements android.view.View.OnClickListener
{

	final PublicClassAuditActivity activity;
	final Runnable runnable;

	PublicClassAuditActivity$3(PublicClassAuditActivity publicclassauditactivity, Runnable runnable1)
	{
		activity = publicclassauditactivity;
		runnable = runnable1;
	}

	@Override
	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Passing null removes every pending item on this handler, not only the hide runnable, so
		// an earlier scheduled hide cannot fire just after the header is shown again.
		activity.handler.removeCallbacksAndMessages(null);
		if(activity.isLayoutVisible)
		{
			activity.headerLayout.setVisibility(8);
			activity.isLayoutVisible = false;
		} else
		{
			// 0 is View.VISIBLE.
			activity.headerLayout.setVisibility(0);
			activity.isLayoutVisible = true;
			// hide the header again after 5 seconds
			activity.handler.postDelayed(runnable, 5000L);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
