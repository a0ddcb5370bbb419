/*
 * Binds seven of LearningRankingActivity's views by id: two images, a title bar layout, an
 * XRecyclerView list and three text views. No click handlers are attached. Each lookup throws
 * IllegalStateException naming the field if the id is missing or has another type. unbind sets all
 * seven fields to null and throws if it is called a second time.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.xrecyclerview.XRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LearningRankingActivity_ViewBinding implements Unbinder {
  private LearningRankingActivity target;

  @UiThread
  public LearningRankingActivity_ViewBinding(LearningRankingActivity target) {
    // Uses the decor view, so the ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningRankingActivity_ViewBinding(LearningRankingActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", XRecyclerView.class);
    // msvMyPortrait must be a CircleImageView, not a plain ImageView, or the type check throws.
    target.msvMyPortrait = Utils.findRequiredViewAsType(source, R.id.msvMyPortrait, "field 'msvMyPortrait'", CircleImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tvMyName, "field 'tvMyName'", TextView.class);
    target.tvDiffer = Utils.findRequiredViewAsType(source, R.id.tvDiffer, "field 'tvDiffer'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tvStar, "field 'tvStar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningRankingActivity target = this.target;
    // target doubles as the released flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTitleBar = null;
    target.rvList = null;
    target.msvMyPortrait = null;
    target.tvMyName = null;
    target.tvDiffer = null;
    target.tvStar = null;
  }
}
