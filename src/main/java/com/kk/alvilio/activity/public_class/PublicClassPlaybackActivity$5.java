/*
 * A tap handler that toggles the playback screen's head and bottom bars together, sharing
 * isLayoutVisible with the hide runnable passed in. It first drops all pending callbacks on the
 * activity's handler. It then either hides both bars, or shows both and schedules the runnable.
 */
package com.kk.alvilio.activity.public_class;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PublicClassPlaybackActivity$5
	implements android.view.View.OnClickListener
{

	final PublicClassPlaybackActivity activity;
	final Runnable runnable;

	PublicClassPlaybackActivity$5(PublicClassPlaybackActivity publicclassplaybackactivity, Runnable runnable1)
	{
		activity = publicclassplaybackactivity;
		runnable = runnable1;
	}

	@Override
	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Clearing the whole queue stops an earlier auto-hide from firing right after the bars are
		// shown again.
		activity.handler.removeCallbacksAndMessages(null);
		if(activity.isLayoutVisible)
		{
			activity.headLayout.setVisibility(8);
			activity.bottomLayout.setVisibility(8);
			activity.isLayoutVisible = false;
		} else
		{
			activity.headLayout.setVisibility(0);
			activity.bottomLayout.setVisibility(0);
			activity.isLayoutVisible = true;
			// hide the controls again after 5 seconds
			activity.handler.postDelayed(runnable, 5000L);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
