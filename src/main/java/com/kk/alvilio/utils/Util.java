/*
 * Static Android helpers for an app: unit conversion by display density, network and keyboard
 * state, dialogs, toasts, file and cache paths, image URL suffixes, vendor ROM detection from
 * build.prop, and parsing of remote config into share URLs. Most helpers are independent and
 * stateless. Two static fields are shared across all callers: mTime throttles canClick, and mToast
 * is one lazily built Toast reused by every showToast overload. Several helpers ignore the Context
 * they receive and use MyApplication.getApplicationInstance() instead. The two URL builders answer
 * through an OnUrlCallBack after CommCache delivers its config, so their result arrives
 * asynchronously rather than as a return value.
 */
package com.kk.alvilio.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.kk.alvilio.R;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.CommCache;
import com.alvilio.baselibs.model.bean.GetConfigGsonBean;
import com.alvilio.baselibs.model.vo.OpenConfigValueVO;
import com.alvilio.baselibs.model.vo.ShareValueVO;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static; the only mutable state is mTime and mToast, which every caller shares
 * with no locking.
 */
@NBSInstrumented
public class Util {

    /**
     * Codes returned by getNetWorkState; when both networks are connected, WIFI wins over MOBILE.
     */
    public static final int NET_TYPE_NONE = 0;
    public static final int NET_TYPE_WIFI = 1;
    public static final int NET_TYPE_MOBILE = 2;

    /**
     * 小米
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    /**
     * Together with the key above and the one below, the presence of any one of these build.prop
     * keys makes getSystem report SYS_MIUI.
     */
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    /**
     * 华为
     */
    private static final String KEY_EMUI_API_LEVEL = "ro.build.hw_emui_api_level";
    /**
     * Any one of these three keys, checked only after none of the SYS_MIUI keys matched, makes
     * getSystem report SYS_EMUI.
     */
    private static final String KEY_EMUI_VERSION = "ro.build.version.emui";
    private static final String KEY_EMUI_CONFIG_HW_SYS_VERSION = "ro.confg.hw_systemversion";



    /**
     * getSystem returns either SYS_MIUI, SYS_EMUI or null.
     */
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_FLYME    = "sys_flyme";

    // 判断是否可以点击
    private static long mTime;
    /**
     * Throttle: mTime starts at 0, so the first call returns true; after that a call passes only
     * when more than 1000 ms have passed since the last passing call. Example: pass at t=5000,
     * then t=5800 gives 800 and false without moving mTime, and t=6001 gives 1001 and true. A gap
     * of exactly 1000 fails.
     */
    public static boolean canClick() {
        if (System.currentTimeMillis() - mTime > 1000) {
            mTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }

    /**
     * 获取应用版本号
     *
     * @param context 上下文对象
     * @return 版本号
     */
    public static String getVersionName(Context context) {
        try {
            // Flags 0 ask for no extra package data; any failure, such as the package not being
            // found, is caught below and yields "".
            PackageInfo pkgInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);

            return pkgInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Uses the application instance rather than a passed context. Adding 0.5 before the int cast
     * rounds positive values to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0,
     * which gives 28.
     */
    public static int dip2px(float dpValue) {
        Context mContext = MyApplication.getApplicationInstance();
        return (int) (dpValue * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        // Without resources the dp value is returned as pixels 1:1, truncated.
        if (context == null || context.getResources() == null) {
            return (int) dpValue;
        }
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        if (context == null || context.getResources() == null) {
            return (int) pxValue;
        }
        // Same rounding in reverse: 30 px at density 2.0 gives 15.0 + 0.5, which truncates to 15.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2sp(float pxValue) {
        Context context = MyApplication.getApplicationInstance();
        if (context == null || context.getResources() == null) {
            return (int) pxValue;
        }
        // scaledDensity includes the user's font scale, so the result changes with system font
        // size: 42 px at scaledDensity 3.5 is 12.0 + 0.5, giving 12 sp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(float spValue) {
        Context context = MyApplication.getApplicationInstance();
        if (context == null || context.getResources() == null) {
            return (int) spValue;
        }
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * 获取当前网络
     */
    public static int getNetWorkState(Context mContext) {
        // A null context reports no network instead of throwing.
        if (null == mContext) {
            return NET_TYPE_NONE;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isWiFiConnect = false;
        boolean isGPRSConnect = false;
        NetworkInfo wifiInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (wifiInfo != null) {
            isWiFiConnect = wifiInfo.getState() == NetworkInfo.State.CONNECTED;
        }

        // Mobile is only checked when WiFi is not connected, which is what gives WIFI priority in
        // the return below.
        if (mobileInfo != null && !isWiFiConnect) {
            isGPRSConnect = mobileInfo.getState() == NetworkInfo.State.CONNECTED;
        }

        return isWiFiConnect ? NET_TYPE_WIFI : isGPRSConnect ? NET_TYPE_MOBILE
                : NET_TYPE_NONE;
    }

    public static void hideSystemUI(View mDecorView) {
        // The LAYOUT_* flags keep content laid out as if the bars were hidden, so it does not jump
        // when they appear. IMMERSIVE_STICKY lets a swipe reveal the bars briefly before they hide
        // again.
        mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static boolean isStatusBarShown(Activity activity) {
        Rect rect = new Rect();
        // The visible display frame excludes the area covered by system windows, so a top edge
        // below 0 means the status bar is occupying the top.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        if (rect.top > 0) {
            // 有状态栏
            return true;
        } else {
            // 无状态栏
            return false;
        }

    }

    public static int getInternalDimensionSize(Resources resources, String key) {
        // getIdentifier returns 0 when the framework has no dimen of that name, so an unknown key
        // yields size 0 instead of throwing.
        int dimenResourceId = resources.getIdentifier(key, "dimen", "android");

        int size = 0;
        if (dimenResourceId > 0) {
            size = resources.getDimensionPixelSize(dimenResourceId);
        }
        return size;
    }

    @SuppressWarnings("deprecation")
    public static void copy(Context context, String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the clipboard contents with the plain text through the deprecated setText API.
        cmb.setText(content);
    }

    public static boolean isOnMainThread() {
        // A thread without a Looper gets null from myLooper, so this is false on such threads.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在 UID 末尾追加两位校验字符，UID 为空时返回 null
     */
    private static String signDeviceUID(String uid) {
        // Returns a string two characters longer than uid. Two check characters are picked from a
        // 16-entry table by sum % 16; null or empty input returns null.
        String _uid = null;
        if (uid != null && uid.length() > 0) {
            // A 16-character table; each check character is the entry at index sum % 16. All
            // characters are single-byte, so getBytes keeps indices aligned with the characters.
            String VS_KEY = "01239a48bcd567ef"; // [0 ... f]
            byte[] t_VS_KEY = VS_KEY.getBytes();
            int UID_len = uid.length();
            int sum = 0;

            // Sums the char codes at even indices 0, 2, 4 and so on. For "ab" only 'a' (97)
            // counts, and 97 % 16 = 1 picks table entry 1.
            for (int i = 0; i < UID_len; i += 2) {
                sum += uid.charAt(i);
            }

            _uid = uid + (char) t_VS_KEY[sum % 0x10];
            // The second sum adds the first character, then either the last original character
            // (length at most 8) or index 8. For "ab": 97 + 97 = 194, plus 'b' (98) = 292, and 292
            // % 16 = 4 picks entry 4.
            sum += _uid.charAt(0);
            // When UID_len exceeds 8, index 8 still lies inside the original uid, so the first
            // appended check character never feeds the second one.
            if (UID_len <= 8) {
                sum += _uid.charAt(UID_len - 1);
            } else {
                sum += _uid.charAt(8);
            }

            _uid += (char) t_VS_KEY[sum % 0x10];
        }
        return _uid;
    }

    /**
     * Does blocking network I/O, so it must run off the main thread. A malformed path throws
     * MalformedURLException, an IOException subclass, and returns null just like a failed
     * download.
     */
    public static Drawable getDrawable(String path) {
        Drawable d = null;
        InputStream is = null;
        try {
            URL url = new URL(path);
            // The raw connection is passed through NBSInstrumentation, and the connection it
            // returns is the one that is connected and read.
            URLConnection openConnection = NBSInstrumentation.openConnection(url.openConnection());
            openConnection.connect();
            is = openConnection.getInputStream();
            // The second argument is only the source name given to the decoder; the stream's data
            // decides the image.
            d = Drawable.createFromStream(is, "background.jpg");
            return d;
        } catch (IOException e) {
            e.printStackTrace();
            return d;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes depth-first. Files go first and subdirectories are emptied recursively, so each
     * directory is empty by the time its own delete runs; File.delete does not remove non-empty
     * directories. Return values of delete are ignored.
     */
    public static void deleteDirWithFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWithFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    //显示alertDialog
    public static void showDialog(Context context, CharSequence title, CharSequence msg,
                                  DialogInterface.OnClickListener onConfirmOnClickListener,
                                  DialogInterface.OnClickListener onCancelOnClickListener,
                                  String confirmContent,
                                  boolean cancelable) {
        // Showing a dialog for a finishing Activity can fail with a bad window token, so the call
        // is skipped. Non-Activity contexts are not checked.
        if ((context instanceof Activity)) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialog);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // The negative label is fixed (it means Cancel), while the positive label comes from
        // confirmContent; either listener may be null, in which case the button just dismisses.
        builder.setNegativeButton("取消", onCancelOnClickListener);
        builder.setPositiveButton(confirmContent, onConfirmOnClickListener);
        builder.setCancelable(cancelable);
        // The dialog is built and shown here and is not returned, so callers can only react
        // through the listeners.
        builder.show();
    }

    /**
     * 长字符串取第一个截取字符（以$$$切割）
     *
     * @return firstString
     */

    public static String getFirstStringForLongString(String sentence) {
        String firstString = "";
        if (TextUtils.isEmpty(sentence)) {
            return "";//异常走到这里返回空继续，循环不报错
        } else {
            if (sentence.contains("$$$")) {
                // A limit of -1 keeps empty pieces, so values always has at least one element.
                // "a$$$b$$$c" gives "a", and "$$$b" gives "".
                String values[] = sentence.split("\\$\\$\\$", -1);
                firstString = values[0];
            } else {
                firstString = sentence;
            }
            return firstString;
        }

    }

    public static String getWordCacheDir(Context context) {
        // The context parameter is unused. This needs external storage to be available, since
        // getExternalCacheDir returns null otherwise. The word path ends with "/" so file names
        // can be appended directly; the course path below does not.
        return MyApplication.getApplicationInstance().getExternalCacheDir().getPath() + "/audio/word/";
    }

    public static String getCourseZipCacheDir(Context context) {
        return MyApplication.getApplicationInstance().getExternalCacheDir().getPath() + "/class/course";
    }

    public static String getLevelString(int a) {

        return a + "";
    }

    /**
     * Result is delivered through onUrlCallBack once CommCache hands over the config, not
     * returned. A null or empty config, a missing "shareConfig" key or no usable entry gives "".
     */
    public static void getShareUrl(Context context, int teacherId, OnUrlCallBack onUrlCallBack) {
        CommCache.getInstance();
        CommCache.getConfigInfo(context, new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject config) {
                String shareUrl = "";
                if (config == null) {
                    onUrlCallBack.onUrlCallBack("");
                    return;
                } else {

                    if (config.length() > 0) {
                        try {
                            // org.json's get throws JSONException for a missing key; that is
                            // caught below, shareUrl stays "" and the callback still fires after
                            // the try.
                            if (config.get("shareConfig") != null) {
                                JSONArray jsonArray2 = (JSONArray) JSONArray
                                        .parse((String) config.get("shareConfig"));
                                // Scans every entry without stopping, so the last entry with
                                // shareType "1" decides the result. A later such entry with an
                                // empty URL resets it to "".
                                for (int i = 0; i < jsonArray2.size(); i++) {
                                    JSON jo2 = (JSON) jsonArray2
                                            .get(i);
                                    ShareValueVO shareValueVO = JSON.toJavaObject(jo2,
                                            ShareValueVO.class);

                                    if (shareValueVO.getShareType().equals(
                                            "1")) {
                                        if (shareValueVO.getShareUrl() != null && shareValueVO.getShareUrl().length() > 0) {
                                            // Example: a share URL U with teacherId 12 becomes
                                            // "U?teacherId=12".
                                            shareUrl = shareValueVO.getShareUrl()+"?teacherId="+teacherId;
                                            Log.e("jjq", shareUrl);
                                        }else{
                                            shareUrl="";
                                        }

                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // Reached on every non-null config path, including after a caught
                    // JSONException, so the caller always gets exactly one callback.
                    onUrlCallBack.onUrlCallBack(shareUrl);
                }
            }
        });

    }

    /**
     * Shared by getShareUrl and getTeacherCommentUrl; an empty string means no URL was found.
     */
    public interface OnUrlCallBack {
        void onUrlCallBack(String url);
    }

    /**
     * Synchronous. configInfoList must hold at least one entry, since index 0 is read
     * unconditionally, and only that first entry is examined, and only when its key is
     * "treasureText". Its value is a JSON array of OpenConfigValueVO items.
     */
    public static String getOpenConfig(GetConfigGsonBean getConfigInfoBean, int position) {
        List<GetConfigGsonBean.DataBean.ConfigInfoBean> configInfoList = getConfigInfoBean.getData().getConfigInfoList();

        String text = "";
        if ("treasureText".equals(configInfoList.get(0).getConfigKey())) {
            JSONArray jsonArray = (JSONArray) JSONArray
                    .parse(configInfoList.get(0)
                            .getConfigValue());
            for (int i = 0; i < jsonArray.size(); i++) {
                JSON jo2 = (JSON) jsonArray.get(i);
                OpenConfigValueVO openConfigValueVO = JSON.toJavaObject(jo2,
                        OpenConfigValueVO.class);

                // Positions of 5 or more are clamped to 5: position 7 looks for 5, while 3 looks
                // for 3. The last matching item's text wins, and no match leaves "".
                if (openConfigValueVO.getPosition() == (position >= 5 ? 5 : position)) {

                    text = openConfigValueVO.getText();
                }

            }
        }
        return text;
    }

    /**
     * Same flow as getShareUrl, but it picks shareType "3" and appends "?periodId=" plus periodId;
     * the last type-3 entry decides.
     */
    public static void getTeacherCommentUrl(Context context, int periodId, OnUrlCallBack onUrlCallBack) {
        CommCache.getInstance();
        CommCache.getConfigInfo(context, new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject config) {
                String shareUrl = "";
                if (config == null) {
                    onUrlCallBack.onUrlCallBack("");
                    return;
                } else {

                    if (config.length() > 0) {
                        try {
                            if (config.get("shareConfig") != null) {
                                JSONArray jsonArray2 = (JSONArray) JSONArray
                                        .parse((String) config.get("shareConfig"));
                                for (int i = 0; i < jsonArray2.size(); i++) {
                                    JSON jo2 = (JSON) jsonArray2
                                            .get(i);
                                    ShareValueVO shareValueVO = JSON.toJavaObject(jo2,
                                            ShareValueVO.class);

                                    if (shareValueVO.getShareType().equals(
                                            "3")) {
                                        if (shareValueVO.getShareUrl() != null && shareValueVO.getShareUrl().length() > 0) {
                                            shareUrl = shareValueVO.getShareUrl() + "?periodId=" + periodId;
                                            Log.e("jjq", shareUrl);
                                        } else {
                                            shareUrl = "";
                                        }

                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    onUrlCallBack.onUrlCallBack(shareUrl);
                }
            }
        });

    }

    public static String getSystem() {
        String system = null;
        FileInputStream fis = null;
        try {
            Properties prop = new Properties();
            // Reads the build.prop file under the system root directory as Java Properties on
            // every call; nothing is cached.
            fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            prop.load(fis);
            // The SYS_MIUI keys are tested first, so a file holding keys from both groups reports
            // SYS_MIUI.
            if (prop.getProperty(KEY_MIUI_VERSION_CODE, null) != null
                    || prop.getProperty(KEY_MIUI_VERSION_NAME, null) != null
                    || prop.getProperty(KEY_MIUI_INTERNAL_STORAGE, null) != null) {
                system = SYS_MIUI;
            } else if (prop.getProperty(KEY_EMUI_API_LEVEL, null) != null
                    || prop.getProperty(KEY_EMUI_VERSION, null) != null
                    || prop.getProperty(KEY_EMUI_CONFIG_HW_SYS_VERSION, null) != null) {
                system = SYS_EMUI;
            }
            return system;
        } catch (IOException e) {
            e.printStackTrace();
            // An unreadable file gives null, the same result as a file with none of the keys.
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isHW() {
        // Calling equals on the constant keeps a null from getSystem from throwing; the file is
        // re-read on each call.
        if (SYS_EMUI.equals(getSystem())){
            return  true;
        }else {
            return false;
        }
    }

    /**
     * One Toast built with the application context and reused, so a new message replaces the text
     * of the current one instead of queueing another toast.
     */
    private static Toast mToast;

    @SuppressLint("ShowToast")
    public static void showToast(@StringRes int msg) {
        // Only the first call of any overload creates the toast; after that, only text and, in the
        // duration overloads, duration change.
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getApplicationInstance(), msg,
                    Toast.LENGTH_SHORT);
        }
        // Needed even right after makeText, since later calls reuse a toast created with older
        // text.
        mToast.setText(msg);
        mToast.show();
    }

    @SuppressLint("ShowToast")
    public static void showToast(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getApplicationInstance(), msg,
                    Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * The context is ignored; these overloads only forward, so they work with a null context.
     */
    public static void showToast(@Nullable Context context, String msg) {
        showToast(msg);
    }

    public static void showToast(@Nullable Context context, @StringRes int msg) {
        showToast(msg);
    }

    public static void showToast(@Nullable Context context, @StringRes int msg, int toastDuration) {
        showToast(msg, toastDuration);
    }

    public static void showToast(@Nullable Context context, String msg, int toastDuration) {
        showToast(msg, toastDuration);
    }

    @SuppressLint("ShowToast")
    public static void showToast(String msg, int toastDuration) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getApplicationInstance(), msg,
                    toastDuration);
        }
            mToast.setText(msg);
            // Duration is set on every call because the shared toast keeps it. The overloads
            // without a duration never reset it, so after a LENGTH_LONG call they also show long.
            mToast.setDuration(toastDuration);
            mToast.show();
    }

    @SuppressLint("ShowToast")
    public static void showToast(@StringRes int msg, int toastDuration) {
        if (mToast == null) {
            mToast = Toast.makeText(MyApplication.getApplicationInstance(), msg,
                    toastDuration);
        }
        mToast.setText(msg);
        mToast.setDuration(toastDuration);
        mToast.show();
    }

    /**
     * Each character's width is rounded up before summing, so the total can exceed the unrounded
     * width: 3.2 and 4.1 give 4 + 5 = 9, not 7.3. Null or empty input gives 0.
     */
    public static int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * 获取底部navigation的高度
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        try {

            // Reads the resource id of navigation_bar_height from the framework's internal dimen
            // class by reflection. Any failure along the way leaves result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("navigation_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            // Converts the id into pixels for this context's display.
            result = context.getResources().getDimensionPixelSize(x);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return result;
    }

    public static String getImageUrl(String url, int w) {
        // Appends a resize-by-width query unless the URL is null, empty or already carries the
        // resize marker; those come back unchanged. "a.jpg" with 200 becomes
        // "a.jpg?x-oss-process=image/resize,w_200".
        return (url != null && !url.isEmpty() && !url.contains("?x-oss-process=image/resize")) ?
                url + "?x-oss-process=image/resize,w_" + w : url;
    }


    public static String getPortraitWithBlur(String url, int w, int r, int s) {
        // Same guard as getImageUrl, with a blur step added: w, r and s go into w_, r_ and s_, so
        // 100, 3, 2 give "…resize,w_100/blur,r_3,s_2".
        return (url != null && !url.isEmpty() && !url.contains("?x-oss-process=image/resize")) ?
                url + "?x-oss-process=image/resize,w_" + w
                        + "/blur,r_" + r + ",s_" + s : url;
    }

    /**
     * Returns false for a null context, an inactive input method or a null field; otherwise it
     * returns what hideSoftInputFromWindow reports.
     */
    public static boolean closeSoftKeyboard(Context mContext, EditText inputArea) {
        if (null == mContext) {
            return false;
        }

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.isActive()) {
            return false;
        }

        if (inputArea != null) {
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown forcibly open; the Force variant
            // passes 0 to hide it in that case too.
            return imm.hideSoftInputFromWindow(inputArea.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return false;
    }

    public static boolean closeSoftKeyboardForce(Context mContext, EditText inputArea) {
        if (null == mContext) {
            return false;
        }

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.isActive()) {
            return false;
        }

        if (inputArea != null) {
            return imm.hideSoftInputFromWindow(inputArea.getWindowToken(), 0);
        }

        return false;
    }

    public static void hintKeyBoard(Context context, View Input) {
        // No null checks here: both context and Input must be non-null and Input must be attached
        // to a window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(Input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
    }

    public static void openSoftKeyBoard(Context mContext) {
        if (null == mContext) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is showing, so this opens it only when it is
        // currently hidden.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    public static void openSoftKeyBoardForce(Context mContext) {
        if (null == mContext) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, 0);
    }

    public static String getTopActvityName(Activity mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) lists at most the most recent task, and get(0) requires that list to
        // be non-empty. On newer Android versions the list is limited to the caller's own tasks.
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        ComponentName cn = runningTaskInfo.topActivity;

        Log.d("=======getTopActvityName  cn = " + cn.getClassName());
        return cn.getClassName();
    }

    public static String getBaseActvityName(Activity mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
        // baseActivity is the root of that task, not the one on screen.
        ComponentName cn = runningTaskInfo.baseActivity;
        Log.d("=======getBaseActvityName  cn = " + cn.getClassName());
        return cn.getClassName();
    }

    public static int getScreenHeight() {

        WindowManager wm = (WindowManager) MyApplication.getApplicationInstance().getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();

        // Pixel height from the deprecated Display.getHeight of the default display.
        return display.getHeight();

    }

    public static boolean saveBitmaptoFile(Context mContext, Bitmap bmp, String filename, Bitmap.CompressFormat format, int quality) {
        //用默认的路径来保存
        String filepath = mContext.getExternalCacheDir().getPath() + filename;
        if (bmp == null || bmp.isRecycled() || filepath == null) return false;
        File file = new File(filepath);
        // Creates any missing folders in the filename so the stream can open.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bmp.compress(format, quality, fileOutputStream);
            // The boolean from compress is not checked; the result turns false only when flush or
            // close throws, or when the file cannot be opened.
            boolean saved = true;
            try {
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                saved = false;
            }
            return saved;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 返回文件所在分区的可用空间；SDK 9 以下通过 {@link StatFs} 计算。
     *
     * @param file the file to calculate its available space
     * @return the available space
     */
    public static long getUsableSpace(final File file) {
        // Level 9 added File.getUsableSpace; older levels fall back to StatFs.
        if (Build.VERSION.SDK_INT >= 9) {
            return file.getUsableSpace();
        }
        final StatFs stats = new StatFs(file.getPath());
        // Both factors are widened to long before multiplying because the product overflows int:
        // 4096-byte blocks times 1,000,000 blocks is 4,096,000,000, above 2,147,483,647.
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }

    public static void moveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int position) {
        int firstItem =  manager.findFirstVisibleItemPosition();
        int lastItem =  manager.findLastVisibleItemPosition();
        // At or above the first visible item, scrollToPosition brings the target into view.
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // A visible target is child number position - firstItem; scrolling by its top offset
            // moves it to the top. With first 10, last 15 and target 12, child 2 at top 300 gives
            // scrollBy(0, 300).
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            // Below the last visible item, scrollToPosition only makes the target visible; it is
            // not aligned to the top.
            mRecyclerView.scrollToPosition(position);
        }
    }

    public static void setDialogWidth(Dialog customDialog, int width){
        // The attributes are the window's WindowManager.LayoutParams, which is what makes the cast
        // below valid; width is in pixels or a MATCH_PARENT / WRAP_CONTENT constant.
        ViewGroup.LayoutParams dl = customDialog.getWindow().getAttributes();
        dl.width = width;
        // Writing the params back is what applies the change; editing dl alone does not update the
        // window.
        customDialog.getWindow().setAttributes((WindowManager.LayoutParams) dl);
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        // Matches this process's pid against the running app processes and returns the first
        // match, or null when none matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses
                ()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
