package com.kk.alvilio.activity.my.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alvilio.baselibs.image.view.ImageSelectorActivity;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * A photo is added and uploaded through the OSS stand-in, and the feedback is sent with it.
 * Empty feedback is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void sendsFeedbackWithAPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.logIn(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();

        // empty feedback is not sent
        activity.commitBtn.performClick();
        assertEquals(activity.getString(R.string.content_null), ShadowToast.getTextOfLatestToast());

        // the add cell opens the picker, whose picture is added and uploaded
        activity.onItemClicked(0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "screen.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> list = new ArrayList<>();
        list.add(photo.getPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(ImageSelectorActivity.REQUEST_OUTPUT, list));
        TestBackend.idleUntil(() -> activity.adapter.getUploadedImages().contains("feedback/"));

        activity.feedType3.performClick();
        activity.editText.setText("The sound was too quiet");
        // a click is taken once the one before it has been handled (Butter Knife's debouncing)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.commitBtn.performClick();
        TestBackend.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waitsForPhotosStillUploading() throws Exception {
        // no one is logged in, so the photo's upload never finishes
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        com.litao.android.lib.entity.PhotoEntry entry = new com.litao.android.lib.entity.PhotoEntry();
        entry.setPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").getPath());
        activity.adapter.appendPhoto(entry);
        // the photo's upload starts when its cell is laid out
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.editText.setText("Hello");
        activity.commitBtn.performClick();
        assertEquals(activity.getString(R.string.feedback_wait_upload), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
