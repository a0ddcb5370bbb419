/*
 * Looks up each required view in the source by resource id and stores it, cast, into the matching
 * field of the activity, and gives the back text view a click listener that finishes the activity.
 * unbind clears every field that bind sets, so bind must run before those fields are used, and
 * unbind drops the view references afterwards.
 */
package com.kk.alvilio.activity.comment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;

public class MyCommentActivity$$ViewBinder<T extends com.kk.alvilio.activity.comment.MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ratingBar1 = finder.castView((View) finder.findRequiredView(source, R.id.ratingbar_my_comment1, "field 'ratingBar1'"), R.id.ratingbar_my_comment1, "field 'ratingBar1'");
    target.ratingBar2 = finder.castView((View) finder.findRequiredView(source, R.id.ratingbar_my_comment2, "field 'ratingBar2'"), R.id.ratingbar_my_comment2, "field 'ratingBar2'");
    target.ratingBar3 = finder.castView((View) finder.findRequiredView(source, R.id.ratingbar_my_comment3, "field 'ratingBar3'"), R.id.ratingbar_my_comment3, "field 'ratingBar3'");
    target.ratingBar4 = finder.castView((View) finder.findRequiredView(source, R.id.ratingbar_my_comment4, "field 'ratingBar4'"), R.id.ratingbar_my_comment4, "field 'ratingBar4'");
    target.centerView = finder.castView((View) finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'"), R.id.text_toolbar_center, "field 'centerView'");
    View view;
    // The back view is fetched once into a local so the same view is both stored in backView and
    // given the click listener. The description string names both the field and the method, for
    // ButterKnife's error message when the id is missing.
    view = (View) finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_my_comment, "field 'recyclerView'"), R.id.recycler_my_comment, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.centerView = null;
    target.backView = null;
    target.recyclerView = null;
  }
}
