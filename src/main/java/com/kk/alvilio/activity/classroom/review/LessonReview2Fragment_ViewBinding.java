/*
 * Fills the view fields of LessonReview2Fragment from a root view and later clears them. The
 * constructor looks up eleven views by resource id and stores each in the matching fragment field.
 * unbind() sets those same fields back to null. The constructor must run before unbind(), and
 * unbind() may run only once per binding object.
 */
package com.kk.alvilio.activity.classroom.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.DragViewGroup;
import com.kk.alvilio.view.MultiShapeView;

public class LessonReview2Fragment_ViewBinding implements Unbinder {
  private LessonReview2Fragment target;

  /**
   * Every lookup is required. If an id is missing under source, or the view found is not the
   * stated class, the Utils call throws, and the quoted field text is used in that error. So the
   * layout must already be inflated under source when this runs.
   */
  @UiThread
  public LessonReview2Fragment_ViewBinding(LessonReview2Fragment target, View source) {
    this.target = target;

    target.layout_animation = Utils.findRequiredViewAsType(source, R.id.layout_animation, "field 'layout_animation'", RelativeLayout.class);
    // The drag groups are bound from 5 down to 2; this binding has no field with suffix 1.
    target.dragviewgroup_5 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_5, "field 'dragviewgroup_5'", DragViewGroup.class);
    target.dragviewgroup_4 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_4, "field 'dragviewgroup_4'", DragViewGroup.class);
    target.dragviewgroup_3 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_3, "field 'dragviewgroup_3'", DragViewGroup.class);
    target.dragviewgroup_2 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_2, "field 'dragviewgroup_2'", DragViewGroup.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgPop = Utils.findRequiredViewAsType(source, R.id.img_pop, "field 'imgPop'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
    // imgPicture is typed as MultiShapeView rather than ImageView, so the view at img_picture must
    // be that class or the lookup fails.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", MultiShapeView.class);
    target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonReview2Fragment target = this.target;
    // A second unbind() throws here, because the first call cleared this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so the view tree can be
    // freed while the fragment lives on. Any later use of these fields inside the fragment will
    // see null.
    target.layout_animation = null;
    target.dragviewgroup_5 = null;
    target.dragviewgroup_4 = null;
    target.dragviewgroup_3 = null;
    target.dragviewgroup_2 = null;
    target.imgClose = null;
    target.imgPop = null;
    target.progressbar = null;
    target.tvChinese = null;
    target.imgPicture = null;
    target.imgSuccess = null;
  }
}
