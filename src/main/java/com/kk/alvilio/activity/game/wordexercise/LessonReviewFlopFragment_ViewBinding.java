/*
 * Binds nineteen views of a LessonReviewFlopFragment layout into the fragment's fields with Butter
 * Knife. These are a card root layout, five picture cards and five word cards, plus a blur
 * background layout, progress bar, close button, countdown image, clock frame with its time text,
 * a resize view and the content root. Each lookup is required, so one missing or mistyped id
 * aborts the whole binding. unbind clears every field in the same order and refuses to run twice.
 */
package com.kk.alvilio.activity.game.wordexercise;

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

public class LessonReviewFlopFragment_ViewBinding implements Unbinder {


    @UiThread
    public LessonReviewFlopFragment_ViewBinding(LessonReviewFlopFragment target, View source) {
        // Stored first so that unbind can reach the fragment. The lookups below then fill its
        // fields one by one, so a failure midway leaves the earlier fields already set on the
        // fragment.
        this.target = target;
        target.card_root_layout = Utils.findRequiredViewAsType(source, R.id.card_root_layout, "field 'card_root_layout'", RelativeLayout.class);
        // The five picture cards (ids layout_card_pic_1 to _5) and the five word cards that follow
        // are all RelativeLayouts, each stored in its own numbered field rather than in a list or
        // array.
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
        // layout_clock is cast to FrameLayout, the only FrameLayout bound here.
        target.layoutClock = Utils.findRequiredViewAsType(source, R.id.layout_clock, "field 'layoutClock'", FrameLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Uses findRequiredView with no cast, so view_recize may be any View subclass; the field's
        // type must accept a plain View.
        target.view_recize = Utils.findRequiredView(source, R.id.view_recize, "field 'view_recize'");
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonReviewFlopFragment target = this.target;
        if(target == null) {
            // A second unbind lands here because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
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
            // Every field set in the constructor, including view_recize, is nulled so no view of
            // the old layout stays reachable through the fragment.
            target.view_recize = null;
            target.contentLayout = null;
        }
    }

    /**
     * Cleared by unbind; while non-null it marks the binding as live.
     */
    private LessonReviewFlopFragment target;
}
