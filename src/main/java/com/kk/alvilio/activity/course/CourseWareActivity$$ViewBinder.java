/*
 * Connects CourseWareActivity's view fields and click handlers to its inflated layout, and
 * releases them again. bind looks up each id in the source, casts it to the field's type, and
 * gives the back, left and right images a debouncing click listener that calls finishActivity,
 * clickLeft or clickRight on the target. unbind clears the same six fields.
 */
package com.kk.alvilio.activity.course;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;

public class CourseWareActivity$$ViewBinder<T extends CourseWareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description if the layout has no view with
    // the id, so a renamed or removed id breaks binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.image_course_ware_back, "field 'backView' and method 'finishActivity'");
    target.backView = finder.castView(view, R.id.image_course_ware_back, "field 'backView'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on back calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.text_course_ware_title, "field 'titleView'"), R.id.text_course_ware_title, "field 'titleView'");
    target.chapterView = finder.castView(finder.findRequiredView(source, R.id.text_course_ware_chapter, "field 'chapterView'"), R.id.text_course_ware_chapter, "field 'chapterView'");
    view = finder.findRequiredView(source, R.id.image_course_ware_left, "field 'leftView' and method 'clickLeft'");
    target.leftView = finder.castView(view, R.id.image_course_ware_left, "field 'leftView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.image_course_ware_right, "field 'rightView' and method 'clickRight'");
    target.rightView = finder.castView(view, R.id.image_course_ware_right, "field 'rightView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager_coursr_ware, "field 'viewPager'"), R.id.viewpager_coursr_ware, "field 'viewPager'");
  }

  /**
   * Nulls every field bind set, so the target stops referring to the old views; the listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.backView = null;
    target.titleView = null;
    target.chapterView = null;
    target.leftView = null;
    target.rightView = null;
    target.viewPager = null;
  }
}
