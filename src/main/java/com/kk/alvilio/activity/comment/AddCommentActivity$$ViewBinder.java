/*
 * Connects AddCommentActivity's view fields and click handlers to the views of its inflated
 * layout. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on target. For the publish, good, bad and back views it also installs a click
 * listener that calls the matching activity method. unbind clears all seventeen view fields again,
 * and every lookup in bind is a required one.
 */
package com.kk.alvilio.activity.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;

public class AddCommentActivity$$ViewBinder<T extends AddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is not found in source, so a
    // layout missing any of these ids stops binding there. castView converts the view to the
    // field's type and reports the same description if the type does not match.
    view = finder.findRequiredView(source, R.id.image_add_comment_satisfied, "field 'satisfiedImageView'");
    target.satisfiedImageView = finder.castView(view, R.id.image_add_comment_satisfied, "field 'satisfiedImageView'");
    view = finder.findRequiredView(source, R.id.image_add_comment_require, "field 'requireImageView'");
    target.requireImageView = finder.castView(view, R.id.image_add_comment_require, "field 'requireImageView'");
    // The description names both a field and a method because this single view serves both: one
    // lookup fills the field and also receives the listener below.
    view = finder.findRequiredView(source, R.id.layout_add_comment_publish, "field 'publishLayout' and method 'publish'");
    target.publishLayout = finder.castView(view, R.id.layout_add_comment_publish, "field 'publishLayout'");
    // DebouncingOnClickListener holds back a click that arrives before the previous one has been
    // handled, so rapid taps are less likely to run publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.publish();
      }
    });
    // The good and bad layouts each get their own listener. The activity methods they call set the
    // satisfied flag and show or hide the requirement list.
    view = finder.findRequiredView(source, R.id.layout_add_comment_good, "field 'goodLayout' and method 'clickSatisfiedLayout'");
    target.goodLayout = finder.castView(view, R.id.layout_add_comment_good, "field 'goodLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickSatisfiedLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_add_comment_bad, "field 'badLayout' and method 'clickBadLayout'");
    target.badLayout = finder.castView(view, R.id.layout_add_comment_bad, "field 'badLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBadLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
    target.centerView = finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
    // The back text is stored like the others, and its click also finishes the activity.
    view = finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.finishActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_add_comment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_add_comment, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.layout_add_comment_require, "field 'requireLayout'");
    target.requireLayout = finder.castView(view, R.id.layout_add_comment_require, "field 'requireLayout'");
    // The four rating bars and four description texts are bound in pairs by suffix number. The
    // activity's listeners write bar n's description into text n.
    view = finder.findRequiredView(source, R.id.ratingbar_add_comment1, "field 'ratingBar1'");
    target.ratingBar1 = finder.castView(view, R.id.ratingbar_add_comment1, "field 'ratingBar1'");
    view = finder.findRequiredView(source, R.id.ratingbar_add_comment2, "field 'ratingBar2'");
    target.ratingBar2 = finder.castView(view, R.id.ratingbar_add_comment2, "field 'ratingBar2'");
    view = finder.findRequiredView(source, R.id.ratingbar_add_comment3, "field 'ratingBar3'");
    target.ratingBar3 = finder.castView(view, R.id.ratingbar_add_comment3, "field 'ratingBar3'");
    view = finder.findRequiredView(source, R.id.ratingbar_add_comment4, "field 'ratingBar4'");
    target.ratingBar4 = finder.castView(view, R.id.ratingbar_add_comment4, "field 'ratingBar4'");
    view = finder.findRequiredView(source, R.id.text_add_comment_desc1, "field 'descTextView1'");
    target.descTextView1 = finder.castView(view, R.id.text_add_comment_desc1, "field 'descTextView1'");
    view = finder.findRequiredView(source, R.id.text_add_comment_desc2, "field 'descTextView2'");
    target.descTextView2 = finder.castView(view, R.id.text_add_comment_desc2, "field 'descTextView2'");
    view = finder.findRequiredView(source, R.id.text_add_comment_desc3, "field 'descTextView3'");
    target.descTextView3 = finder.castView(view, R.id.text_add_comment_desc3, "field 'descTextView3'");
    view = finder.findRequiredView(source, R.id.text_add_comment_desc4, "field 'descTextView4'");
    target.descTextView4 = finder.castView(view, R.id.text_add_comment_desc4, "field 'descTextView4'");
  }

  /**
   * Sets every field that bind assigned back to null, so the activity keeps no references to the
   * detached views. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.satisfiedImageView = null;
    target.requireImageView = null;
    target.publishLayout = null;
    target.goodLayout = null;
    target.badLayout = null;
    target.centerView = null;
    target.backView = null;
    target.recyclerView = null;
    target.requireLayout = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.descTextView1 = null;
    target.descTextView2 = null;
    target.descTextView3 = null;
    target.descTextView4 = null;
  }
}
