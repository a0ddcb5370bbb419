/*
 * Butter Knife view binding for AddCommentActivity1. It finds the publish button, toolbar title
 * and back button, four rating bars with their four description texts, the content and atmosphere
 * lists, two titles and the toolbar container, and stores each on the activity with its declared
 * type. Taps on the publish layout call publish, and taps on the back view call finishActivity,
 * both through debounced click listeners. unbind nulls every field and detaches those two
 * listeners, and it may run only once.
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

public class AddCommentActivity1_ViewBinding implements Unbinder {
  private AddCommentActivity1 target;

  /**
   * Kept so that unbind can remove the publish listener; the next field does the same for the back
   * view.
   */
  private View view2131296854;

  private View view2131297724;

  /**
   * Binds against the window's decor view, so it must run after setContentView has put the layout
   * in place; otherwise the required lookups throw.
   */
  @UiThread
  public AddCommentActivity1_ViewBinding(AddCommentActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentActivity1_ViewBinding(final AddCommentActivity1 target, View source) {
    this.target = target;

    View view;
    // The publish layout is found once and reused as the listener target, so the click handler and
    // publishLayout refer to the same view.
    view = Utils.findRequiredView(source, R.id.layout_add_comment_publish, "field 'publishLayout' and method 'publish'");
    target.publishLayout = Utils.castView(view, R.id.layout_add_comment_publish, "field 'publishLayout'", RelativeLayout.class);
    view2131296854 = view;
    // The listener captures the constructor's target parameter, not the field. Clearing
    // this.target in unbind therefore does not stop it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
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
    // Each rating bar and description text must exist with the expected type. A mismatch raises an
    // exception that names the field from the quoted text.
    target.ratingBar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar_add_comment1, "field 'ratingBar1'", RatingBar.class);
    target.ratingBar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar_add_comment2, "field 'ratingBar2'", RatingBar.class);
    target.ratingBar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar_add_comment3, "field 'ratingBar3'", RatingBar.class);
    target.ratingBar4 = Utils.findRequiredViewAsType(source, R.id.ratingbar_add_comment4, "field 'ratingBar4'", RatingBar.class);
    target.descTextView1 = Utils.findRequiredViewAsType(source, R.id.text_add_comment_desc1, "field 'descTextView1'", TextView.class);
    target.descTextView2 = Utils.findRequiredViewAsType(source, R.id.text_add_comment_desc2, "field 'descTextView2'", TextView.class);
    target.descTextView3 = Utils.findRequiredViewAsType(source, R.id.text_add_comment_desc3, "field 'descTextView3'", TextView.class);
    target.descTextView4 = Utils.findRequiredViewAsType(source, R.id.text_add_comment_desc4, "field 'descTextView4'", TextView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_content, "field 'contentRecyclerView'", RecyclerView.class);
    target.atmosphereRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_atmosphere, "field 'atmosphereRecyclerView'", RecyclerView.class);
    target.titleView1 = Utils.findRequiredViewAsType(source, R.id.text_title1, "field 'titleView1'", TextView.class);
    target.titleView2 = Utils.findRequiredViewAsType(source, R.id.text_title2, "field 'titleView2'", TextView.class);
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentActivity1 target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publishLayout = null;
    target.centerView = null;
    target.backView = null;
    target.ratingBar1 = null;
    target.ratingBar2 = null;
    target.ratingBar3 = null;
    target.ratingBar4 = null;
    target.descTextView1 = null;
    target.descTextView2 = null;
    target.descTextView3 = null;
    target.descTextView4 = null;
    target.contentRecyclerView = null;
    target.atmosphereRecyclerView = null;
    target.titleView1 = null;
    target.titleView2 = null;
    target.containerLayoutHead = null;

    // The listeners are removed after the fields, using the views saved while binding.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
  }
}
