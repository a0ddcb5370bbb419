/*
 * Connects MyFragment2 to its layout. The constructor looks up each required view by id, stores it
 * in the fragment's fields and attaches debounced click listeners that call the fragment's
 * handlers. Each view with a listener is also kept in a field of this object, so unbind can detach
 * it later. unbind nulls the fragment's view fields and removes those listeners; it works once per
 * binding and throws on a second call. A missing id makes the constructor throw, and the message
 * names the field or method it was for.
 */
package com.kk.alvilio.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kk.alvilio.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment2_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Null here means the bindings were already cleared.
     */
    private MyFragment2 target;

    /**
     * One field per clickable view. Each keeps its view reachable so unbind can remove the
     * listener that captures the fragment.
     */
    private View view2131296925;
    private View view2131296945;
    private View view2131296871;
    private View view2131296966;
    private View view2131297017;
    private View view2131297018;
    private View view2131297016;
    private View view2131297010;
    private View view2131297008;
    private View view2131297009;
    private View view2131297011;

    /**
     * Must run after the layout is inflated, because every lookup searches source and fails on a
     * missing id.
     */
    @UiThread
    public MyFragment2_ViewBinding(final MyFragment2 target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both as the settingLayout field and as the click target for
        // enterSettingActivity.
        view = Utils.findRequiredView(source, R.id.layout_my_setting, "field 'settingLayout' and method 'enterSettingActivity'");
        target.settingLayout = Utils.castView(view, R.id.layout_my_setting, "field 'settingLayout'", RelativeLayout.class);
        view2131297018 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterSettingActivity();
            }
        });
        // findRequiredViewAsType also checks the view's class and throws if the layout holds a
        // different type.
        target.cnNameTextView = Utils.findRequiredViewAsType(source, R.id.text_my_cnname, "field 'cnNameTextView'", TextView.class);
        target.birthTextView = Utils.findRequiredViewAsType(source, R.id.text_my_birth, "field 'birthTextView'", TextView.class);
        target.studyTimeTextView = Utils.findRequiredViewAsType(source, R.id.text_my_study_time, "field 'studyTimeTextView'", TextView.class);
        target.attendClassTextView = Utils.findRequiredViewAsType(source, R.id.text_my_attend_class, "field 'attendClassTextView'", TextView.class);
        target.studyContinualTextView = Utils.findRequiredViewAsType(source, R.id.text_my_study_continual, "field 'studyContinualTextView'", TextView.class);
        target.headImageView = Utils.findRequiredViewAsType(source, R.id.image_my_headicon, "field 'headImageView'", CircleImageView.class);
        target.timeView = Utils.findRequiredViewAsType(source, R.id.text_my_time, "field 'timeView'", TextView.class);
        // These two fields are declared as plain View, so no cast is needed and findRequiredView
        // is enough.
        target.newImageView = Utils.findRequiredView(source, R.id.image_my_order_new, "field 'newImageView'");
        target.honourRedView = Utils.findRequiredView(source, R.id.view_honour, "field 'honourRedView'");
        target.levelTextView = Utils.findRequiredViewAsType(source, R.id.text_my_level, "field 'levelTextView'", TextView.class);
        target.assistTextView = Utils.findRequiredViewAsType(source, R.id.text_my_assist_class, "field 'assistTextView'", TextView.class);
        target.studyTitleView = Utils.findRequiredViewAsType(source, R.id.text_my_title_study, "field 'studyTitleView'", TextView.class);
        target.titleView3 = Utils.findRequiredViewAsType(source, R.id.text_my_title_assist, "field 'titleView3'", TextView.class);
        // Before this line runs, and again after unbind, versionNewPoint is null.
        // refreshVersionNew depends on that by checking for null.
        target.versionNewPoint = Utils.findRequiredViewAsType(source, R.id.version_new_point, "field 'versionNewPoint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_my_package, "method 'enterMyPackageActivity'");
        view2131297016 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterMyPackageActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_honour, "method 'enterMyHonourActivity'");
        view2131297010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterMyHonourActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_detail, "method 'enterClassDetailActivity'");
        view2131297008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterClassDetailActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_headicon, "method 'enterModifyUserInfoActivity'");
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterModifyUserInfoActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_award, "method 'enterMyAwardActivity'");
        view2131296871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterMyAwardActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_order, "method 'enterMyOrderActivity'");
        view2131297011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterMyOrderActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_my_report, "method 'enterReportActivity'");
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterReportActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_feedback, "method 'feedbackClick'");
        view2131296945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedbackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_invite, "method 'enterInviteActivity'");
        view2131296966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterInviteActivity();
            }
        });
        // The customer tile is bound like the others and calls enterCustomerActivity on click.
        view = Utils.findRequiredView(source, R.id.layout_customer, "method 'enterCustomerActivity'");
        view2131296925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.enterCustomerActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment2 target = this.target;
        // The target is cleared before anything else, so a second unbind fails right away instead
        // of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields become null here, and the fragment's own null check in
        // refreshVersionNew relies on that.
        target.settingLayout = null;
        target.cnNameTextView = null;
        target.birthTextView = null;
        target.studyTimeTextView = null;
        target.attendClassTextView = null;
        target.studyContinualTextView = null;
        target.headImageView = null;
        target.timeView = null;
        target.newImageView = null;
        target.honourRedView = null;
        target.levelTextView = null;
        target.assistTextView = null;
        target.studyTitleView = null;
        target.titleView3 = null;
        target.versionNewPoint = null;

        // Removing each listener drops the anonymous class that holds the fragment, so the views
        // no longer keep it reachable.
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297016.setOnClickListener(null);
        view2131297016 = null;
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
        view2131296871.setOnClickListener(null);
        view2131296871 = null;
        view2131297011.setOnClickListener(null);
        view2131297011 = null;
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131296945.setOnClickListener(null);
        view2131296945 = null;
        view2131296966.setOnClickListener(null);
        view2131296966 = null;
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
    }
}
