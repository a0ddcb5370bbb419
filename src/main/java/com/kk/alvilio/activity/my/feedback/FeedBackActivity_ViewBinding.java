/*
 * Wires the feedback screen's views to FeedBackActivity. The constructor finds each view by id
 * under a root view, stores it in the activity's fields, and attaches click listeners that forward
 * to the activity's handler methods. unbind undoes both steps. It must be built once the layout is
 * set, and it can be unbound only once.
 */
package com.kk.alvilio.activity.my.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

public class FeedBackActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound. It is null after unbind, which is how a second unbind is detected.
     */
    private FeedBackActivity target;
    /**
     * Each of these six fields holds one clickable view found in the constructor. They are kept
     * only so that unbind can remove each listener and drop the reference.
     */
    private View view2131296488;
    private View view2131296489;
    private View view2131296490;
    private View view2131296491;
    private View view2131296379;
    private View view2131297371;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity feedBackActivity) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // layout. The layout must already be set, or the required lookups fail.
        this(feedBackActivity, feedBackActivity.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity feedBackActivity, View view) {
        this.target = feedBackActivity;

        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent. The typed forms also throw if the view has another class, so a layout change
        // fails at bind time rather than showing up later as a null.
        feedBackActivity.toolbarLayout = Utils.findRequiredViewAsType(view, R.id.layout_toolbar_my_container, "field 'toolbarLayout'", RelativeLayout.class);
        feedBackActivity.centerView = Utils.findRequiredViewAsType(view, R.id.text_toolbar_center, "field 'centerView'", TextView.class);
        feedBackActivity.backView = Utils.findRequiredViewAsType(view, R.id.text_toolbar_back, "field 'backView'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.feedtype1, "field 'feedType1' and method 'feedType1Click'");
        feedBackActivity.feedType1 = Utils.castView(view1, R.id.feedtype1, "field 'feedType1'", TextView.class);
        view2131296488 = view1;
        // The debouncing listener drops taps that arrive before its posted re-enable runs on the
        // main thread. Rapid double taps therefore call feedType1Click once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.feedType1Click();
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.feedtype2, "field 'feedType2' and method 'feedType2Click'");
        feedBackActivity.feedType2 = Utils.castView(view2, R.id.feedtype2, "field 'feedType2'", TextView.class);
        view2131296489 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.feedType2Click();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.feedtype3, "field 'feedType3' and method 'feedType3Click'");
        feedBackActivity.feedType3 = Utils.castView(view3, R.id.feedtype3, "field 'feedType3'", TextView.class);
        view2131296490 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.feedType3Click();
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.feedtype4, "field 'feedType4' and method 'feedType4Click'");
        feedBackActivity.feedType4 = Utils.castView(view4, R.id.feedtype4, "field 'feedType4'", TextView.class);
        view2131296491 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.feedType4Click();
            }
        });
        feedBackActivity.editText = Utils.findRequiredViewAsType(view, R.id.edit, "field 'editText'", EditText.class);
        feedBackActivity.textCurNum = Utils.findRequiredViewAsType(view, R.id.text_num_cur, "field 'textCurNum'", TextView.class);
        feedBackActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view5 = Utils.findRequiredView(view, R.id.commit_btn, "field 'commitBtn' and method 'onCommit'");
        feedBackActivity.commitBtn = Utils.castView(view5, R.id.commit_btn, "field 'commitBtn'", Button.class);
        view2131296379 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.onCommit();
            }
        });
        // The scroll root gets only a click listener and no activity field. elseClick runs for
        // taps on the root that no child consumes.
        view2131297371 = Utils.findRequiredView(view, R.id.scroll_root, "method 'elseClick'");
        view2131297371.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                feedBackActivity.elseClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity feedBackActivity = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (feedBackActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            feedBackActivity.toolbarLayout = null;
            feedBackActivity.centerView = null;
            feedBackActivity.backView = null;
            feedBackActivity.feedType1 = null;
            feedBackActivity.feedType2 = null;
            feedBackActivity.feedType3 = null;
            feedBackActivity.feedType4 = null;
            feedBackActivity.editText = null;
            feedBackActivity.textCurNum = null;
            feedBackActivity.recyclerView = null;
            feedBackActivity.commitBtn = null;
            // The listeners are detached because each anonymous listener holds the activity.
            // Nulling the fields alone would leave these views referencing it.
            view2131296488.setOnClickListener(null);
            view2131296488 = null;
            view2131296489.setOnClickListener(null);
            view2131296489 = null;
            view2131296490.setOnClickListener(null);
            view2131296490 = null;
            view2131296491.setOnClickListener(null);
            view2131296491 = null;
            view2131296379.setOnClickListener(null);
            view2131296379 = null;
            view2131297371.setOnClickListener(null);
            view2131297371 = null;
        }
    }
}
