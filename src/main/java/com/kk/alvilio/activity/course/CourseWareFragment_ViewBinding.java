/*
 * Fills CourseWareFragment's single PhotoView field from the given root view and nulls it on
 * unbind. There is no click handling, so unbind only clears the field and throws if called a
 * second time.
 */
package com.kk.alvilio.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.kk.alvilio.R;

public class CourseWareFragment_ViewBinding implements Unbinder {
  private CourseWareFragment target;

  @UiThread
  public CourseWareFragment_ViewBinding(CourseWareFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or its view is not a PhotoView.
    target.backImageView = Utils.findRequiredViewAsType(source, R.id.image_course_ware, "field 'backImageView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseWareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
  }
}
