/*
 * Binds an assist classroom activity's views for Butter Knife. The constructor looks up each view
 * by id under the source view, casts it where a type is given, and stores it in the matching field
 * on the target activity. It also makes the CPU close image call the activity's closeCpuLayout. A
 * required lookup fails with an exception that names the field when a view is missing. unbind
 * clears all the fields, detaches the click listener, and can run only once.
 */
package com.kk.alvilio.activity.classroom.assist;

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
import com.kk.alvilio.view.ClassroomBubbleView;
import com.kk.alvilio.view.ScaleX5WebView;
import com.kk.alvilio.view.WhiteBoardImageView;

public class AssistAttendClassActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and unbind uses that to detect a second
   * call.
   */
  private AssistAttendClassActivity target;

  /**
   * Kept so unbind can remove the click listener that refers to the activity.
   */
  private View closeCpuView;

  /**
   * Searches the activity's whole window through its decor view, so it must be called after the
   * activity's content view is set.
   */
  @UiThread
  public AssistAttendClassActivity_ViewBinding(AssistAttendClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssistAttendClassActivity_ViewBinding(final AssistAttendClassActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the error message when the view is missing.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_audit, "field 'webView'", ScaleX5WebView.class);
    target.contentDefaultImageView = Utils.findRequiredViewAsType(source, R.id.image_board, "field 'contentDefaultImageView'", WhiteBoardImageView.class);
    target.teacherDefaultImageView = Utils.findRequiredViewAsType(source, R.id.image_audit_teacher, "field 'teacherDefaultImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_audit_title, "field 'nameTextView'", TextView.class);
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.layout_audit_back, "field 'backLayout'", RelativeLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.layout_audit_head, "field 'headerLayout'", RelativeLayout.class);
    target.handsView = Utils.findRequiredViewAsType(source, R.id.image_raise_hands, "field 'handsView'", ImageView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'numView'", TextView.class);
    target.teacherNameView = Utils.findRequiredViewAsType(source, R.id.text_teacher_name, "field 'teacherNameView'", TextView.class);
    target.teacherMicroPhoneView = Utils.findRequiredViewAsType(source, R.id.image_microphone_teacher, "field 'teacherMicroPhoneView'", ImageView.class);
    // The sound views are stored as plain Views, so these lookups need no cast.
    target.soundView1 = Utils.findRequiredView(source, R.id.view_sound_1, "field 'soundView1'");
    target.soundView2 = Utils.findRequiredView(source, R.id.view_sound_2, "field 'soundView2'");
    target.soundView3 = Utils.findRequiredView(source, R.id.view_sound_3, "field 'soundView3'");
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'timeLayout'", RelativeLayout.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeView'", TextView.class);
    target.bubbleView = Utils.findRequiredViewAsType(source, R.id.bubbleview, "field 'bubbleView'", ClassroomBubbleView.class);
    target.microphoneLayout = Utils.findRequiredViewAsType(source, R.id.layout_teacher_microphone, "field 'microphoneLayout'", RelativeLayout.class);
    target.whiteSoundView = Utils.findRequiredViewAsType(source, R.id.image_sounds_white, "field 'whiteSoundView'", ImageView.class);
    target.ssssView1 = Utils.findRequiredView(source, R.id.view_sound_s_1, "field 'ssssView1'");
    target.ssssView2 = Utils.findRequiredView(source, R.id.view_sound_s_2, "field 'ssssView2'");
    target.ssssView3 = Utils.findRequiredView(source, R.id.view_sound_s_3, "field 'ssssView3'");
    target.periodIdView = Utils.findRequiredViewAsType(source, R.id.text_periodid, "field 'periodIdView'", TextView.class);
    target.cpuView = Utils.findRequiredViewAsType(source, R.id.text_cpu, "field 'cpuView'", TextView.class);
    target.cpuLayout = Utils.findRequiredViewAsType(source, R.id.layout_cpu, "field 'cpuLayout'", RelativeLayout.class);
    // The description says "method" because this view exists only to carry the click handler, not
    // to fill a field.
    View view = Utils.findRequiredView(source, R.id.image_cpu_close, "method 'closeCpuLayout'");
    closeCpuView = view;
    // A DebouncingOnClickListener drops extra taps that come in before the current click has been
    // handled, so rapid taps do not call closeCpuLayout several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCpuLayout();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssistAttendClassActivity target = this.target;
    // A second unbind throws here rather than running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so even if a later step fails, the next call still sees the
    // bindings as cleared.
    this.target = null;

    target.webView = null;
    target.contentDefaultImageView = null;
    target.teacherDefaultImageView = null;
    target.nameTextView = null;
    target.backLayout = null;
    target.headerLayout = null;
    target.handsView = null;
    target.numView = null;
    target.teacherNameView = null;
    target.teacherMicroPhoneView = null;
    target.soundView1 = null;
    target.soundView2 = null;
    target.soundView3 = null;
    target.timeLayout = null;
    target.timeView = null;
    target.bubbleView = null;
    target.microphoneLayout = null;
    target.whiteSoundView = null;
    target.ssssView1 = null;
    target.ssssView2 = null;
    target.ssssView3 = null;
    target.periodIdView = null;
    target.cpuView = null;
    target.cpuLayout = null;

    // Removing the listener breaks the view's link to the activity. It must run before
    // closeCpuView itself is set to null.
    closeCpuView.setOnClickListener(null);
    closeCpuView = null;
  }
}
