/*
 * Shows the settings screen: a toolbar titled from resources, with a back view that finishes it,
 * rows that open the parent data, password and about screens, and a logout row that opens a bottom
 * dialog. Confirming that dialog clears the stored user and data and opens the login screen in a
 * fresh task. Fields and click methods are wired by the @Bind and @OnClick annotations, and
 * initListeners needs initData to have created logoutDialog first.
 */
package com.kk.alvilio.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.kk.alvilio.R;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.activity.login.LoginActivity;
import com.kk.alvilio.activity.my.setting.AboutTalkeeActivity;
import com.kk.alvilio.activity.my.setting.ModifyPwdActivity;
import com.kk.alvilio.activity.my.setting.ParentDataActivity;
import com.kk.alvilio.app.BaseActivity;
import com.kk.alvilio.view.LogoutDialog;
import com.kk.utils.StatusBarUtils;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.text_toolbar_center)
    TextView centerView;
    @Bind(R.id.text_toolbar_back)
    TextView backView;
    @Bind(R.id.layout_setting_logout)
    RelativeLayout logoutLayout;

    private LogoutDialog logoutDialog;

    public SettingActivity() {
        super(R.layout.activity_setting);
    }


    @Override
    protected void initViews() {
        StatusBarUtils.setStatusBar(this);
        centerView.setText(getResources().getString(R.string.setting));
        // The back view is made visible here; finishActivity handles its click.
        backView.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.text_toolbar_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void initData() {
        // Created here, before initListeners attaches the confirm listener to it.
        logoutDialog = new LogoutDialog(this, R.style.Theme_Dialog_From_Bottom);
    }

    @Override
    protected void initListeners() {
        logoutDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // delete or reset all data

                UserSession.clearUser(SettingActivity.this);
                UserSession.clearData(SettingActivity.this);
                // return to login page
                Intent in = new Intent(SettingActivity.this, LoginActivity.class);
                // Other activities already in the task are cleared, so login starts a new task.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(in);
                finish();
            }
        });
    }

    @OnClick(R.id.layout_setting_logout)
    void logout() {
        // Only shows the dialog; session data is cleared only when its confirm button is pressed.
        logoutDialog.show();
    }

    @OnClick(R.id.layout_setting_parent_data)
    void enterParentDataActivity() {
        startActivity(new Intent(this, ParentDataActivity.class));
    }

    @OnClick(R.id.layout_setting_modify_pwd)
    void enterModifyPwdActivity() {
        startActivity(new Intent(this, ModifyPwdActivity.class));
    }

    @OnClick(R.id.layout_setting_about)
    void enterAboutActivity() {
        startActivity(new Intent(this, AboutTalkeeActivity.class));
    }


}
