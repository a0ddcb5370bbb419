/*
 * Connects TeacherCommentEmptyActivity to its layout. It stores the toolbar, loading, review and
 * rating views in the activity's fields. It routes clicks on back, preview and review to
 * finishActivity, enterPreviewActivity and enterReviewActivity. unbind clears all of this once, on
 * the UI thread side.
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

public class TeacherCommentEmptyActivity_ViewBinding implements Unbinder {
  private TeacherCommentEmptyActivity target;

  /**
   * Held here so unbind can still remove listeners; the preview and review views have no activity
   * field at all.
   */
  private View backClickView;

  private View previewClickView;

  private View reviewClickView;

  @UiThread
  public TeacherCommentEmptyActivity_ViewBinding(TeacherCommentEmptyActivity target) {
    // Searches the whole window, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherCommentEmptyActivity_ViewBinding(final TeacherCommentEmptyActivity target,
      View source) {
    this.target = target;

    View view;
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    backClickView = view;
    // Debounced: quick repeated taps produce a single finishActivity call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.layout_loading_content, "field 'loadingLayout'", RelativeLayout.class);
    target.reviewLayout = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'reviewLayout'", LinearLayout.class);
    target.preRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_preview, "field 'preRatingBar'", RatingBar.class);
    target.reRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_review, "field 'reRatingBar'", RatingBar.class);
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
    // Looked up only to attach a listener. No activity field receives it, so the activity cannot
    // reach this view through a field.
    view = Utils.findRequiredView(source, R.id.text_preview, "method 'enterPreviewActivity'");
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPreviewActivity();
      }
    });
    // Same pattern as preview: the view is required for its handler only.
    view = Utils.findRequiredView(source, R.id.text_review, "method 'enterReviewActivity'");
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterReviewActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherCommentEmptyActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven fields set in the constructor are cleared.
    target.centerView = null;
    target.backView = null;
    target.loadingLayout = null;
    target.reviewLayout = null;
    target.preRatingBar = null;
    target.reRatingBar = null;
    target.containerLayoutHead = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    // These views have no activity field, so these two lines are the only way their listeners are
    // detached.
    previewClickView.setOnClickListener(null);
    previewClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
  }
}
