/*
 * Connects TeacherCommentActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and hooks the back, preview, review and show-off views to
 * finishActivity, enterPreviewActivity, enterReviewActivity and showOff. Those four views are also
 * kept here so unbind can detach their listeners after clearing the activity's fields. It must run
 * on the UI thread once the content view is set, and unbind may be called only once.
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

public class TeacherCommentActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a second unbind throw.
   */
  private TeacherCommentActivity target;

  /**
   * This and the next three fields hold the clickable views apart from the activity fields,
   * because unbind nulls those fields first.
   */
  private View backClickView;

  private View previewClickView;

  private View reviewClickView;

  private View showOffClickView;

  @UiThread
  public TeacherCommentActivity_ViewBinding(TeacherCommentActivity target) {
    // Uses the whole window as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCommentActivity_ViewBinding(final TeacherCommentActivity target, View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // Found once, then used for backView, backClickView and the debounced listener.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backClickView = view;
    // Debounced, so rapid repeated taps call finishActivity once rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // Four comment rating bars here, with ids 1 to 4.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment3, "field 'ratingBar3'", RatingBar.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_comment4, "field 'ratingBar4'", RatingBar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading_content, "field 'loadingLayout'", RelativeLayout.class);
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_right_share, "field 'shareLayout'", RelativeLayout.class);
    // The same view becomes the previewTextView field and the trigger for enterPreviewActivity.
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
    // Three Chinese and three English content views are bound as separate fields, paired by
    // number.
    target.cnView1 = Utils.findRequiredViewAsType(source, R.id.text_content_cn1, "field 'cnView1'", TextView.class);
    target.cnView2 = Utils.findRequiredViewAsType(source, R.id.text_content_cn2, "field 'cnView2'", TextView.class);
    target.cnView3 = Utils.findRequiredViewAsType(source, R.id.text_content_cn3, "field 'cnView3'", TextView.class);
    target.enView1 = Utils.findRequiredViewAsType(source, R.id.text_content_en1, "field 'enView1'", TextView.class);
    target.enView2 = Utils.findRequiredViewAsType(source, R.id.text_content_en2, "field 'enView2'", TextView.class);
    target.enView3 = Utils.findRequiredViewAsType(source, R.id.text_content_en3, "field 'enView3'", TextView.class);
    target.cnTitleView = Utils.findRequiredViewAsType(source, R.id.text_other_cn, "field 'cnTitleView'", TextView.class);
    target.enTitleView = Utils.findRequiredViewAsType(source, R.id.text_other_en, "field 'enTitleView'", TextView.class);
    // Bound even when unused, so the layout must still contain this id.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.layout_404, "field 'errorLayout'", LinearLayout.class);
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCommentActivity target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any field added there needs a matching
    // line here.
    target.centerView = null;
    target.backView = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.loadingLayout = null;
    target.shareLayout = null;
    target.previewTextView = null;
    target.reviewTextView = null;
    target.showOffLayout = null;
    target.reviewLayout = null;
    target.preRatingBar = null;
    target.reRatingBar = null;
    target.cnView1 = null;
    target.cnView2 = null;
    target.cnView3 = null;
    target.enView1 = null;
    target.enView2 = null;
    target.enView3 = null;
    target.cnTitleView = null;
    target.enTitleView = null;
    target.errorLayout = null;
    target.containerLayoutHead = null;

    // The listeners hold target. Detaching them stops these views from keeping the activity
    // reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
    showOffClickView.setOnClickListener(null);
    showOffClickView = null;
  }
}
