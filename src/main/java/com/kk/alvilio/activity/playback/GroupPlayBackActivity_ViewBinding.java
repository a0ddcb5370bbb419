/*
 * Binds GroupPlayBackActivity's views from a root view into its fields. It also attaches debounced
 * click handlers to the exit, playback and back layouts, which call finishActivity, playbackVideos
 * and backActivity. The header and seek-bar layouts bound here are the ones that the toggle
 * listener and the hide runnable show and hide, and the record button, tip and progress bar are
 * bound the same way. The one-argument constructor uses the window's decor view as the search
 * root. unbind nulls every field and removes the three listeners, and it fails if called a second
 * time.
 */
package com.kk.alvilio.activity.playback;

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
import com.kk.alvilio.view.widget.MarkerProgressBar;

public class GroupPlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it first so that a repeat call throws instead of clearing
   * twice.
   */
  private GroupPlayBackActivity target;

  /**
   * Views with listeners are held separately so that unbind can still detach them after the
   * activity's fields are gone.
   */
  private View exitLayoutView;

  private View playbackLayoutView;

  private View backLayoutView;

  @UiThread
  public GroupPlayBackActivity_ViewBinding(GroupPlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPlayBackActivity_ViewBinding(final GroupPlayBackActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_audit, "field 'webView'", ScreenWebView.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.text_playback_loading, "field 'loadingTextView'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_end, "field 'endLayout'", LinearLayout.class);
    // findRequiredView is used instead of the typed lookup because the same view both fills a
    // field and receives a listener; castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_playback_exit, "field 'exitLayout' and method 'finishActivity'");
    target.exitLayout = Utils.castView(view, R.id.layout_playback_exit, "field 'exitLayout'", LinearLayout.class);
    exitLayoutView = view;
    // Each anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_playback_playback, "field 'playbackLayout' and method 'playbackVideos'");
    target.playbackLayout = Utils.castView(view, R.id.layout_playback_playback, "field 'playbackLayout'", LinearLayout.class);
    playbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playbackVideos();
      }
    });
    // The back button uses the id layout_audit_back, the same id as in AuditActivity's binding,
    // but here it calls backActivity instead of finishActivity.
    view = Utils.findRequiredView(source, R.id.layout_audit_back, "field 'backLayout' and method 'backActivity'");
    target.backLayout = Utils.castView(view, R.id.layout_audit_back, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_public_class_audit_name, "field 'titleView'", TextView.class);
    target.mengcengLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_mengceng, "field 'mengcengLayout'", LinearLayout.class);
    // headLayout and bottomLayout are the panes that GroupPlayBackToggleClickListener and
    // GroupPlayBackHideRunnable switch between VISIBLE and GONE.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.layout_audit_header, "field 'headLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_seekbar, "field 'bottomLayout'", RelativeLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_playback_click, "field 'clickLayout'", LinearLayout.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.image_playback_stop, "field 'playView'", ImageView.class);
    target.contentDefaultView = Utils.findRequiredViewAsType(source, R.id.image_content_default, "field 'contentDefaultView'", ImageView.class);
    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'recordBtn'", ImageView.class);
    target.recordTip = Utils.findRequiredViewAsType(source, R.id.record_tip, "field 'recordTip'", TextView.class);
    target.recordProgressbar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'recordProgressbar'", MarkerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPlayBackActivity target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.loadingTextView = null;
    target.endLayout = null;
    target.exitLayout = null;
    target.playbackLayout = null;
    target.backLayout = null;
    target.titleView = null;
    target.mengcengLayout = null;
    target.headLayout = null;
    target.bottomLayout = null;
    target.clickLayout = null;
    target.playView = null;
    target.contentDefaultView = null;
    target.recordBtn = null;
    target.recordTip = null;
    target.recordProgressbar = null;

    // Removing the listeners drops the reference to the activity that these views held through
    // them.
    exitLayoutView.setOnClickListener(null);
    exitLayoutView = null;
    playbackLayoutView.setOnClickListener(null);
    playbackLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
