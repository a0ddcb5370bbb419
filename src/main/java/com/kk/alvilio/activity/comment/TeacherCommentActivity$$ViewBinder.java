/*
 * Wires each annotated field of TeacherCommentActivity to its view in the inflated layout, and
 * attaches debounced click handlers to the back button and the translate row. bind looks up each
 * view through the Finder by resource id and casts it to the field's type. unbind clears the same
 * fields so the activity stops holding view references. bind must run after the layout exists, and
 * every field it sets is reset in unbind.
 */
package com.kk.alvilio.activity.comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;
import com.kk.alvilio.view.RatingBar;

public class TeacherCommentActivity$$ViewBinder<T extends com.kk.alvilio.activity.comment.TeacherCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if an id is missing from the layout, findRequiredView fails with the
   * quoted description. castView fails the same way if the view's type does not match the field,
   * so layout and field types must agree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.summaryTextView = finder.castView(finder.findRequiredView(source, R.id.text_teacher_comment_class_summary, "field 'summaryTextView'"), R.id.text_teacher_comment_class_summary, "field 'summaryTextView'");
    target.adviseTextView = finder.castView(finder.findRequiredView(source, R.id.text_teacher_comment_teacher_advise, "field 'adviseTextView'"), R.id.text_teacher_comment_teacher_advise, "field 'adviseTextView'");
    target.otherTextView = finder.castView(finder.findRequiredView(source, R.id.text_teacher_comment_other, "field 'otherTextView'"), R.id.text_teacher_comment_other, "field 'otherTextView'");
    target.centerView = finder.castView(finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'"), R.id.text_toolbar_center, "field 'centerView'");
    // The view is kept in a local so one lookup serves both the field assignment and the click
    // listener; the same variable is reused later for the translate row.
    View view;
    view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so rapid taps on
    // back call finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.ratingBar1 = finder.castView(finder.findRequiredView(source, R.id.ratingbar_teacher_comment1, "field 'ratingBar1'"), R.id.ratingbar_teacher_comment1, "field 'ratingBar1'");
    target.ratingBar2 = finder.castView(finder.findRequiredView(source, R.id.ratingbar_teacher_comment2, "field 'ratingBar2'"), R.id.ratingbar_teacher_comment2, "field 'ratingBar2'");
    target.ratingBar3 = finder.castView(finder.findRequiredView(source, R.id.ratingbar_teacher_comment3, "field 'ratingBar3'"), R.id.ratingbar_teacher_comment3, "field 'ratingBar3'");
    target.ratingBar4 = finder.castView(finder.findRequiredView(source, R.id.ratingbar_teacher_comment4, "field 'ratingBar4'"), R.id.ratingbar_teacher_comment4, "field 'ratingBar4'");
    target.ratingBar5 = finder.castView(finder.findRequiredView(source, R.id.ratingbar_teacher_comment5, "field 'ratingBar5'"), R.id.ratingbar_teacher_comment5, "field 'ratingBar5'");
    // The translate row gets both its field and a click handler that calls translate, which
    // reveals the Chinese text rows.
    view = finder.findRequiredView(source, R.id.layout_teacher_comment_translate, "field 'translateLayout' and method 'translate'");
    target.translateLayout = finder.castView(view, R.id.layout_teacher_comment_translate, "field 'translateLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.translate();
      }
    });
    // The three section layouts are bound only as containers; translate decides their visibility
    // later.
    target.summaryLayout = finder.castView(finder.findRequiredView(source, R.id.layout_teacher_comment_summary, "field 'summaryLayout'"), R.id.layout_teacher_comment_summary, "field 'summaryLayout'");
    target.adviseLayout = finder.castView(finder.findRequiredView(source, R.id.layout_teacher_comment_advise, "field 'adviseLayout'"), R.id.layout_teacher_comment_advise, "field 'adviseLayout'");
    target.otherLayout = finder.castView(finder.findRequiredView(source, R.id.layout_teacher_comment_other, "field 'otherLayout'"), R.id.layout_teacher_comment_other, "field 'otherLayout'");
    target.cnSummaryTextView = finder.castView(finder.findRequiredView(source, R.id.text_teacher_comment_class_summary_cn, "field 'cnSummaryTextView'"), R.id.text_teacher_comment_class_summary_cn, "field 'cnSummaryTextView'");
    target.cnAdviseTextView = finder.castView(finder.findRequiredView(source, R.id.text_teacher_comment_teacher_advise_cn, "field 'cnAdviseTextView'"), R.id.text_teacher_comment_teacher_advise_cn, "field 'cnAdviseTextView'");
    target.cnOtherTextView = finder.castView(finder.findRequiredView(source, R.id.text_teacher_comment_other_cn, "field 'cnOtherTextView'"), R.id.text_teacher_comment_other_cn, "field 'cnOtherTextView'");
    target.referenceTextView = finder.castView(finder.findRequiredView(source, R.id.text_teacher_comment_reference, "field 'referenceTextView'"), R.id.text_teacher_comment_reference, "field 'referenceTextView'");
  }

  /**
   * Sets all 18 fields from bind back to null. A field added to bind needs a matching line here,
   * or its view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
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
  }
}
