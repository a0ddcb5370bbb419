/*
 * Binds the public-class details screen: toolbar, account and appoint views, recycler list and
 * layouts go into the activity's fields, and the toolbar share icon calls onShare. unbind must be
 * called at most once. It nulls the target, every bound field and the share view's listener.
 */
package com.kk.alvilio.activity.publicclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class PublicClassDetailsActivity_ViewBinding implements Unbinder {
    private PublicClassDetailsActivity target;
    /**
     * Held so unbind can detach the share click listener.
     */
    private View toolbarShareView;

    @UiThread
    public PublicClassDetailsActivity_ViewBinding(PublicClassDetailsActivity activity) {
        // Lookup root is the decor view, covering the whole activity tree.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PublicClassDetailsActivity_ViewBinding(final PublicClassDetailsActivity target, View source) {
        this.target = target;

        // Required lookups throw when an id is absent or of another class, naming the field from
        // the quoted text.
        target.centerView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
        target.backView = Utils.findRequiredViewAsType(source, R.id.text_toolbar_back, "field 'backView'", ImageView.class);
        View view;
        // One lookup serves both the field and the click handler, hence the combined description.
        view = Utils.findRequiredView(source, R.id.text_toolbar_share, "field 'toobarShare' and method 'onShare'");
        // castView checks that the already-found view is an ImageView before assigning it to the
        // field, whose name stands as spelled.
        target.toobarShare = Utils.castView(view, R.id.text_toolbar_share, "field 'toobarShare'", ImageView.class);
        toolbarShareView = view;
        // Debounced, so rapid repeat taps on share do not call onShare more than once per handled
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare();
            }
        });
        target.layoutToolBarBackground = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_my_container, "field 'layoutToolBarBackground'", RelativeLayout.class);
        target.accountTextView = Utils.findRequiredViewAsType(source, R.id.text_public_class_account, "field 'accountTextView'", TextView.class);
        target.appointLayout = Utils.findRequiredViewAsType(source, R.id.layout_public_class_appoint, "field 'appointLayout'", RelativeLayout.class);
        target.appointTextView = Utils.findRequiredViewAsType(source, R.id.text_public_class_appoint, "field 'appointTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_public_class, "field 'recyclerView'", RecyclerView.class);
        target.leftLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_left, "field 'leftLayout'", RelativeLayout.class);
        target.rightLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_right, "field 'rightLayout'", RelativeLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.layout_back, "field 'backLayout'", RelativeLayout.class);
        // Plain View field, so the untyped lookup needs no cast.
        target.toolbarView = Utils.findRequiredView(source, R.id.view_toolbar, "field 'toolbarView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicClassDetailsActivity target = this.target;
        // Guards against a double unbind; the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerView = null;
        target.backView = null;
        target.toobarShare = null;
        target.layoutToolBarBackground = null;
        target.accountTextView = null;
        target.appointLayout = null;
        target.appointTextView = null;
        target.recyclerView = null;
        target.leftLayout = null;
        target.rightLayout = null;
        target.backLayout = null;
        target.toolbarView = null;

        // Detaching the listener releases the captured activity reference held by the view.
        toolbarShareView.setOnClickListener(null);
        toolbarShareView = null;
    }
}
