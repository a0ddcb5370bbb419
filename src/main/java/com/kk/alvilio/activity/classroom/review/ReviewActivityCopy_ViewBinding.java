/*
 * Binds four view fields of ReviewActivityCopy (a fragment container, two cloud images and an
 * intro image) and clears them on unbind(). Either constructor can be used. The one-argument form
 * searches the activity's whole window.
 */
package com.kk.alvilio.activity.classroom.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class ReviewActivityCopy_ViewBinding implements Unbinder {
  private ReviewActivityCopy target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's hierarchy
   * can be found. The content view must already be set when this runs.
   */
  @UiThread
  public ReviewActivityCopy_ViewBinding(ReviewActivityCopy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivityCopy_ViewBinding(ReviewActivityCopy target, View source) {
    this.target = target;

    target.fragment_container = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragment_container'", FrameLayout.class);
    // The field names differ from the ids: leftCloud reads image_cloud_left, rightCloud reads
    // image_cloud_right, and introView reads image_review_intro.
    target.leftCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud_left, "field 'leftCloud'", ImageView.class);
    target.rightCloud = Utils.findRequiredViewAsType(source, R.id.image_cloud_right, "field 'rightCloud'", ImageView.class);
    target.introView = Utils.findRequiredViewAsType(source, R.id.image_review_intro, "field 'introView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewActivityCopy target = this.target;
    // unbind() is single-use; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_container = null;
    target.leftCloud = null;
    target.rightCloud = null;
    target.introView = null;
  }
}
