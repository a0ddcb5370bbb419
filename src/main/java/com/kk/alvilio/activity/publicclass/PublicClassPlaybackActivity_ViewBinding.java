/*
 * Binds views from a PublicClassPlaybackActivity layout to the activity's fields, wires three
 * clickable layouts to activity methods, and undoes all of it in unbind. The constructor looks up
 * each view by resource id and casts it to the field's type, so a missing or mistyped view fails
 * at binding time rather than later. The three clickable views are also kept in this object's own
 * fields so that unbind can detach their listeners. unbind may run only once: it clears the target
 * reference first and checks it on entry.
 */
package com.kk.alvilio.activity.publicclass;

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

public class PublicClassPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private PublicClassPlaybackActivity target;

  /**
   * Exit layout, kept so that unbind can remove its click listener.
   */
  private View view2131297039;

  /**
   * Playback layout, kept so that unbind can remove its click listener.
   */
  private View view2131297049;

  /**
   * Back layout, kept so that unbind can remove its click listener.
   */
  private View view2131296867;

  @UiThread
  public PublicClassPlaybackActivity_ViewBinding(PublicClassPlaybackActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicClassPlaybackActivity_ViewBinding(final PublicClassPlaybackActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_audit, "field 'webView'", ScreenWebView.class);
    target.loadingTextView = Utils.findRequiredViewAsType(source, R.id.text_playback_loading, "field 'loadingTextView'", TextView.class);
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_end, "field 'endLayout'", LinearLayout.class);
    // Uses findRequiredView and then castView, not a single typed lookup, because the untyped view
    // is also needed to attach the listener. The description string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.layout_playback_exit, "field 'exitLayout' and method 'finishActivity'");
    target.exitLayout = Utils.castView(view, R.id.layout_playback_exit, "field 'exitLayout'", LinearLayout.class);
    view2131297039 = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // a quick double tap calls finishActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_playback_playback, "field 'playbackLayout' and method 'playbackVideos'");
    target.playbackLayout = Utils.castView(view, R.id.layout_playback_playback, "field 'playbackLayout'", LinearLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playbackVideos();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_audit_back, "field 'backLayout' and method 'backActivity'");
    target.backLayout = Utils.castView(view, R.id.layout_audit_back, "field 'backLayout'", RelativeLayout.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backActivity();
      }
    });
    // The views below have no listener, so each is found and cast in one step.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_public_class_audit_name, "field 'titleView'", TextView.class);
    target.mengcengLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_mengceng, "field 'mengcengLayout'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.layout_audit_header, "field 'headLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_playback_seekbar, "field 'bottomLayout'", RelativeLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.layout_zoom_playback_click, "field 'clickLayout'", LinearLayout.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.image_playback_stop, "field 'playView'", ImageView.class);
    target.contentDefaultView = Utils.findRequiredViewAsType(source, R.id.image_content_default, "field 'contentDefaultView'", ImageView.class);
    target.teacherDefaultView = Utils.findRequiredViewAsType(source, R.id.image_teacher_default, "field 'teacherDefaultView'", ImageView.class);
    target.recordBtn = Utils.findRequiredViewAsType(source, R.id.record_btn, "field 'recordBtn'", ImageView.class);
    target.recordTip = Utils.findRequiredViewAsType(source, R.id.record_tip, "field 'recordTip'", TextView.class);
    target.recordProgressbar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'recordProgressbar'", MarkerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicClassPlaybackActivity target = this.target;
    // A second call reaches this throw because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to the views once the bindings are
    // cleared.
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
    target.teacherDefaultView = null;
    target.recordBtn = null;
    target.recordTip = null;
    target.recordProgressbar = null;

    // Each anonymous listener holds the target activity. Clearing the listeners stops the views
    // from keeping the activity reachable after unbinding.
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
  }
}
