/*
 * A Runnable that hides both the head and the bottom bars of the playback screen (8 is View.GONE)
 * and clears isLayoutVisible, so the next tap in PublicClassPlaybackActivity$5 shows both bars
 * again.
 */
package com.kk.alvilio.activity.public_class;

class PublicClassPlaybackActivity$4
	implements Runnable
{

	final PublicClassPlaybackActivity activity;

	PublicClassPlaybackActivity$4(PublicClassPlaybackActivity publicclassplaybackactivity)
	{
		activity = publicclassplaybackactivity;
	}

	@Override
	public void run()
	{
		activity.headLayout.setVisibility(8);
		activity.bottomLayout.setVisibility(8);
		activity.isLayoutVisible = false;
	}
}
