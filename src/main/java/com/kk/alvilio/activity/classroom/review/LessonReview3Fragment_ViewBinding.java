/*
 * Fills the view fields of LessonReview3Fragment from a root view and clears them again on
 * unbind(). The bound views are a root card layout, two sets of five card containers (picture and
 * word), a blurred background, a progress bar, a close button, and countdown and clock views. The
 * constructor does every lookup at once, so all eighteen ids must exist under source. unbind()
 * nulls exactly the same fields and is allowed only once.
 */
package com.kk.alvilio.activity.classroom.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class LessonReview3Fragment_ViewBinding implements Unbinder {
  private LessonReview3Fragment target;

  /**
   * Each findRequired call fails with an exception if its id is absent or the view has the wrong
   * class. The quoted field text is what that error reports, so a missing view stops construction
   * at the first bad id.
   */
  @UiThread
  public LessonReview3Fragment_ViewBinding(LessonReview3Fragment target, View source) {
    this.target = target;

    target.card_root_layout = Utils.findRequiredViewAsType(source, R.id.card_root_layout, "field 'card_root_layout'", RelativeLayout.class);
    // The picture cards and word cards share the numbering 1 to 5, so card n of each kind sits in
    // the fields with suffix n. All ten are RelativeLayouts.
    target.layoutCardPic1 = Utils.findRequiredViewAsType(source, R.id.layout_card_pic_1, "field 'layoutCardPic1'", RelativeLayout.class);
    target.layoutCardPic2 = Utils.findRequiredViewAsType(source, R.id.layout_card_pic_2, "field 'layoutCardPic2'", RelativeLayout.class);
    target.layoutCardPic3 = Utils.findRequiredViewAsType(source, R.id.layout_card_pic_3, "field 'layoutCardPic3'", RelativeLayout.class);
    target.layoutCardPic4 = Utils.findRequiredViewAsType(source, R.id.layout_card_pic_4, "field 'layoutCardPic4'", RelativeLayout.class);
    target.layoutCardPic5 = Utils.findRequiredViewAsType(source, R.id.layout_card_pic_5, "field 'layoutCardPic5'", RelativeLayout.class);
    target.layoutCardWord1 = Utils.findRequiredViewAsType(source, R.id.layout_card_word_1, "field 'layoutCardWord1'", RelativeLayout.class);
    target.layoutCardWord2 = Utils.findRequiredViewAsType(source, R.id.layout_card_word_2, "field 'layoutCardWord2'", RelativeLayout.class);
    target.layoutCardWord3 = Utils.findRequiredViewAsType(source, R.id.layout_card_word_3, "field 'layoutCardWord3'", RelativeLayout.class);
    target.layoutCardWord4 = Utils.findRequiredViewAsType(source, R.id.layout_card_word_4, "field 'layoutCardWord4'", RelativeLayout.class);
    target.layoutCardWord5 = Utils.findRequiredViewAsType(source, R.id.layout_card_word_5, "field 'layoutCardWord5'", RelativeLayout.class);
    target.layoutBlurBg = Utils.findRequiredViewAsType(source, R.id.layout_blur_bg, "field 'layoutBlurBg'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.imgCountDown = Utils.findRequiredViewAsType(source, R.id.img_count_down, "field 'imgCountDown'", ImageView.class);
    // layoutClock is a FrameLayout, unlike the other containers, and tvTime is the text view bound
    // alongside it.
    target.layoutClock = Utils.findRequiredViewAsType(source, R.id.layout_clock, "field 'layoutClock'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // findRequiredView has no type argument, so view_recize holds a plain View and any cast to a
    // subclass is left to the fragment.
    target.view_recize = Utils.findRequiredView(source, R.id.view_recize, "field 'view_recize'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy target to a local, then clear the member before nulling fields. A repeat call then
    // reaches the throw instead of nulling an already released fragment's fields twice.
    LessonReview3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The same eighteen fields the constructor set are reset here. A field added to one list but
    // not the other would leave a view reference behind or unset.
    target.card_root_layout = null;
    target.layoutCardPic1 = null;
    target.layoutCardPic2 = null;
    target.layoutCardPic3 = null;
    target.layoutCardPic4 = null;
    target.layoutCardPic5 = null;
    target.layoutCardWord1 = null;
    target.layoutCardWord2 = null;
    target.layoutCardWord3 = null;
    target.layoutCardWord4 = null;
    target.layoutCardWord5 = null;
    target.layoutBlurBg = null;
    target.progressbar = null;
    target.imgClose = null;
    target.imgCountDown = null;
    target.layoutClock = null;
    target.tvTime = null;
    target.view_recize = null;
  }
}
