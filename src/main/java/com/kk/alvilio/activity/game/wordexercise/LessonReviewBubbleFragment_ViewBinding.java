/*
 * Connects a LessonReviewBubbleFragment to twelve views of its layout through Butter Knife lookups
 * in the constructor and releases them in unbind. The fields are set between the two calls; after
 * unbind each one is null again, and the binding cannot be reused.
 */
package com.kk.alvilio.activity.game.wordexercise;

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

public class LessonReviewBubbleFragment_ViewBinding implements Unbinder {

    @UiThread
    public LessonReviewBubbleFragment_ViewBinding(LessonReviewBubbleFragment target, View source) {
        this.target = target;
        target.layoutAnimation = Utils.findRequiredViewAsType(source, R.id.layout_animation, "field 'layoutAnimation'", RelativeLayout.class);
        // Four drag groups are bound, with ids numbered 5 down to 2; each must be a DragViewGroup
        // or the typed lookup throws.
        target.dragviewgroup5 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_5, "field 'dragviewgroup5'", DragViewGroup.class);
        target.dragviewgroup4 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_4, "field 'dragviewgroup4'", DragViewGroup.class);
        target.dragviewgroup3 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_3, "field 'dragviewgroup3'", DragViewGroup.class);
        target.dragviewgroup2 = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_2, "field 'dragviewgroup2'", DragViewGroup.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.imgPop = Utils.findRequiredViewAsType(source, R.id.img_pop, "field 'imgPop'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
        // img_picture is cast to MultiShapeView, not ImageView, so the layout must declare that
        // class for this id.
        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", MultiShapeView.class);
        // Unlike the sentence fragment's binding, img_success here is cast to a plain ImageView.
        target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", ImageView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonReviewBubbleFragment target = this.target;
        if(target == null) {
            // Reached on a second unbind, because the first one sets target to null below.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Fields are nulled so the fragment does not hold on to views of a destroyed layout.
            this.target = null;
            target.layoutAnimation = null;
            target.dragviewgroup5 = null;
            target.dragviewgroup4 = null;
            target.dragviewgroup3 = null;
            target.dragviewgroup2 = null;
            target.imgClose = null;
            target.imgPop = null;
            target.progressbar = null;
            target.tvChinese = null;
            target.imgPicture = null;
            target.imgSuccess = null;
            target.contentLayout = null;
        }
    }

    /**
     * Non-null from construction until unbind; its null state is the only guard against double
     * unbinding.
     */
    private LessonReviewBubbleFragment target;
}
