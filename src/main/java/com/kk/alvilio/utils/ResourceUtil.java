/*
 * Looks up the app's resources by name through getIdentifier, always against the application
 * instance and its package name. It also converts drawables into bitmaps and JPEG byte streams. A
 * name lookup returns 0 when no resource matches, and the methods that pass that id on to
 * getString or getDrawable then fail with Resources.NotFoundException. getRichRes and getActorRes
 * build level-numbered drawable names and resolve them the same way.
 */
package com.kk.alvilio.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.kk.alvilio.app.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ResourceUtil {
    private static String mAppName;

    /**
     * Caches the first result. The lookup is not synchronized, so concurrent first calls may each
     * resolve it.
     */
    public static String getAppName() {
        if (mAppName == null)
            mAppName = getString("app_name");

        return mAppName;
    }

    public static int getLayoutId(String layoutName) {
        return MyApplication.getApplicationInstance().getResources().getIdentifier(layoutName, "layout", MyApplication.getApplicationInstance()
                .getPackageName());
    }

    public static int getStringId(String stringName) {
        return MyApplication.getApplicationInstance().getResources().getIdentifier(stringName, "string", MyApplication.getApplicationInstance()
                .getPackageName());
    }

    public static String getString(String id) {
        return MyApplication.getApplicationInstance().getResources().getString(getStringId(id));
    }

    public static int getDrawableId(String drawableName) {
        return MyApplication.getApplicationInstance().getResources().getIdentifier(drawableName, "drawable", MyApplication.getApplicationInstance()
                .getPackageName());
    }

    /**
     * Resolves the name first; an unknown name gives id 0, and getDrawable then throws.
     */
    public static Drawable getDrawable(String drawableName) {
        return MyApplication.getApplicationInstance().getResources().getDrawable(getDrawableId(drawableName));

    }

    public static Drawable getDrawable(int drawableId) {
        return MyApplication.getApplicationInstance().getResources().getDrawable(drawableId);

    }

    public static int getStyleId(String styleName) {
        return MyApplication.getApplicationInstance().getResources().getIdentifier(styleName, "style", MyApplication.getApplicationInstance()
                .getPackageName());
    }

    public static int getId(String idName) {
        return MyApplication.getApplicationInstance().getResources().getIdentifier(idName, "id", MyApplication.getApplicationInstance()
                .getPackageName());
    }

    public static int getColorId(String colorName) {
        return MyApplication.getApplicationInstance().getResources().getIdentifier(colorName, "color", MyApplication.getApplicationInstance()
                .getPackageName());
    }

    public static int getArrayId(String arrayName) {
        return MyApplication.getApplicationInstance().getResources().getIdentifier(arrayName, "array", MyApplication.getApplicationInstance().getPackageName());
    }

    public static String getString(int id) {
        return MyApplication.getApplicationInstance().getResources().getString(id);
    }

    public static String getString(int id, Object... formatArgs) {
        return MyApplication.getApplicationInstance().getResources().getString(id, formatArgs);
    }

    public static int getColor(int id) {
        return MyApplication.getApplicationInstance().getResources().getColor(id);
    }

    /**
     * Draws the drawable into a new bitmap and then encodes it as JPEG, so any transparency is
     * lost in the stream.
     */
    public static InputStream drawable2InputStream(Drawable drawable) {
        Bitmap bitmap = drawable2Bitmap(drawable);
        return bitmap2InputStream(bitmap);
    }

    public static InputStream drawable2InputStream(int drawable) {
        Drawable d = MyApplication.getApplicationInstance().getResources().getDrawable(drawable);
        return drawable2InputStream(d);
    }

    /**
     * Bitmap 转换成 JPEG 格式的 InputStream
     */
    public static InputStream bitmap2InputStream(Bitmap bm) {
        // The whole image is encoded into memory at quality 100 before the stream is returned.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * drawable转换成bitmap
     *
     * @param drawable drawable对象
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A drawable without an intrinsic size reports -1 here, and createBitmap then throws
        // IllegalArgumentException.
        int width = drawable.getIntrinsicWidth();// 取drawable的长宽
        int height = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep alpha. Opaque ones use RGB_565, which stores
        // no alpha and takes half the bytes per pixel.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;// 取drawable的颜色格式
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);// 建立对应bitmap
        Canvas canvas = new Canvas(bitmap);// 建立对应bitmap的画布
        // The bounds must match the bitmap before drawing, or the drawable paints at whatever size
        // it last had.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);// 把drawable内容画到画布中
        return bitmap;
    }

    public static int getRichRes(int richLevel) {
        int maxLv = 35;
        int lv = richLevel;

        // This is only an upper cap: level 40 resolves "kk_v35", while level 12 resolves "kk_v12".
        if (richLevel > maxLv)
            lv = maxLv;

        String name = "kk_v" + lv;
        return getDrawableId(name);
    }

    public static int getActorRes(int level) {
        int maxActoLv = 56;
        int minActoLv = 1;
        int lv = level;

        // Clamps to 1..56: level 0 resolves kk_name_actor_lv1 and level 60 resolves
        // kk_name_actor_lv56.
        if (level > maxActoLv)
            lv = maxActoLv;
        else if ((level < minActoLv))
            lv = minActoLv;

        String name = "kk_name_actor_lv" + lv;
        return getDrawableId(name);
    }
}
