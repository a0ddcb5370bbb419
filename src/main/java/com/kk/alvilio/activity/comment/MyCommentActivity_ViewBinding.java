/*
 * Butter Knife view binding for MyCommentActivity. It stores four rating bars, the toolbar title,
 * back button and container, and a single comment list on the activity. It makes the back view
 * call finishActivity through a debounced listener. unbind clears these fields and the listener,
 * and a second call throws.
 */
package com.kk.alvilio.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.RatingBar;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  private View view2131297724;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment3, "field 'ratingBar3'", RatingBar.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment4, "field 'ratingBar4'", RatingBar.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    // The back view is fetched as a plain View, cast into backView, and kept in view2131297724 so
    // that the same instance can be detached later.
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    // Unlike MyCommentActivity11, this layout has a single list, recycler_my_comment, instead of
    // separate atmosphere and content lists.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_comment, "field 'recyclerView'", RecyclerView.class);
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.centerView = null;
    target.backView = null;
    target.recyclerView = null;
    target.containerLayoutHead = null;

    // The listener is removed after the fields are cleared. It uses the view saved at bind time,
    // since backView itself is already null.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
