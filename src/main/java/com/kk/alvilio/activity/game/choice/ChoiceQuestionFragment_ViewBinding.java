/*
 * Connects ChoiceQuestionFragment to a three-option layout: three clickable RelativeLayouts, each
 * routed to its own selectItem method, plus a title, three sentence texts, a finish layout, a
 * progress bar and three Lottie animations. Every lookup is required, so a layout lacking any of
 * these ids fails in the constructor. The three clickable views are kept in private fields so that
 * unbind can reach them. Unbind nulls the fragment's fields, then detaches those listeners, and
 * may run only once.
 */
package com.kk.alvilio.activity.game.choice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.kk.alvilio.R;

public class ChoiceQuestionFragment_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment target;

  private View view7f0a0402;

  private View view7f0a0406;

  private View view7f0a040a;

  @UiThread
  public ChoiceQuestionFragment_ViewBinding(final ChoiceQuestionFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id shows
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.layout_item1, "field 'itemLayout1' and method 'selectItem1'");
    target.itemLayout1 = Utils.castView(view, R.id.layout_item1, "field 'itemLayout1'", RelativeLayout.class);
    view7f0a0402 = view;
    // Option one is tied to selectItem1 by this listener alone; a quick second tap before the next
    // main-loop pass is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem1();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item2, "field 'itemLayout2' and method 'selectItem2'");
    target.itemLayout2 = Utils.castView(view, R.id.layout_item2, "field 'itemLayout2'", RelativeLayout.class);
    view7f0a0406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem2();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_item3, "field 'itemLayout3' and method 'selectItem3'");
    target.itemLayout3 = Utils.castView(view, R.id.layout_item3, "field 'itemLayout3'", RelativeLayout.class);
    view7f0a040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem3();
      }
    });
    // No click handler is attached from here on, so findRequiredViewAsType looks up and casts in
    // one step, and no view reference is kept.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
    target.sentenceView1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'sentenceView1'", TextView.class);
    target.sentenceView2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'sentenceView2'", TextView.class);
    target.sentenceView3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'sentenceView3'", TextView.class);
    target.finishLayout = Utils.findRequiredViewAsType(source, R.id.layout_finish, "field 'finishLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.lottieAnimationView1 = Utils.findRequiredViewAsType(source, R.id.animation_lottie1, "field 'lottieAnimationView1'", LottieAnimationView.class);
    target.lottieAnimationView2 = Utils.findRequiredViewAsType(source, R.id.animation_lottie2, "field 'lottieAnimationView2'", LottieAnimationView.class);
    target.lottieAnimationView3 = Utils.findRequiredViewAsType(source, R.id.animation_lottie3, "field 'lottieAnimationView3'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field assignments means an exception further down still leaves
    // the binding marked as cleared.
    this.target = null;

    target.itemLayout1 = null;
    target.itemLayout2 = null;
    target.itemLayout3 = null;
    target.titleView = null;
    target.sentenceView1 = null;
    target.sentenceView2 = null;
    target.sentenceView3 = null;
    target.finishLayout = null;
    target.progressBar = null;
    target.lottieAnimationView1 = null;
    target.lottieAnimationView2 = null;
    target.lottieAnimationView3 = null;

    // Detaching the listeners stops a late tap from calling a selectItem method on a fragment
    // whose view fields are now null.
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
    view7f0a0406.setOnClickListener(null);
    view7f0a0406 = null;
    view7f0a040a.setOnClickListener(null);
    view7f0a040a = null;
  }
}
