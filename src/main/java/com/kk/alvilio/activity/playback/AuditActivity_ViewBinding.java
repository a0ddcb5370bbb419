/*
 * Looks up each required view under a root view and stores it in a field of AuditActivity, and
 * wires the back layout and the CPU close image to the activity's finishActivity and
 * closeCpuLayout through debounced listeners. The one-argument constructor searches the window's
 * decor view, so every id in the activity's window can be found. unbind reverses this work: it
 * clears the fields and detaches both listeners, and it may run only once per binding. The binding
 * must be built on the UI thread after the layout is set, because a missing id or a view of the
 * wrong type fails during construction.
 */
package com.kk.alvilio.activity.playback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ScaleX5WebView;
import com.kk.alvilio.view.WhiteBoardImageView;

public class AuditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private AuditActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity's backLayout field is cleared
   * separately.
   */
  private View backLayoutView;

  private View cpuCloseView;

  @UiThread
  public AuditActivity_ViewBinding(AuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditActivity_ViewBinding(final AuditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted text in its message,
    // when the id is absent or the view is of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_audit, "field 'webView'", ScaleX5WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_audit_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_audit_back, "field 'backLayout' and method 'finishActivity'");
    target.backLayout = Utils.castView(view, R.id.layout_audit_back, "field 'backLayout'", RelativeLayout.class);
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.teacherImageView = Utils.findRequiredViewAsType(source, R.id.image_audit_teacher, "field 'teacherImageView'", ImageView.class);
    target.studentImageView = Utils.findRequiredViewAsType(source, R.id.image_audit_student, "field 'studentImageView'", ImageView.class);
    target.boardImageView = Utils.findRequiredViewAsType(source, R.id.image_board, "field 'boardImageView'", WhiteBoardImageView.class);
    target.periodIdView = Utils.findRequiredViewAsType(source, R.id.text_periodid, "field 'periodIdView'", TextView.class);
    target.cpuView = Utils.findRequiredViewAsType(source, R.id.text_cpu, "field 'cpuView'", TextView.class);
    target.cpuLayout = Utils.findRequiredViewAsType(source, R.id.layout_cpu, "field 'cpuLayout'", RelativeLayout.class);
    // Only the listener is bound here, and no field holds this image.
    view = Utils.findRequiredView(source, R.id.image_cpu_close, "method 'closeCpuLayout'");
    cpuCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCpuLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleView = null;
    target.backLayout = null;
    target.teacherImageView = null;
    target.studentImageView = null;
    target.boardImageView = null;
    target.periodIdView = null;
    target.cpuView = null;
    target.cpuLayout = null;

    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    cpuCloseView.setOnClickListener(null);
    cpuCloseView = null;
  }
}
