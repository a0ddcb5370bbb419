/*
 * Binds PlayActivity's views from a root view into its fields, including the IjkVideoView. It
 * attaches debounced handlers to the exit, replay and back layouts, which call exitActivity,
 * playAgain and finishActivity. The one-argument constructor searches the window's decor view.
 * Every lookup is required, so a layout that lacks any id, or holds a view of another type there,
 * fails while this constructor runs. unbind clears the fields and detaches the three listeners,
 * and it may be called only once.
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
import com.kk.alvilio.ijkplayer.IjkVideoView;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * Nulling this field in unbind is what makes a second unbind throw.
   */
  private PlayActivity target;

  /**
   * Holds the exit layout only so that unbind can remove its listener.
   */
  private View exitLayoutView;

  private View playbackLayoutView;

  private View backLayoutView;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.text_playback_loading, "field 'loadingTextView'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_end, "field 'endLayout'", LinearLayout.class);
    // The description names both the field and the method, so a lookup failure reports what
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.layout_playback_exit, "field 'exitLayout' and method 'exitActivity'");
    target.exitLayout = Utils.castView(view, R.id.layout_playback_exit, "field 'exitLayout'", LinearLayout.class);
    exitLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the previous one, so a quick repeat tap is not passed on to exitActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_playback_playback, "field 'playbackLayout' and method 'playAgain'");
    target.playbackLayout = Utils.castView(view, R.id.layout_playback_playback, "field 'playbackLayout'", LinearLayout.class);
    playbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAgain();
      }
    });
    // Unlike the PlayBackActivity and GroupPlayBackActivity bindings, the back button here
    // finishes the activity directly.
    view = Utils.findRequiredView(source, R.id.layout_playback_back, "field 'backLayout' and method 'finishActivity'");
    target.backLayout = Utils.castView(view, R.id.layout_playback_back, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_playback_title, "field 'titleView'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    // headLayout and bottomLayout are the panes that PlayActivityToggleClickListener and
    // PlayActivityHideRunnable show and hide.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_head, "field 'headLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_seekbar, "field 'bottomLayout'", RelativeLayout.class);
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_playback_bg, "field 'bgLayout'", FrameLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_playback_click, "field 'clickLayout'", LinearLayout.class);
    target.mengcengLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_playback_mengceng, "field 'mengcengLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingTextView = null;
    target.endLayout = null;
    target.exitLayout = null;
    target.playbackLayout = null;
    target.backLayout = null;
    target.titleView = null;
    target.videoView = null;
    target.headLayout = null;
    target.bottomLayout = null;
    target.bgLayout = null;
    target.clickLayout = null;
    target.mengcengLayout = null;

    // Detaching the listeners releases the activity they captured.
    exitLayoutView.setOnClickListener(null);
    exitLayoutView = null;
    playbackLayoutView.setOnClickListener(null);
    playbackLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
