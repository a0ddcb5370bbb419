/*
 * Attaches the views of the user-info edit screen to the activity's fields, and hooks clicks on
 * some of them to activity methods. bind looks up each required view by id in the source through
 * the finder and casts it to the field's type. For five of those views it adds a debouncing click
 * listener that calls an activity method. unbind sets the same thirteen fields back to null. bind
 * must run before the activity reads any bound field.
 */
package com.kk.alvilio.activity.my.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kk.alvilio.R;
import com.kk.alvilio.view.ForkEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyUserInfoActivity$$ViewBinder<T extends com.kk.alvilio.activity.my.setting.ModifyUserInfoActivity>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * The description strings passed with each lookup name the field (and the method, when there
     * is one), so a failed lookup or cast reports which binding broke.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // One scratch variable holds each found view in turn, and a listener is attached to it
        // before the next lookup replaces it. So each setOnClickListener must stay directly after
        // its own lookup.
        View view;
        view = (View) finder.findRequiredView(source, R.id.edittext_modify_userinfo_cnname, "field 'cnNameEditText'");
        target.cnNameEditText = (ForkEditText) finder.castView(view, R.id.edittext_modify_userinfo_cnname, "field 'cnNameEditText'");
        view = (View) finder.findRequiredView(source, R.id.edittext_modify_userinfo_enname, "field 'enNameEditText'");
        target.enNameEditText = (ForkEditText) finder.castView(view, R.id.edittext_modify_userinfo_enname, "field 'enNameEditText'");
        // This view backs a field and also gets a click handler, which is why its lookup
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.text_modify_userinfo_sex, "field 'sexView' and method 'showSexDialog'");
        target.sexView = (TextView) finder.castView(view, R.id.text_modify_userinfo_sex, "field 'sexView'");
        // ButterKnife's debouncing listener drops a second click that arrives while the first is
        // still being handled. The handler captures the final target and forwards the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.showSexDialog();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_modify_userinfo_birthday, "field 'birthdayView' and method 'showDateDialog'");
        target.birthdayView = (TextView) finder.castView(view, R.id.text_modify_userinfo_birthday, "field 'birthdayView'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.showDateDialog();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_modify_userinfo_headicon, "field 'circleImageView'");
        target.circleImageView = (CircleImageView) finder.castView(view, R.id.image_modify_userinfo_headicon, "field 'circleImageView'");
        // The click handler goes on the whole head-icon row layout, not on the round image found
        // just above, so a tap anywhere in the row opens the picture flow.
        view = (View) finder.findRequiredView(source, R.id.layout_modify_userinfo_headicon, "field 'headiconLayout' and method 'selectPicture'");
        target.headiconLayout = (RelativeLayout) finder.castView(view, R.id.layout_modify_userinfo_headicon, "field 'headiconLayout'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.selectPicture();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_modify_userinfo_enname, "field 'enNameLayout'");
        target.enNameLayout = (RelativeLayout) finder.castView(view, R.id.layout_modify_userinfo_enname, "field 'enNameLayout'");
        view = (View) finder.findRequiredView(source, R.id.layout_modify_userinfo_cnname, "field 'cnNameLayout'");
        target.cnNameLayout = (RelativeLayout) finder.castView(view, R.id.layout_modify_userinfo_cnname, "field 'cnNameLayout'");
        view = (View) finder.findRequiredView(source, R.id.layout_modify_userinfo_sex, "field 'sexLayout'");
        target.sexLayout = (RelativeLayout) finder.castView(view, R.id.layout_modify_userinfo_sex, "field 'sexLayout'");
        view = (View) finder.findRequiredView(source, R.id.layout_modify_userinfo_birth, "field 'birthLayout'");
        target.birthLayout = (RelativeLayout) finder.castView(view, R.id.layout_modify_userinfo_birth, "field 'birthLayout'");
        view = (View) finder.findRequiredView(source, R.id.text_toolbar_center, "field 'centerView'");
        target.centerView = (TextView) finder.castView(view, R.id.text_toolbar_center, "field 'centerView'");
        // The back text in the toolbar calls finishActivity, which may show a save prompt instead
        // of closing the screen.
        view = (View) finder.findRequiredView(source, R.id.text_toolbar_back, "field 'backView' and method 'finishActivity'");
        target.backView = (TextView) finder.castView(view, R.id.text_toolbar_back, "field 'backView'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.finishActivity();
            }
        });
        // The right-hand text in the toolbar submits the edited fields through modifyUserInfo.
        view = (View) finder.findRequiredView(source, R.id.text_toolbar_right, "field 'rightView' and method 'modifyUserInfo'");
        target.rightView = (TextView) finder.castView(view, R.id.text_toolbar_right, "field 'rightView'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View p0)
            {
                target.modifyUserInfo();
            }
        });
    }

    /**
     * Only the field references are cleared; the listeners stay attached to the view objects
     * themselves.
     */
    public void unbind(T target)
    {
        target.cnNameEditText = null;
        target.enNameEditText = null;
        target.sexView = null;
        target.birthdayView = null;
        target.circleImageView = null;
        target.headiconLayout = null;
        target.enNameLayout = null;
        target.cnNameLayout = null;
        target.sexLayout = null;
        target.birthLayout = null;
        target.centerView = null;
        target.backView = null;
        target.rightView = null;
    }
}
