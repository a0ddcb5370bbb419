/*
 * Binds the public class playback screen's views into a PublicClassPlaybackActivity and connects
 * three tap targets, as a ButterKnife Unbinder. The constructor resolves each id under a root view
 * and stores the view in the matching activity field. For the exit, replay and back views it also
 * keeps the view here and sets a DebouncingOnClickListener that calls finishActivity,
 * playbackVideos or backActivity. unbind nulls every activity field and then detaches the three
 * listeners. It needs a non-null target, so it runs once per binding.
 */
package com.kk.alvilio.activity.public_class;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ScreenWebView;

public class PublicClassPlaybackActivity_ViewBinding
	implements Unbinder
{

	/**
	 * The bound activity, cleared by unbind.
	 */
	private PublicClassPlaybackActivity target;
	/**
	 * This field and the next two hold the views that carry click listeners, kept only so that
	 * unbind can remove them.
	 */
	private View playbackLayoutView;
	private View exitLayoutView;
	private View backLayoutView;
	
	/**
	 * Roots every lookup at the decor view, so the content view must already be set.
	 */
	@UiThread
	public PublicClassPlaybackActivity_ViewBinding(PublicClassPlaybackActivity publicclassplaybackactivity)
	{
		this(publicclassplaybackactivity, publicclassplaybackactivity.getWindow().getDecorView());
	}

	@UiThread
	public PublicClassPlaybackActivity_ViewBinding(final PublicClassPlaybackActivity publicclassplaybackactivity, View view)
	{
		target = publicclassplaybackactivity;
		// webView must be a ScreenWebView, so a plain WebView under web_audit fails the type check
		// and throws. Several ids here are also bound by PublicClassAuditActivity_ViewBinding:
		// web_audit, layout_audit_back, layout_audit_header, text_public_class_audit_name,
		// image_content_default and image_teacher_default. A layout change to any of them affects
		// both screens.
		publicclassplaybackactivity.webView = Utils.findRequiredViewAsType(view, R.id.web_audit, "field 'webView'", ScreenWebView.class);
		publicclassplaybackactivity.loadingTextView = Utils.findRequiredViewAsType(view, R.id.text_playback_loading, "field 'loadingTextView'", TextView.class);
		publicclassplaybackactivity.endLayout = Utils.findRequiredViewAsType(view, R.id.layout_playback_end, "field 'endLayout'", LinearLayout.class);
		// The exit target is fetched untyped and then cast, so one reference serves the field, the
		// saved view and the listener.
		View view1 = Utils.findRequiredView(view, R.id.layout_playback_exit, "field 'exitLayout' and method 'finishActivity'");
		publicclassplaybackactivity.exitLayout = Utils.castView(view1, R.id.layout_playback_exit, "field 'exitLayout'", LinearLayout.class);
		exitLayoutView = view1;
		// The debouncing listener drops a second tap that arrives before its re-enable is posted,
		// so a quick double tap normally calls finishActivity once.
		view1.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view2)
			{
				publicclassplaybackactivity.finishActivity();
			}
		});
		// Reusing view1 is harmless because the exit view is already saved in exitLayoutView.
		view1 = Utils.findRequiredView(view, R.id.layout_playback_playback, "field 'playbackLayout' and method 'playbackVideos'");
		publicclassplaybackactivity.playbackLayout = Utils.castView(view1, R.id.layout_playback_playback, "field 'playbackLayout'", LinearLayout.class);
		playbackLayoutView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view2)
			{
				publicclassplaybackactivity.playbackVideos();
			}
		});
		// The back target is cast to RelativeLayout and calls backActivity, which is a different
		// method from the exit target's finishActivity.
		view1 = Utils.findRequiredView(view, R.id.layout_audit_back, "field 'backLayout' and method 'backActivity'");
		publicclassplaybackactivity.backLayout = Utils.castView(view1, R.id.layout_audit_back, "field 'backLayout'", RelativeLayout.class);
		backLayoutView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View view2)
			{
				publicclassplaybackactivity.backActivity();
			}
		});
		publicclassplaybackactivity.titleView = Utils.findRequiredViewAsType(view, R.id.text_public_class_audit_name, "field 'titleView'", TextView.class);
		publicclassplaybackactivity.mengcengLayout = Utils.findRequiredViewAsType(view, R.id.layout_playback_mengceng, "field 'mengcengLayout'", LinearLayout.class);
		// headLayout and bottomLayout are the pair that PublicClassPlaybackActivity$4 and $5 hide
		// and show together.
		publicclassplaybackactivity.headLayout = Utils.findRequiredViewAsType(view, R.id.layout_audit_header, "field 'headLayout'", RelativeLayout.class);
		publicclassplaybackactivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.layout_playback_seekbar, "field 'bottomLayout'", RelativeLayout.class);
		// This id, layout_zoom_playback_click, is also bound by ZoomPlayActivity_ViewBinding.
		publicclassplaybackactivity.clickLayout = Utils.findRequiredViewAsType(view, R.id.layout_zoom_playback_click, "field 'clickLayout'", LinearLayout.class);
		publicclassplaybackactivity.playView = Utils.findRequiredViewAsType(view, R.id.image_playback_stop, "field 'playView'", ImageView.class);
		publicclassplaybackactivity.contentDefaultView = Utils.findRequiredViewAsType(view, R.id.image_content_default, "field 'contentDefaultView'", ImageView.class);
		publicclassplaybackactivity.teacherDefaultView = Utils.findRequiredViewAsType(view, R.id.image_teacher_default, "field 'teacherDefaultView'", ImageView.class);
	}

	@CallSuper
	@Override
	public void unbind()
	{
		PublicClassPlaybackActivity publicClassPlaybackActivity = target;
		// If target is already null, unbind has run before, and this call throws
		// IllegalStateException.
		if(publicClassPlaybackActivity == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		} else
		{
			target = null;
			publicClassPlaybackActivity.webView = null;
			publicClassPlaybackActivity.loadingTextView = null;
			publicClassPlaybackActivity.endLayout = null;
			publicClassPlaybackActivity.exitLayout = null;
			publicClassPlaybackActivity.playbackLayout = null;
			publicClassPlaybackActivity.backLayout = null;
			publicClassPlaybackActivity.titleView = null;
			publicClassPlaybackActivity.mengcengLayout = null;
			publicClassPlaybackActivity.headLayout = null;
			publicClassPlaybackActivity.bottomLayout = null;
			publicClassPlaybackActivity.clickLayout = null;
			publicClassPlaybackActivity.playView = null;
			publicClassPlaybackActivity.contentDefaultView = null;
			publicClassPlaybackActivity.teacherDefaultView = null;
			// The listeners can be detached after the fields are nulled because the views are held
			// in this object, not read back from the activity. Each listener captures the
			// activity, so leaving them attached would keep it reachable.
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
