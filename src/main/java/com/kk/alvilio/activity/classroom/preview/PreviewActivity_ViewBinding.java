/*
 * Binds the preview screen's view fields on PreviewActivity to views found by id under a source
 * view, and makes a click on the finish layout call finishActivity on the target. The constructor
 * does all the binding at once, so the layout must already be in place when it runs. unbind then
 * sets every bound field to null and detaches the click listener. unbind works once per binding,
 * because the first call clears the target reference it checks.
 */
package com.kk.alvilio.activity.classroom.preview;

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
import com.alvilio.baselibs.cardview.StackCardsView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private PreviewActivity target;

  /**
   * Finish layout kept so unbind can remove the click listener installed on it; no other view gets
   * a listener, so no other view needs a handle.
   */
  private View view2131755472;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window content;
   * calling this before the activity's content view is set makes the required lookups fail.
   */
  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each required id under source and assigns it to the matching field of target; the
   * quoted descriptions only feed the exception message when a view is missing or has the wrong
   * type.
   */
  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is absent or the view is
    // not the requested class, so every field is non-null once construction finishes.
    target.cardsView = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cardsView'", StackCardsView.class);
    target.teacherSayLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_sound, "field 'teacherSayLayout'", LinearLayout.class);
    target.studentSayLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_student, "field 'studentSayLayout'", RelativeLayout.class);
    target.pointLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_point, "field 'pointLayout'", LinearLayout.class);
    target.tSayView = Utils.findRequiredViewAsType(source, R.id.image_preview_t_say, "field 'tSayView'", ImageView.class);
    target.sSayView = Utils.findRequiredViewAsType(source, R.id.image_preview_s_say, "field 'sSayView'", ImageView.class);
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.text_preview_score, "field 'scoreView'", TextView.class);
    target.readView = Utils.findRequiredViewAsType(source, R.id.image_read, "field 'readView'", ImageView.class);
    target.soundView = Utils.findRequiredViewAsType(source, R.id.image_preview_sound, "field 'soundView'", ImageView.class);
    target.readLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_read, "field 'readLayout'", RelativeLayout.class);
    target.tSayLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_t_say, "field 'tSayLayout'", RelativeLayout.class);
    target.stateImageView = Utils.findRequiredViewAsType(source, R.id.image_preview_state, "field 'stateImageView'", ImageView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.student_logo, "field 'circleImageView'", CircleImageView.class);
    target.read1sLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_1, "field 'read1sLayout'", RelativeLayout.class);
    // The finish view is fetched untyped first because the same instance is both cast into
    // finishLayout and given the click listener; its description names both uses, so a failed
    // lookup reports them together.
    view = Utils.findRequiredView(source, R.id.layout_finish, "field 'finishLayout' and method 'finishActivity'");
    target.finishLayout = Utils.castView(view, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
    view2131755472 = view;
    // The debouncing listener drops further clicks until its re-enable post runs on the main
    // thread, so a quick double tap calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.circleView1 = Utils.findRequiredViewAsType(source, R.id.image_circle_1, "field 'circleView1'", ImageView.class);
    target.circleView2 = Utils.findRequiredViewAsType(source, R.id.image_circle_2, "field 'circleView2'", ImageView.class);
    target.studentSayBgLayout = Utils.findRequiredViewAsType(source, R.id.layout_s_say_bg, "field 'studentSayBgLayout'", RelativeLayout.class);
    target.leftCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud_left, "field 'leftCloud'", ImageView.class);
    target.rightCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud_right, "field 'rightCloud'", ImageView.class);
    target.introView = Utils.findRequiredViewAsType(source, R.id.image_review_intro, "field 'introView'", ImageView.class);
    target.animLayout = Utils.findRequiredViewAsType(source, R.id.layout_s_say_bg_anim, "field 'animLayout'", RelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.text_preview_time_task, "field 'timeTextView'", TextView.class);
    target.maikefengLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_maikefeng, "field 'maikefengLayout'", LinearLayout.class);
    target.defeatLayout = Utils.findRequiredViewAsType(source, R.id.layout_preview_defeat, "field 'defeatLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewActivity target = this.target;
    // The first call clears target, so any later call throws rather than setting fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsView = null;
    target.teacherSayLayout = null;
    target.studentSayLayout = null;
    target.pointLayout = null;
    target.tSayView = null;
    target.sSayView = null;
    target.scoreView = null;
    target.readView = null;
    target.soundView = null;
    target.readLayout = null;
    target.tSayLayout = null;
    target.stateImageView = null;
    target.circleImageView = null;
    target.read1sLayout = null;
    target.finishLayout = null;
    target.circleView1 = null;
    target.circleView2 = null;
    target.studentSayBgLayout = null;
    target.leftCloud = null;
    target.rightCloud = null;
    target.introView = null;
    target.animLayout = null;
    target.timeTextView = null;
    target.maikefengLayout = null;
    target.defeatLayout = null;

    // Removing the listener drops the anonymous class's reference to target, so this view no
    // longer keeps the activity reachable after unbinding.
    view2131755472.setOnClickListener(null);
    view2131755472 = null;
  }
}
