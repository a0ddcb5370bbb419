/*
 * Binds PlayBackActivity's views from a root view into its fields, among them a NoTouchWebView, a
 * WhiteBoardImageView and the record button, tip and progress bar. Four layouts get debounced
 * click handlers: exit calls finishActivity, playback calls playbackVideos, back calls
 * backActivity and the mengceng layout calls mengcengClick. The one-argument constructor searches
 * the window's decor view. unbind clears every field and detaches the four listeners, and it
 * throws if run twice.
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
import com.kk.alvilio.view.NoTouchWebView;
import com.kk.alvilio.view.WhiteBoardImageView;
import com.kk.alvilio.view.widget.MarkerProgressBar;

public class PlayBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind checks and clears it before it touches anything else.
   */
  private PlayBackActivity target;

  private View exitLayoutView;

  private View playbackLayoutView;

  private View backLayoutView;

  /**
   * Unlike in PlayActivity's binding, the mengceng layout here is clickable, so its view is kept
   * for listener removal.
   */
  private View mengcengLayoutView;

  @UiThread
  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    View view;
    // The lookups run in this order, so if an earlier id is missing the constructor throws and the
    // later fields stay unset.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_playback, "field 'webView'", NoTouchWebView.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.text_playback_loading, "field 'loadingTextView'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_end, "field 'endLayout'", LinearLayout.class);
    // The lookup and the cast are split because this view needs both a typed field and a listener;
    // castView fails if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_playback_exit, "field 'exitLayout' and method 'finishActivity'");
    target.exitLayout = Utils.castView(view, R.id.layout_playback_exit, "field 'exitLayout'", LinearLayout.class);
    exitLayoutView = view;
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
    // This back id is layout_playback_back, unlike the layout_audit_back id used by
    // GroupPlayBackActivity.
    view = Utils.findRequiredView(source, R.id.layout_playback_back, "field 'backLayout' and method 'backActivity'");
    target.backLayout = Utils.castView(view, R.id.layout_playback_back, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_playback_title, "field 'titleView'", TextView.class);
    // A click on the mengceng layout goes to mengcengClick through its own listener.
    view = Utils.findRequiredView(source, R.id.layout_playback_mengceng, "field 'mengcengLayout' and method 'mengcengClick'");
    target.mengcengLayout = Utils.castView(view, R.id.layout_playback_mengceng, "field 'mengcengLayout'", LinearLayout.class);
    mengcengLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mengcengClick();
      }
    });
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_head, "field 'headLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_seekbar, "field 'bottomLayout'", RelativeLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_playback_click, "field 'clickLayout'", LinearLayout.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.image_playback_stop, "field 'playView'", ImageView.class);
    // The whiteboard image uses the id bg_whiteboard, whereas AuditActivity binds its
    // WhiteBoardImageView from image_board.
    target.boardImageView = Utils.findRequiredViewAsType(source, R.id.bg_whiteboard, "field 'boardImageView'", WhiteBoardImageView.class);
    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'recordBtn'", ImageView.class);
    target.recordTip = Utils.findRequiredViewAsType(source, R.id.record_tip, "field 'recordTip'", TextView.class);
    target.recordProgressbar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'recordProgressbar'", MarkerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayBackActivity target = this.target;
    // The local copy lets the field be nulled first, so a repeat call throws before any field is
    // cleared again.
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
    target.boardImageView = null;
    target.recordBtn = null;
    target.recordTip = null;
    target.recordProgressbar = null;

    // Each listener captured target, so removing them leaves these views with no path back to the
    // activity.
    exitLayoutView.setOnClickListener(null);
    exitLayoutView = null;
    playbackLayoutView.setOnClickListener(null);
    playbackLayoutView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    mengcengLayoutView.setOnClickListener(null);
    mengcengLayoutView = null;
  }
}
