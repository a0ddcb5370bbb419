/*
 * ButterKnife binder for StarTeacherFragment. The constructor finds each of the six annotated
 * views in the source view by id and assigns it to the fragment field, and unbind sets all six
 * back to null. Calling unbind a second time throws IllegalStateException because target is
 * already cleared.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kk.alvilio.R;
import com.alvilio.baselibs.views.FlowLayout;

public class StarTeacherFragment_ViewBinding implements Unbinder {
    private StarTeacherFragment target;

    @UiThread
    public StarTeacherFragment_ViewBinding(StarTeacherFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view has
        // another type. The quoted text names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_card_item, "field 'imageView'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.text_card_item_name, "field 'nameView'", TextView.class);
        target.descView = Utils.findRequiredViewAsType(source, R.id.text_card_item_desc, "field 'descView'", TextView.class);
        target.appointView = Utils.findRequiredViewAsType(source, R.id.text_card_item_appoint, "field 'appointView'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout_card_item, "field 'flowLayout'", FlowLayout.class);
        target.backgroundLayout = Utils.findRequiredViewAsType(source, R.id.layout_card_item, "field 'backgroundLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarTeacherFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameView = null;
        target.descView = null;
        target.appointView = null;
        target.flowLayout = null;
        target.backgroundLayout = null;
    }
}
