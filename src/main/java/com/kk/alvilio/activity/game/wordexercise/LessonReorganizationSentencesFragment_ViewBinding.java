/*
 * Binds the views of a LessonReorganizationSentencesFragment layout into the fragment's fields
 * with Butter Knife and clears them again in unbind. No click handlers are attached, so the
 * constructor only looks up and casts seven views, and unbind only nulls them.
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

import com.airbnb.lottie.LottieAnimationView;
import com.kk.alvilio.R;
import com.kk.alvilio.view.DragViewRandomGroup;

public class LessonReorganizationSentencesFragment_ViewBinding implements Unbinder {


    @UiThread
    public LessonReorganizationSentencesFragment_ViewBinding(LessonReorganizationSentencesFragment target, View source) {
        // Set before the lookups so unbind can later find the fragment; if a lookup throws,
        // construction fails and no binding object is returned.
        this.target = target;
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result_5, "field 'tvResult'", TextView.class);
        target.layout_animation = Utils.findRequiredViewAsType(source, R.id.layout_animation, "field 'layout_animation'", RelativeLayout.class);
        target.dragViewGroup = Utils.findRequiredViewAsType(source, R.id.dragviewgroup_5, "field 'dragViewGroup'", DragViewRandomGroup.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
        // Cast to LottieAnimationView, so the layout's img_success must be that type or the typed
        // lookup throws.
        target.imgSuccess = Utils.findRequiredViewAsType(source, R.id.img_success, "field 'imgSuccess'", LottieAnimationView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'contentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LessonReorganizationSentencesFragment target = this.target;
        // A null target means unbind already ran; calling it twice is treated as a programming
        // error.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvResult = null;
            target.layout_animation = null;
            target.dragViewGroup = null;
            target.imgClose = null;
            target.progressbar = null;
            target.imgSuccess = null;
            target.contentLayout = null;
        }
    }

    /**
     * Holds the bound fragment until unbind, which sets it to null to mark the binding as cleared.
     */
    private LessonReorganizationSentencesFragment target;
}
