/*
 * Connects TeacherComment1v1Activity to its layout. The constructor looks up each required view by
 * resource id and stores it, cast, in the matching activity field. It also attaches click handlers
 * that forward to the activity's finishActivity, translate, enterPreviewActivity,
 * enterReviewActivity and showOff methods. The views that get handlers are also kept in this
 * object's own fields, so unbind can still remove the listeners after it has nulled the activity
 * fields. Binding must happen on the UI thread after the content view is set, and unbind undoes
 * all of it exactly once.
 */
package com.kk.alvilio.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.RatingBar;

public class TeacherComment1v1Activity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the binding has already been cleared.
   */
  private TeacherComment1v1Activity target;

  /**
   * This and the next four fields point to the same views as the matching activity fields. They
   * are held separately because unbind nulls the activity fields before it detaches the listeners.
   */
  private View backClickView;

  private View translateClickView;

  private View previewClickView;

  private View reviewClickView;

  private View showOffClickView;

  @UiThread
  public TeacherComment1v1Activity_ViewBinding(TeacherComment1v1Activity target) {
    // Searches from the window's decor view, so every id below may sit anywhere in the window's
    // hierarchy. If this is called before the content view exists, the first required lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherComment1v1Activity_ViewBinding(final TeacherComment1v1Activity target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click handler.
    View view;
    target.summaryTextView = Utils.findRequiredViewAsType(source, R.id.text_teacher_comment_class_summary, "field 'summaryTextView'", TextView.class);
    target.adviseTextView = Utils.findRequiredViewAsType(source, R.id.text_teacher_comment_teacher_advise, "field 'adviseTextView'", TextView.class);
    target.otherTextView = Utils.findRequiredViewAsType(source, R.id.text_teacher_comment_other, "field 'otherTextView'", TextView.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // Found once and then cast, so the same instance feeds backView, backClickView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backClickView = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until a posted
    // reset runs, so a fast double tap calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // These five must be the app's own RatingBar class, not the platform widget, or the cast check
    // fails.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment3, "field 'ratingBar3'", RatingBar.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment4, "field 'ratingBar4'", RatingBar.class);
    target.ratingBar5 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment5, "field 'ratingBar5'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.layout_teacher_comment_translate, "field 'translateLayout' and method 'translate'");
    target.translateLayout = Utils.castView(view, R.id.layout_teacher_comment_translate, "field 'translateLayout'", RelativeLayout.class);
    translateClickView = view;
    // Clicking the whole translate layout, not just a child, triggers translate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.translate();
      }
    });
    target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.layout_teacher_comment_summary, "field 'summaryLayout'", LinearLayout.class);
    target.adviseLayout = Utils.findRequiredViewAsType(source, R.id.layout_teacher_comment_advise, "field 'adviseLayout'", LinearLayout.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.layout_teacher_comment_other, "field 'otherLayout'", LinearLayout.class);
    // These Chinese-text views are separate views from the summary, advise and other text views
    // above.
    target.cnSummaryTextView = Utils.findRequiredViewAsType(source, R.id.text_teacher_comment_class_summary_cn, "field 'cnSummaryTextView'", TextView.class);
    target.cnAdviseTextView = Utils.findRequiredViewAsType(source, R.id.text_teacher_comment_teacher_advise_cn, "field 'cnAdviseTextView'", TextView.class);
    target.cnOtherTextView = Utils.findRequiredViewAsType(source, R.id.text_teacher_comment_other_cn, "field 'cnOtherTextView'", TextView.class);
    target.referenceTextView = Utils.findRequiredViewAsType(source, R.id.text_teacher_comment_reference, "field 'referenceTextView'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading_content, "field 'loadingLayout'", RelativeLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_right_share, "field 'shareLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_preview, "field 'previewTextView' and method 'enterPreviewActivity'");
    target.previewTextView = Utils.castView(view, R.id.text_preview, "field 'previewTextView'", TextView.class);
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPreviewActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_review, "field 'reviewTextView' and method 'enterReviewActivity'");
    target.reviewTextView = Utils.castView(view, R.id.text_review, "field 'reviewTextView'", TextView.class);
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterReviewActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_show_off, "field 'showOffLayout' and method 'showOff'");
    target.showOffLayout = Utils.castView(view, R.id.layout_show_off, "field 'showOffLayout'", RelativeLayout.class);
    showOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOff();
      }
    });
    target.reviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'reviewLayout'", LinearLayout.class);
    target.preRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_preview, "field 'preRatingBar'", RatingBar.class);
    target.reRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_review, "field 'reRatingBar'", RatingBar.class);
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherComment1v1Activity target = this.target;
    // A second call throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above instead of running again.
    this.target = null;

    // After this the activity's view fields are null, so any code in the activity that reads them
    // after unbind gets null.
    target.summaryTextView = null;
    target.adviseTextView = null;
    target.otherTextView = null;
    target.centerView = null;
    target.backView = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.ratingBar5 = null;
    target.translateLayout = null;
    target.summaryLayout = null;
    target.adviseLayout = null;
    target.otherLayout = null;
    target.cnSummaryTextView = null;
    target.cnAdviseTextView = null;
    target.cnOtherTextView = null;
    target.referenceTextView = null;
    target.loadingLayout = null;
    target.shareLayout = null;
    target.previewTextView = null;
    target.reviewTextView = null;
    target.showOffLayout = null;
    target.reviewLayout = null;
    target.preRatingBar = null;
    target.reRatingBar = null;
    target.containerLayoutHead = null;

    // Each anonymous listener captures target. Removing them means the views no longer reach the
    // activity through their listeners.
    backClickView.setOnClickListener(null);
    backClickView = null;
    translateClickView.setOnClickListener(null);
    translateClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
    showOffClickView.setOnClickListener(null);
    showOffClickView = null;
  }
}
