/*
 * Builds a fake media store that holds one 300 by 200 PNG, opens the picker in Robolectric and
 * taps that picture's cell in the grid. The first test starts the picker the way a caller would,
 * takes the intent the caller fired and checks the result the picker sets. The second test opens
 * the poster picker directly and listens on the default EventBus for the path it posts. Both tests
 * wait until the grid shows its cells before tapping.
 */
package com.alvilio.baselibs.image.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.alvilio.baselibs.model.event.EventMonthReportFragment1;
import com.kk.alvilio.R;
import com.kk.alvilio.TestBackend;
import com.kk.alvilio.activity.report.ImageSelectorActivity1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The picture picker: it lists the media store's pictures after the camera cell; with crop on it
 * hands back a new, centred square copy (so the caller may delete it), and the poster picker sends
 * the picture as event 3030 instead of a result.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectorActivityTest {

    private File photo;
    /**
     * Stays null until onMessage sees event 3030 with success set.
     */
    private String posted;

    @Before
    public void mediaStoreWithOnePicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        photo = new File(app.getCacheDir(), "wide.png");
        FileOutputStream out = new FileOutputStream(photo);
        // A 300 by 200 picture is wider than tall, so a centred square crop must come out 200 by
        // 200.
        Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Robolectric creates the provider instance itself, so the path reaches it through a
        // static field that is set before the provider is built.
        MediaProvider.path = photo.getPath();
        // Registering under MediaStore.AUTHORITY sends the picker's media store queries to
        // MediaProvider.
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
    }

    /** The device's media store, holding the one picture. */
    public static class MediaProvider extends ContentProvider {
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED});
            cursor.addRow(new Object[]{path, 1L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void returnsACroppedSquareCopy() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The arguments are at most one picture, mode 2, camera cell shown, preview on, crop on,
        // compress off and an aspect of 1 to 1.
        ImageSelectorActivity.start(caller, 1, 2, true, true, true, false, 1, 1);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        // Building the picker from the intent the caller fired gives it exactly the extras that
        // start put in.
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_image_selector);
        // There are two cells: the camera cell at 0 and the one picture at 1.
        TestBackend.idleUntil(() -> grid.getChildCount() == 2);

        grid.getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<String> out = (ArrayList<String>) shadowOf(picker).getResultIntent()
                .getSerializableExtra(ImageSelectorActivity.REQUEST_OUTPUT);
        // A path that differs from the source shows the picker wrote a new file rather than
        // handing back the original.
        assertNotEquals(photo.getPath(), out.get(0));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(out.get(0), options);
        assertEquals(200, options.outWidth);
        assertEquals(200, options.outHeight);
    }

    @Test
    public void posterPickerPostsThePicture() {
        EventBus.getDefault().register(this);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity1.class)
                    .putExtra(ImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
            ImageSelectorActivity1 picker = Robolectric.buildActivity(ImageSelectorActivity1.class, intent).setup().get();
            RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_image_selector);
            TestBackend.idleUntil(() -> grid.getChildCount() == 1);
            grid.getChildAt(0).performClick();
            // endsWith rather than equals lets the posted value carry something in front of the
            // file path. If no event arrived, posted is still null and this line throws.
            assertTrue(posted.endsWith(photo.getPath()));
            assertTrue(picker.isFinishing());
        } finally {
            // Unregistering in finally keeps this test object off the default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onMessage(EventMonthReportFragment1 event) {
        // Other codes of the same event type leave posted unchanged.
        if (event.getCode() == 3030 && event.isSuccess()) {
            posted = event.getPath();
        }
    }
}
