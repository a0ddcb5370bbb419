package com.kk.alvilio.activity.playback;

/**
 * Hides both control bars (GONE) and records them as hidden.
 */
class ZoomPlayActivity$1
	implements Runnable
{

	final ZoomPlayActivity activity;

	ZoomPlayActivity$1(ZoomPlayActivity zoomplayactivity)
	{
		activity = zoomplayactivity;
	}

	@Override
	public void run()
	{
		activity.headLayout.setVisibility(8);
		activity.bottomLayout.setVisibility(8);
		activity.isLayoutVisible = false;
	}
}
