/*
 * Binds CourseWareActivity's views to its fields and routes taps on three images (back, left,
 * right) to finishActivity, clickLeft and clickRight, then undoes both in unbind. The one-argument
 * constructor passes the window's decor view to the two-argument one, which searches it for every
 * id. Each clickable view is also kept in a private field, the only state unbind needs besides
 * target. The target reference doubles as the bound flag, so unbind may run only once.
 */
package com.kk.alvilio.activity.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class CourseWareActivity_ViewBinding implements Unbinder {
  private CourseWareActivity target;

  private View view7f0a05bc;

  private View view7f0a05b5;

  private View view7f0a05b7;

  @UiThread
  public CourseWareActivity_ViewBinding(CourseWareActivity target) {
    // The decor view spans the whole window, so the activity's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseWareActivity_ViewBinding(final CourseWareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout without the back image fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.image_course_ware_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.image_course_ware_back, "field 'backView'", ImageView.class);
    // Kept so unbind can remove the listener; nulling the activity's fields alone would leave the
    // view holding a listener that captures target.
    view7f0a05bc = view;
    // DebouncingOnClickListener ignores a second tap that arrives before it re-enables itself on
    // the next main-loop pass, so a quick double tap calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_course_ware_title, "field 'titleView'", TextView.class);
    target.chapterView = Utils.findRequiredViewAsType(source, R.id.text_course_ware_chapter, "field 'chapterView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_course_ware_left, "field 'leftView' and method 'clickLeft'");
    target.leftView = Utils.castView(view, R.id.image_course_ware_left, "field 'leftView'", ImageView.class);
    view7f0a05b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_course_ware_right, "field 'rightView' and method 'clickRight'");
    target.rightView = Utils.castView(view, R.id.image_course_ware_right, "field 'rightView'", ImageView.class);
    view7f0a05b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRight();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_coursr_ware, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseWareActivity target = this.target;
    // The first call clears this.target, so a second call ends here with an exception instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.chapterView = null;
    target.leftView = null;
    target.rightView = null;
    target.viewPager = null;

    // Listeners are removed from the stored views because each anonymous listener captures target
    // and would otherwise keep the activity reachable through its view.
    view7f0a05bc.setOnClickListener(null);
    view7f0a05bc = null;
    view7f0a05b5.setOnClickListener(null);
    view7f0a05b5 = null;
    view7f0a05b7.setOnClickListener(null);
    view7f0a05b7 = null;
  }
}
