/*
 * Butter Knife view binding for MyCommentActivity11. The constructor looks up four rating bars,
 * the toolbar title, back button and container, the atmosphere and content lists, and a content
 * layout, and stores each on the activity. It makes the back view call finishActivity through a
 * debounced listener. unbind nulls all of these fields and removes that one listener; calling it a
 * second time throws.
 */
package com.kk.alvilio.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.kk.alvilio.view.RatingBar;

public class MyCommentActivity11_ViewBinding implements Unbinder {
  private MyCommentActivity11 target;

  /**
   * The back view is the only one given a click listener, so it is the only view kept for unbind.
   */
  private View view2131297724;

  @UiThread
  public MyCommentActivity11_ViewBinding(MyCommentActivity11 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity11_ViewBinding(final MyCommentActivity11 target, View source) {
    this.target = target;

    View view;
    // These ids point to the my_comment rating bars, unlike the add-comment bindings. A missing or
    // wrongly typed view throws with the quoted field name in the message.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment3, "field 'ratingBar3'", RatingBar.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingbar_my_comment4, "field 'ratingBar4'", RatingBar.class);
    target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
    target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    target.atmosphereRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_atmosphere, "field 'atmosphereRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'contentRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", LinearLayout.class);
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity11 target = this.target;
    // Guards against a double unbind: the first call nulls target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.centerView = null;
    target.backView = null;
    target.atmosphereRecyclerView = null;
    target.contentRecyclerView = null;
    target.contentLayout = null;
    target.containerLayoutHead = null;

    // Removing the listener releases the anonymous class that holds the activity.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
