/*
 * Binds the zoom playback screen's views onto a ZoomPlayActivity and connects three tap targets to
 * its methods, as a ButterKnife Unbinder. The constructor looks up each view by resource id under
 * a root view and stores it in the activity's fields. For the exit, replay and back layouts it
 * also keeps the view here and attaches a DebouncingOnClickListener. unbind reverses this: it
 * clears every activity field and detaches the three listeners. A non-null target marks the
 * binding as live, so unbind works once per construction.
 */
package com.kk.alvilio.activity.playback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.media.IjkVideoView;

public class ZoomPlayActivity_ViewBinding
	implements Unbinder
{

	/**
	 * The bound activity. unbind sets it to null, and that null is how a second unbind is
	 * detected.
	 */
	private ZoomPlayActivity target;
	/**
	 * This field and the next two hold the clickable views so that unbind can remove their
	 * listeners after the activity's own fields have been nulled.
	 */
	private View playbackLayoutView;
	private View exitLayoutView;
	private View backLayoutView;
	
	/**
	 * The single-argument form binds against the window's decor view. The activity's content view
	 * must already be set, or the required lookups below fail.
	 */
	@UiThread
	public ZoomPlayActivity_ViewBinding(ZoomPlayActivity zoomplayactivity)
	{
		this(zoomplayactivity, zoomplayactivity.getWindow().getDecorView());
	}
	
	@UiThread
	public ZoomPlayActivity_ViewBinding(final ZoomPlayActivity zoomplayactivity, View view)
	{
		target = zoomplayactivity;
		// findRequiredViewAsType throws if the id is absent or the view is not of the given class.
		// The quoted string names the field in that error message.
		zoomplayactivity.loadingTextView = Utils.findRequiredViewAsType(view, R.id.text_playback_loading, "field 'loadingTextView'", TextView.class);
		zoomplayactivity.endLayout = Utils.findRequiredViewAsType(view, R.id.layout_playback_end, "field 'endLayout'", LinearLayout.class);
	
		// Click targets are first fetched as plain views, so one reference can be cast into the
		// field, saved here and given a listener. The description string names both the field and
		// the method for error reporting.
		View view1 = Utils.findRequiredView(view, R.id.layout_playback_exit, "field 'exitLayout' and method 'exitActivity'");
		zoomplayactivity.exitLayout = Utils.castView(view1, R.id.layout_playback_exit, "field 'exitLayout'", LinearLayout.class);
		exitLayoutView = view1;
		// DebouncingOnClickListener ignores further debounced taps until its re-enable has been
		// posted on the main thread, so a quick double tap normally calls exitActivity only once.
		view1.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view2)
			{
				zoomplayactivity.exitActivity();
			}
		});
		// Reusing view1 is harmless because the exit view is already saved in exitLayoutView.
		view1 = Utils.findRequiredView(view, R.id.layout_playback_playback, "field 'playbackLayout' and method 'playAgain'");
		zoomplayactivity.playbackLayout = Utils.castView(view1, R.id.layout_playback_playback, "field 'playbackLayout'", LinearLayout.class);
		playbackLayoutView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view2)
			{
				zoomplayactivity.playAgain();
			}
		});
		// Unlike the other two LinearLayout targets, this one is cast to RelativeLayout, and its
		// handler is finishActivity.
		view1 = Utils.findRequiredView(view, R.id.layout_playback_back, "field 'backLayout' and method 'finishActivity'");
		zoomplayactivity.backLayout = Utils.castView(view1, R.id.layout_playback_back, "field 'backLayout'", RelativeLayout.class);
		backLayoutView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view2)
			{
				zoomplayactivity.finishActivity();
			}
		});
		// The remaining views are bound without listeners. If any of them is missing from the
		// layout, construction fails.
		zoomplayactivity.titleView = Utils.findRequiredViewAsType(view, R.id.text_playback_title, "field 'titleView'", TextView.class);
		zoomplayactivity.videoView = Utils.findRequiredViewAsType(view, R.id.video_view, "field 'videoView'", IjkVideoView.class);
		zoomplayactivity.headLayout = Utils.findRequiredViewAsType(view, R.id.layout_playback_head, "field 'headLayout'", LinearLayout.class);
		zoomplayactivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.layout_playback_seekbar, "field 'bottomLayout'", RelativeLayout.class);
		zoomplayactivity.bgLayout = Utils.findRequiredViewAsType(view, R.id.layout_zoom_playback_bg, "field 'bgLayout'", FrameLayout.class);
		zoomplayactivity.clickLayout = Utils.findRequiredViewAsType(view, R.id.layout_zoom_playback_click, "field 'clickLayout'", LinearLayout.class);
		zoomplayactivity.mengcengLayout = Utils.findRequiredViewAsType(view, R.id.layout_zoom_playback_mengceng, "field 'mengcengLayout'", LinearLayout.class);
	}

	@CallSuper
	@Override
	public void unbind()
	{
		ZoomPlayActivity zoomplayactivity = target;
		// A null target means unbind has already run, so a repeated call throws instead of passing
		// silently.
		if(zoomplayactivity == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			target = null;
			zoomplayactivity.loadingTextView = null;
			zoomplayactivity.endLayout = null;
			zoomplayactivity.exitLayout = null;
			zoomplayactivity.playbackLayout = null;
			zoomplayactivity.backLayout = null;
			zoomplayactivity.titleView = null;
			zoomplayactivity.videoView = null;
			zoomplayactivity.headLayout = null;
			zoomplayactivity.bottomLayout = null;
			zoomplayactivity.bgLayout = null;
			zoomplayactivity.clickLayout = null;
			zoomplayactivity.mengcengLayout = null;
			// Each anonymous listener captures the activity. If they stayed on the views, the
			// activity would remain reachable from the view tree.
			exitLayoutView.setOnClickListener(null);
			exitLayoutView = null;
			playbackLayoutView.setOnClickListener(null);
			playbackLayoutView = null;
			backLayoutView.setOnClickListener(null);
			backLayoutView = null;
			return;
		}
	}
}
