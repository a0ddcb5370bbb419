package com.kk.alvilio.activity.playback;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ZoomPlayActivity$2
	implements android.view.View.OnClickListener
{

	final ZoomPlayActivity activity;
	final Runnable runnable;
	
	ZoomPlayActivity$2(ZoomPlayActivity zoomplayactivity, Runnable runnable1)
	{
		activity = zoomplayactivity;
		runnable = runnable1;
	}

	@Override
	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// Passing null clears every pending callback on this handler, so an earlier auto-hide
		// cannot hide bars this tap shows.
		activity.handler.removeCallbacksAndMessages(null);
		if(activity.isLayoutVisible)
		{
			activity.headLayout.setVisibility(8);
			activity.bottomLayout.setVisibility(8);
			activity.isLayoutVisible = false;
		} else
		{
			// 0 is VISIBLE. The flag must match the bars so that the next tap toggles correctly.
			activity.headLayout.setVisibility(0);
			activity.bottomLayout.setVisibility(0);
			activity.isLayoutVisible = true;
			// hide the controls again after 5 seconds
			activity.handler.postDelayed(runnable, 5000L);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
