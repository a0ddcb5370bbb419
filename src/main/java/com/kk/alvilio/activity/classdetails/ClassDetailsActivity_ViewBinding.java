/*
 * Connects ClassDetailsActivity to its views. The constructor looks up every required view under
 * the source view, casts it and assigns it to the activity's fields. It wires four clickable views
 * to activity methods: the all, get and lose tab layouts and the toolbar back view. Each click
 * goes through a debouncing listener, and each clickable view is also kept in a field here. unbind
 * nulls the activity's fields and then removes those four listeners. It may run only once per
 * binding.
 */
package com.kk.alvilio.activity.classdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class ClassDetailsActivity_ViewBinding implements Unbinder {
    private ClassDetailsActivity target;

    /**
     * Held only so unbind can remove the click listeners; the activity gets its own typed
     * references to the same views.
     */
    private View allLayoutClickView;
    private View getLayoutClickView;
    private View loseLayoutClickView;
    private View backViewClickView;

    @UiThread
    public ClassDetailsActivity_ViewBinding(ClassDetailsActivity target) {
        // Uses the window's decor view as the search root, which requires the activity's layout to
        // be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassDetailsActivity_ViewBinding(final ClassDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails with the quoted description if the view is missing, and castView fails
        // if it is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.layout_class_details_all, "field 'allLayout' and method 'clickAllLayout'");
        target.allLayout = Utils.castView(view, R.id.layout_class_details_all, "field 'allLayout'", RelativeLayout.class);
        allLayoutClickView = view;
        // Rapid repeat taps are dropped before clickAllLayout runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAllLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_class_details_get, "field 'getLayout' and method 'clickGetLayout'");
        target.getLayout = Utils.castView(view, R.id.layout_class_details_get, "field 'getLayout'", RelativeLayout.class);
        getLayoutClickView = view;
        // Routes taps on the "get" tab to clickGetLayout with the same debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickGetLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_class_details_lose, "field 'loseLayout' and method 'clickLoseLayout'");
        target.loseLayout = Utils.castView(view, R.id.layout_class_details_lose, "field 'loseLayout'", RelativeLayout.class);
        loseLayoutClickView = view;
        // Routes taps on the "lose" tab to clickLoseLayout with the same debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLoseLayout();
            }
        });
        // These views only receive references and get no listeners, so unbind just nulls them.
        target.allTextView = Utils.findRequiredViewAsType(source, R.id.text_class_details_all, "field 'allTextView'", TextView.class);
        target.getTextView = Utils.findRequiredViewAsType(source, R.id.text_class_details_get, "field 'getTextView'", TextView.class);
        target.loseTextView = Utils.findRequiredViewAsType(source, R.id.text_class_details_lose, "field 'loseTextView'", TextView.class);
        // Kept as plain View, since no cast is requested for these three views.
        target.allView = Utils.findRequiredView(source, R.id.view_class_details_all, "field 'allView'");
        target.getView = Utils.findRequiredView(source, R.id.view_class_details_get, "field 'getView'");
        target.loseView = Utils.findRequiredView(source, R.id.view_class_details_lose, "field 'loseView'");
        target.tagImageView = Utils.findRequiredViewAsType(source, R.id.image_class_details_tag, "field 'tagImageView'", ImageView.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_class_details_types, "field 'containerLayout'", LinearLayout.class);
        target.devideView = Utils.findRequiredView(source, R.id.view_class_details_devide, "field 'devideView'");
        target.shadowView = Utils.findRequiredView(source, R.id.view_class_details_shadow, "field 'shadowView'");
        target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
        // The toolbar back view is both stored and wired, so it needs its own retained reference
        // for unbind.
        view = Utils.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = Utils.castView(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        backViewClickView = view;
        // A debounced tap calls finishActivity on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishActivity();
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_class_details_content, "field 'viewPager'", ViewPager.class);
        target.containerLayoutHead = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'containerLayoutHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassDetailsActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled, so the activity keeps no view references
        // after unbinding.
        target.allLayout = null;
        target.getLayout = null;
        target.loseLayout = null;
        target.allTextView = null;
        target.getTextView = null;
        target.loseTextView = null;
        target.allView = null;
        target.getView = null;
        target.loseView = null;
        target.tagImageView = null;
        target.containerLayout = null;
        target.devideView = null;
        target.shadowView = null;
        target.centerView = null;
        target.backView = null;
        target.viewPager = null;
        target.containerLayoutHead = null;

        // The listeners capture the activity, so each is detached before the retained view
        // reference is dropped.
        allLayoutClickView.setOnClickListener(null);
        allLayoutClickView= null;
        getLayoutClickView.setOnClickListener(null);
        getLayoutClickView= null;
        loseLayoutClickView.setOnClickListener(null);
        loseLayoutClickView= null;
        backViewClickView.setOnClickListener(null);
        backViewClickView= null;
    }
}
