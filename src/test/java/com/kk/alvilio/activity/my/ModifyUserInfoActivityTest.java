/*
 * Robolectric tests of ModifyUserInfoActivity that each log in through TestBackend first. The
 * avatar test checks that the head row asks ImageSelectorActivity for a cropped picture. It writes
 * a 300x200 PNG, crops it 1:1 and hands the path back as the picker's result. It waits until the
 * server's user has a portrait path, then saves an English name. The other tests check that saved
 * names show on a fresh screen, and that with no birthday the save opens the birthday picker
 * instead of closing. userInfo() reads the user back from the server.
 */
package com.kk.alvilio.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.alvilio.baselibs.image.view.ImageSelectorActivity;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.alvilio.baselibs.model.bean.UserInfoGsonBean;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.my.setting.ModifyUserInfoActivity;
import com.kk.alvilio.common.UserSession;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.model.vo.LoginResultVO;
import com.kk.alvilio.view.BirthdayPickerDialog;
import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The child's profile. The avatar is picked, uploaded through the OSS stand-in and reported to
 * the server; the names are then saved and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserInfoActivityTest {

    @Test
    public void uploadsTheAvatarAndSavesTheNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.logIn(app);
        // Both storage permissions are granted before the screen opens, ahead of the picture
        // picking that follows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ModifyUserInfoActivity activity = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();

        // the head row opens the picture picker for a square picture
        activity.findViewById(R.id.layout_modify_userinfo_headicon).performClick();
        // The same intent is later passed to receiveResult, which lets Robolectric match the
        // result to this request's code.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra(ImageSelectorActivity.EXTRA_ENABLE_CROP, false));

        // the picker hands back its cropped copy
        File photo = new File(app.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A 300x200 picture is not square, so the 1:1 crop below changes its shape.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // crop writes the square copy into the cache directory and returns its path, the form the
        // picker hands back under REQUEST_OUTPUT.
        String cropped = ImageSelectorActivity.crop(photo.getPath(), 1, 1, app.getCacheDir());
        ArrayList<String> list = new ArrayList<>();
        list.add(cropped);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(ImageSelectorActivity.REQUEST_OUTPUT, list));
        // The portrait is set only after the upload is reported to the server, so the wait reads
        // the user from the server until the path contains /portrait/.
        TestBackend.idleUntil(() -> userInfo(activity).getPortrait().contains("/portrait/"));

        ((EditText) activity.findViewById(R.id.edittext_modify_userinfo_enname)).setText("Lily");
        activity.findViewById(R.id.text_toolbar_right).performClick();
        // The wait ends once the save finishes the activity; the name is then read back from the
        // server, not from the screen.
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals("Lily", userInfo(activity).getStudentInfo().getEnNickname());
    }

    @Test
    public void aSavedProfileShowsItsNewValuesWhenReopened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.logIn(app);
        ModifyUserInfoActivity activity = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edittext_modify_userinfo_cnname)).setText("小红");
        ((EditText) activity.findViewById(R.id.edittext_modify_userinfo_enname)).setText("Lily");
        activity.findViewById(R.id.text_toolbar_right).performClick();
        TestBackend.idleUntil(activity::isFinishing);

        // A new activity reads the stored profile again, so the names must outlast the first
        // screen.
        ModifyUserInfoActivity again = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
        assertEquals("小红", ((EditText) again.findViewById(R.id.edittext_modify_userinfo_cnname)).getText().toString());
        assertEquals("Lily", ((EditText) again.findViewById(R.id.edittext_modify_userinfo_enname)).getText().toString());
    }

    /** A profile saved without a birthday opens the birthday picker on save and the screen stays. */
    @Test
    public void savingWithoutABirthdayOpensTheBirthdayPicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginResultVO login = TestBackend.logIn(app);
        // The birthday is cleared on the login result and saved back to UserSession before the
        // screen opens, so the screen reads a profile with no birthday.
        login.getStudentInfo().setBirthday(null);
        UserSession.saveLoginResult(app, login);
        ModifyUserInfoActivity activity = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();

        activity.findViewById(R.id.text_toolbar_right).performClick();
        // No wait is needed here: the picker is already showing once the click returns.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof BirthdayPickerDialog);
        assertTrue(picker.isShowing());
        assertFalse(activity.isFinishing());
    }

    /** The user as the server now has it, read through the app's own call. */
    static UserInfoBean userInfo(Activity activity) {
        AtomicReference<UserInfoBean> user = new AtomicReference<>();
        // onFailure leaves the reference null, so after a failed call the wait below does not see
        // a user.
        OkHttpUtils.getInstance().postRequest(HttpRequestFormer.getUserInfo(activity), new ModelCallBack<UserInfoGsonBean>() {
            @Override
            public void onSuccess(UserInfoGsonBean bean) {
                user.set(bean.getUserInfo());
            }

            @Override
            public void onFailure() {
            }
        });
        TestBackend.idleUntil(() -> user.get() != null);
        return user.get();
    }
}
