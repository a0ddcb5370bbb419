/*
 * Butter Knife view binding for AddCommentActivity. It stores the toolbar title, back button,
 * toolbar container, list, publish button and comment tip on the activity. Taps on the back and
 * publish views go to finishActivity and publish through debounced listeners. unbind clears those
 * fields and listeners, and it throws if called again.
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

public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  private View view2131297724;

  private View view2131296854;

  @UiThread
  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCommentActivity_ViewBinding(final AddCommentActivity target, View source) {
    this.target = target;

    View view;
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
    target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_comment_publish, "field 'publishBtn' and method 'publish'");
    // publishBtn is declared as a plain View, so the found view is stored without a cast;
    // commentTip below is handled the same way.
    target.publishBtn = view;
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publish();
      }
    });
    target.commentTip = Utils.findRequiredView(source, R.id.comment_tip, "field 'commentTip'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerView = null;
    target.backView = null;
    target.containerLayoutHead = null;
    target.recyclerView = null;
    target.publishBtn = null;
    target.commentTip = null;

    // Both click listeners are detached so these views stop holding the activity through them.
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
