/*
 * Butter Knife view binding for LessonReview1Fragment. The constructor looks up each required view
 * by id under the given root, casts it to the field's declared type and stores it on the fragment.
 * It also attaches debounced click listeners that call playWords and clickFinish. unbind reverses
 * this by nulling every bound field and removing both listeners. The binding must be built after
 * the fragment's layout exists, and it can be unbound only once: a second unbind throws because
 * target is already null.
 */
package com.kk.alvilio.activity.classroom.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.MultiShapeView;

public class LessonReview1Fragment_ViewBinding implements Unbinder {
  private LessonReview1Fragment target;

  /**
   * The play and finish views are kept here only so that unbind can detach the click listeners set
   * on them.
   */
  private View view2131296692;

  private View view2131296950;

  /**
   * source is the fragment's inflated root. If an id is missing from it, or a view has the wrong
   * type, Utils throws at once with the quoted field description in the message, so layout ids and
   * field types must stay in step.
   */
  @UiThread
  public LessonReview1Fragment_ViewBinding(final LessonReview1Fragment target, View source) {
    this.target = target;

    View view;
    target.view1 = Utils.findRequiredView(source, R.id.view_review_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_review_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_review_3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view_review_4, "field 'view4'");
    target.townImageView = Utils.findRequiredViewAsType(source, R.id.image_review_town, "field 'townImageView'", ImageView.class);
    target.bearImageView = Utils.findRequiredViewAsType(source, R.id.image_review_bear, "field 'bearImageView'", ImageView.class);
    target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.layout_review, "field 'backgroundLayout'", RelativeLayout.class);
    target.wordImageView1 = Utils.findRequiredViewAsType(source, R.id.image_word_1, "field 'wordImageView1'", MultiShapeView.class);
    target.wordImageView2 = Utils.findRequiredViewAsType(source, R.id.image_word_2, "field 'wordImageView2'", MultiShapeView.class);
    target.wordView1 = Utils.findRequiredViewAsType(source, R.id.image_review_1, "field 'wordView1'", ImageView.class);
    target.wordView2 = Utils.findRequiredViewAsType(source, R.id.image_review_2, "field 'wordView2'", ImageView.class);
    target.word1Layout = Utils.findRequiredViewAsType(source, R.id.layout_review_1_word1, "field 'word1Layout'", RelativeLayout.class);
    target.word2Layout = Utils.findRequiredViewAsType(source, R.id.layout_review_1_word2, "field 'word2Layout'", RelativeLayout.class);
    // The play view is fetched once as a plain View, so the same instance is both cast into
    // playView and given the click listener.
    view = Utils.findRequiredView(source, R.id.image_play, "field 'playView' and method 'playWords'");
    target.playView = Utils.castView(view, R.id.image_play, "field 'playView'", ImageView.class);
    view2131296692 = view;
    // DebouncingOnClickListener ignores further taps on any debounced view until the main thread
    // runs its re-enable message, so a quick double tap does not call playWords twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playWords();
      }
    });
    target.closeView = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'closeView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_finish, "field 'finishLayout' and method 'clickFinish'");
    target.finishLayout = Utils.castView(view, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonReview1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeated unbind stops at the check above
    // instead of touching the fragment again.
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.townImageView = null;
    target.bearImageView = null;
    target.backgroundLayout = null;
    target.wordImageView1 = null;
    target.wordImageView2 = null;
    target.wordView1 = null;
    target.wordView2 = null;
    target.word1Layout = null;
    target.word2Layout = null;
    target.playView = null;
    target.closeView = null;
    target.progressBar = null;
    target.finishLayout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer keep it reachable.
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
  }
}
