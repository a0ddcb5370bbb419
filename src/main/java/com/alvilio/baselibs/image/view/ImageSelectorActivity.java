/*
 * Runs the picture picker. onCreate reads the camera, crop and aspect extras, sets up a
 * three-column grid and the folder drop-down, and loadImages fills both from LocalMediaLoader. A
 * tap on a grid cell calls either openCamera or pick; a camera capture comes back through
 * onActivityResult and also ends in pick. pick optionally runs crop, then passes the final path to
 * onSelectDone, which sets the result and finishes. The camera target file is the one piece of
 * state carried across recreation, through the saved instance state.
 */
package com.alvilio.baselibs.image.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alvilio.baselibs.R;
import com.alvilio.baselibs.image.model.LocalMediaFolder;
import com.alvilio.baselibs.image.utils.LocalMediaLoader;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture picker: a grid of the device's pictures (folder chosen from the title), optionally led
 * by a camera cell. Every caller picks one picture (mode 2, at most 1), so a tap on a picture ends
 * the pick. With crop enabled the picture is cut to the centre at aspectX:aspectY into a new file
 * in the cache, and that file is handed back, so the caller may delete it after use.
 * The result goes back to the caller as RESULT_OK with the path list in "outputList".
 */
public class ImageSelectorActivity extends FragmentActivity {

    public static final int REQUEST_IMAGE = 66;
    /**
     * The picker's own camera call uses 67 rather than 66, so onActivityResult can tell the camera
     * result apart.
     */
    public static final int REQUEST_CAMERA = 67;
    public static final String REQUEST_OUTPUT = "outputList";

    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final String EXTRA_SHOW_CAMERA = "ShowCamera";
    public static final String EXTRA_ENABLE_PREVIEW = "EnablePreview";
    public static final String EXTRA_ENABLE_CROP = "EnableCrop";
    public static final String EXTRA_ASPECT_X = "AspectX";
    public static final String EXTRA_ASPECT_Y = "AspectY";

    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    public FolderWindow folderWindow;
    public ImageListAdapter imageAdapter;

    private TextView folderView;
    /**
     * Read by the grid adapter to decide whether the camera cell comes first.
     */
    private boolean showCamera;
    private boolean enableCrop;
    private int aspectX;
    private int aspectY;
    /**
     * The file the camera app is asked to write. It is set in openCamera and kept in saved state,
     * so the result can still be found after the activity is recreated.
     */
    private File cameraFile;

    /**
     * Opens the picker for a result (request code 66). The picker shows no preview screen and
     * keeps the picture at full quality, so enablePreview and enableCompress change nothing.
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean showCamera, boolean enablePreview,
                             boolean enableCrop, boolean enableCompress, int aspectX, int aspectY) {
        activity.startActivityForResult(intent(activity, ImageSelectorActivity.class, maxSelectNum, mode, showCamera,
                enablePreview, enableCrop, aspectX, aspectY), REQUEST_IMAGE);
    }

    /**
     * cls lets the same set of extras start another activity class.
     */
    protected static Intent intent(Activity activity, Class<?> cls, int maxSelectNum, int mode, boolean showCamera,
                                   boolean enablePreview, boolean enableCrop, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_ENABLE_PREVIEW, enablePreview);
        intent.putExtra(EXTRA_ENABLE_CROP, enableCrop);
        intent.putExtra(EXTRA_ASPECT_X, aspectX);
        intent.putExtra(EXTRA_ASPECT_Y, aspectY);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        // Defaults when an extra is missing: the camera cell is shown, there is no crop, and the
        // aspect is 1:1.
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        enableCrop = getIntent().getBooleanExtra(EXTRA_ENABLE_CROP, false);
        aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 1);
        aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 1);
        // Restores the capture target saved in onSaveInstanceState.
        String savedCamera = savedInstanceState != null ? savedInstanceState.getString("cameraFile") : null;
        if (savedCamera != null) {
            cameraFile = new File(savedCamera);
        }

        findViewById(R.id.image_selector_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        folderView = (TextView) findViewById(R.id.image_selector_folder);
        folderView.setText(R.string.image_selector_all);
        folderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // folderWindow is created later in onCreate, but a click can only arrive after
                // onCreate returns, so it is set by then.
                folderWindow.showAsDropDown(v);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_image_selector);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageListAdapter(this);
        recyclerView.setAdapter(imageAdapter);
        folderWindow = new FolderWindow(this);
        // Called last, because the load callback fills both the adapter and the folder window
        // created above.
        loadImages();
    }

    protected void loadImages() {
        new LocalMediaLoader(this, getString(R.string.image_selector_all)).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                folderWindow.bindFolder(folders);
                // Shows the first folder's images. An empty folders list makes get(0) throw, so the loader
                // must return at least one folder.
                imageAdapter.bindImages(folders.get(0).getImages());
            }
        });
    }

    void selectFolder(LocalMediaFolder folder) {
        // The title shows the chosen folder and the grid switches to its pictures, which
        // bindImages copies.
        folderView.setText(folder.getName());
        imageAdapter.bindImages(folder.getImages());
        folderWindow.dismiss();
    }

    void openCamera() {
        File dir = getExternalFilesDir(null);
        // Named by the current time, as camera_<millis>.jpg, in the app's external files folder,
        // or in its internal files folder when getExternalFilesDir returns null.
        cameraFile = new File(dir != null ? dir : getFilesDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // The authority is this app's package name plus ".fileprovider", which has to match a
            // provider declared for the app; the write grant lets the camera app fill the file.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // When no app can take the picture, a toast is shown and nothing is started.
            if (intent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, R.string.image_selector_no_camera, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            // no camera permission, or a file outside the provider's paths
            e.printStackTrace();
            Toast.makeText(this, R.string.image_selector_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            // Saved by path; onCreate reads it back under the same key.
            outState.putString("cameraFile", cameraFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's camera request is handled. A cancelled capture, or an OK result with
        // no file written, does nothing and leaves the grid open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            pick(cameraFile.getPath());
        }
    }

    void pick(String path) {
        String result = path;
        if (enableCrop) {
            // The crop is written to the cache folder, so the caller gets a new file and the
            // source picture is left untouched.
            result = crop(path, aspectX, aspectY, getCacheDir());
            if (result == null) {
                // On a failed crop the picker stays open, so another picture can be chosen.
                Toast.makeText(this, R.string.image_selector_read_error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        onSelectDone(result);
    }

    /**
     * Hands the picked picture back to the caller and closes the picker.
     */
    protected void onSelectDone(String path) {
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        // The path is wrapped in a one-element list because callers read a list under outputList.
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, list));
        finish();
    }

    /**
     * Turns the picture upright (by its EXIF orientation), cuts the largest centred area of
     * ratio aspectX:aspectY out of it and writes that as a JPEG into dir. Big pictures are read at
     * a reduced size (longest side at most 1280 px). Returns the new file's path, or null when the
     * picture cannot be read or written.
     */
    public static String crop(String path, int aspectX, int aspectY, File dir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size. If the bounds cannot be read, outWidth and outHeight are -1, the
        // loop below does not run, and the full decode returns null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longest side fits. For 4000 x 3000, 4000 and 2000 are over
        // 1280 but 1000 is not, so sample 4 decodes about 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(readDegrees(path));
        // At 90 or 270 degrees the width and height swap, so the cut below is computed on the
        // upright picture.
        Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        int width = upright.getWidth();
        int height = upright.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            // A picture wider than the ratio loses width, otherwise it loses height. For 1000 x
            // 750 at 1:1 this gives 750 x 750 taken from x = 125, y = 0. With a ratio of 0 or
            // less, nothing is cut.
            if (width * aspectY > height * aspectX) {
                width = height * aspectX / aspectY;
            } else {
                height = width * aspectY / aspectX;
            }
        }
        // Math.max keeps each side at least 1 px, because integer division can round a side down
        // to 0, which createBitmap rejects.
        Bitmap cropped = Bitmap.createBitmap(upright, (upright.getWidth() - width) / 2, (upright.getHeight() - height) / 2,
                Math.max(width, 1), Math.max(height, 1));
        File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            // Written as JPEG at quality 90; the path is returned only after compress returns.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the EXIF orientation to clockwise degrees; mirrored orientations, a missing tag or an
     * unreadable file give 0.
     */
    private static int readDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The grid: an optional camera cell first, then one square cell per picture.
     */
    public static class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.Holder> {
        private final ImageSelectorActivity activity;
        private final List<String> images = new ArrayList<>();

        ImageListAdapter(ImageSelectorActivity activity) {
            this.activity = activity;
        }

        public void bindImages(List<String> list) {
            images.clear();
            images.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * 1 when the camera cell is shown, which shifts every picture one position down.
         */
        private int offset() {
            return activity.showCamera ? 1 : 0;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_image_selector_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // With the camera on, position 0 is the camera cell and position 3 shows images[2].
            final boolean camera = position < offset();
            // Both views live in one item layout and are switched by visibility, because a
            // recycled holder may have shown the other kind of cell before.
            holder.cameraView.setVisibility(camera ? View.VISIBLE : View.GONE);
            holder.imageView.setVisibility(camera ? View.GONE : View.VISIBLE);
            final String path = camera ? null : images.get(position - offset());
            if (!camera) {
                Glide.with(activity).load(new File(path)).centerCrop().into(holder.imageView);
            }
            // The click uses the path captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (camera) {
                        activity.openCamera();
                    } else {
                        activity.pick(path);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size() + offset();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ImageView imageView;
            final TextView cameraView;

            Holder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.image_selector_item);
                cameraView = (TextView) itemView.findViewById(R.id.text_selector_camera);
            }
        }
    }

    /**
     * Drop-down list of the picture folders, opened from the title.
     */
    public static class FolderWindow extends PopupWindow {
        private final ImageSelectorActivity activity;
        /**
         * Kept in the same order as the adapter's rows, so a row position indexes the right
         * folder.
         */
        private final List<LocalMediaFolder> folders = new ArrayList<>();
        private final ArrayAdapter<String> adapter;

        FolderWindow(ImageSelectorActivity activity) {
            super(activity);
            this.activity = activity;
            ListView listView = new ListView(activity);
            listView.setBackgroundColor(0xffffffff);
            adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    FolderWindow.this.activity.selectFolder(folders.get(position));
                }
            });
            setContentView(listView);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Being focusable and outside-touchable lets a touch outside the list close the
            // window.
            setFocusable(true);
            setOutsideTouchable(true);
        }

        public void bindFolder(List<LocalMediaFolder> list) {
            folders.clear();
            folders.addAll(list);
            adapter.clear();
            for (LocalMediaFolder folder : list) {
                // Each row shows the folder name and its picture count, such as "Camera (12)".
                adapter.add(folder.getName() + " (" + folder.getImages().size() + ")");
            }
        }
    }
}
