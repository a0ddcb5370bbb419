/*
 * Persists app state in the default SharedPreferences by Java-serializing each value and storing
 * it as a Base64 string, and keeps the remote config-center map in a static in-memory JSONObject.
 * setObjectToShare and getObjectFromShare are the only write and read path for preferences; the
 * typed savers and getters wrap them, each picking a key and then casting the result or supplying
 * a default. getConfigInfo serves the cached config map when present; otherwise it requests the
 * map, caches it through saveConfigInfo and then invokes the callback. Readers take the
 * application instance rather than the caller's context, so they also work from static code.
 */
package com.kk.alvilio.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.kk.http.OkHttpUtils;
import com.kk.http.callback.ModelCallBack;
import com.kk.http.event.EventBusConfig;
import com.kk.http.event.EventMainTo2Bean;
import com.kk.alvilio.R;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.http.HttpRequestFormer;
import com.kk.alvilio.utils.ResourceUtil;
import com.kk.alvilio.utils.Util;
import com.alvilio.baselibs.model.bean.GetConfigGsonBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CommCache {
    /**
     * The singleton is created lazily without locking and has no fields of its own; all state in
     * this class is static.
     */
    private static CommCache instance;

    /**
     * Null means the config has not been loaded yet or the last response was empty, which makes
     * getConfigInfo fetch again.
     */
    private static JSONObject configJson;

    /**
     * These strings are the preference entry names. Renaming one strands any value already stored
     * under the old name.
     */
    private static final String KEY_USERINFO = "new_userInfo_sp";
    private static final String KEY_CONFIG = "config_sp";
    private static final String KEY_IDENTIFYING = "identifying_phone_sp";
    private static final String KEY_FIRST_TAG = "first_tag";
    private static final String KEY_NOTIFYCATION = "notifycation";
    private static final String KEY_NOTIFYCATION2 = "notifycation2";
    private static final String KEY_GROWTH_GUIDE = "growth_guide";
    private static final String KEY_SERVER_TAG = "server_sp";
    private static final String KEY_ACCOUNT = "account_sp";
    private static final String KEY_PARENT_CLASS_NEW = "indentifyting_parent_class_new";
    private static final String KEY_INDEX_TAG = "index_tag";
    //User Area

    public static final String SAVE_USERINFO = "SAVE_USERINFO";
    public static final String USER_AREA = "USER_AREA";

    /**
     * The ranking keys hold a day counter plus the year, month and day of its last increment, all
     * written as Integer objects.
     */
    private static final String KEY_MY_RANKING_TIME = "my_ranking_time";
    private static final String KEY_MY_RANKING_TIME_YEAR = "my_ranking_time_year";
    private static final String KEY_MY_RANKING_TIME_MONTH = "my_ranking_time_month";
    private static final String KEY_MY_RANKING_TIME_DAY = "my_ranking_time_day";
    public static final String KEY_MY_RANKING_TIME_LAST = "my_ranking_time_last";


    private CommCache() {
    }

    public static CommCache getInstance() {
        if (null == instance) {
            instance = new CommCache();
        }
        return instance;
    }

    /**
     * 存储从网络获取的配置中心的配置
     *
     * @param getConfigGsonBean
     */
    public static void saveConfigInfo(GetConfigGsonBean getConfigGsonBean) {
        JSONObject configJson = new JSONObject();

        // The condition reduces to four cases: a null bean, null data, a null list or an empty
        // list. For example, a response whose list has size 0 clears the cache, so the next
        // getConfigInfo goes to the network.
        if (getConfigGsonBean == null
                || getConfigGsonBean.getData() == null
                || (getConfigGsonBean != null
                && getConfigGsonBean.getData() != null
                && (getConfigGsonBean.getData().getConfigInfoList() == null
                || getConfigGsonBean.getData().getConfigInfoList().size() <= 0))) {
            CommCache.configJson = null;
            return;
        }

        // Each entry becomes one key/value pair. If a key appears twice, put lets the later entry
        // overwrite the earlier one.
        for (int i = 0; i < getConfigGsonBean.getData().getConfigInfoList().size(); i++) {
            try {
                configJson.put(getConfigGsonBean.getData().getConfigInfoList().get(i).getConfigKey(), getConfigGsonBean.getData().getConfigInfoList().get(i).getConfigValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The static cache is replaced in a single assignment after the loop finishes.
        CommCache.configJson = configJson;

    }

    /**
     * 获取配置信息
     *
     * @param context
     */
    public static void getConfigInfo(final Context context, final OnConfigMsgCallBack onConfigMsgCallBack) {
        // A cached map is delivered synchronously on the calling thread; otherwise the callback
        // runs later, from the HTTP callback.
        if (null != configJson) {
            onConfigMsgCallBack.onConfigMsgCallBack(configJson);
        } else {
            OkHttpUtils.getInstance().restfulRequest(HttpRequestFormer.getRestfulConfig(null), new ModelCallBack<GetConfigGsonBean>() {
                @Override
                public void onSuccess(GetConfigGsonBean getConfigGsonBean) {
                    if (getConfigGsonBean == null
                            || getConfigGsonBean.getData() == null
                            || (getConfigGsonBean != null
                            && getConfigGsonBean.getData() != null
                            && (getConfigGsonBean.getData().getConfigInfoList() == null
                            || getConfigGsonBean.getData().getConfigInfoList().size() <= 0))) {
                        // An empty response shows the network toast and skips saveConfigInfo. The
                        // callback then still receives the current cache, which is null unless
                        // another call filled it in the meantime.
                        Util.showToast(context, ResourceUtil.getString(R.string.net_not_work), 0);
                    } else {
                        saveConfigInfo(getConfigGsonBean);
                    }
                    onConfigMsgCallBack.onConfigMsgCallBack(configJson);
                }

                @Override
                public void onFailure() {
                    // The callback runs on failure too, so callers must handle a null map.
                    Util.showToast(context, ResourceUtil.getString(R.string.net_not_work), 0);
                    onConfigMsgCallBack.onConfigMsgCallBack(configJson);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Util.showToast(context, ResourceUtil.getString(R.string.net_not_work), 0);
                    onConfigMsgCallBack.onConfigMsgCallBack(configJson);
                }
            });
        }

    }

    /**
     * 接口回调
     */
    public interface OnConfigMsgCallBack {
        void onConfigMsgCallBack(JSONObject configJson);
    }

    // 保存用户信息
    public static void saveUserInfo(Context context, UserInfoBean userInfo) {
        // UserInfoBean must be serializable. If it is not, writeObject throws an IOException,
        // setObjectToShare returns false and the previously stored value stays in place.
        setObjectToShare(context, userInfo, KEY_USERINFO);
    }

    public static void saveAccount(Context context, String account) {
        setObjectToShare(context, account, KEY_ACCOUNT);
    }

    public static void saveIdentifyingPhone(Context context, String phoneInfo) {
        setObjectToShare(context, phoneInfo, KEY_IDENTIFYING);
    }

    public static void saveParentClassJsonString(Context context, String newClassJson) {
        setObjectToShare(context, newClassJson, KEY_PARENT_CLASS_NEW);
    }

    public static String getParentClassJsonString() {
        Object obj = getObjectFromShare(MyApplication.getApplicationInstance(), KEY_PARENT_CLASS_NEW);
        // Concatenating with an empty string turns a missing value into "null", so an absent entry
        // returns "". A stored string "null" also comes back as "".
        if (!"null".equals(obj + "")) {
            return String.valueOf(obj);
        }
        return "";
    }

    public static String getIdentifyingPhone() {
        Context context = MyApplication.getApplicationInstance();
        Object obj = getObjectFromShare(context, KEY_IDENTIFYING);
        if (!"null".equals(obj + "")) {
            return String.valueOf(obj);
        }
        return "";
    }

    public static String getAccount() {
        Context context = MyApplication.getApplicationInstance();
        Object obj = getObjectFromShare(context, KEY_ACCOUNT);
        if (!"null".equals(obj + "")) {
            return String.valueOf(obj);
        }
        return "";
    }

    // 获取用户信息
    public static UserInfoBean getUserInfo() {
        // A bean without student info counts as no user. The method then posts EVENT_MAIN_LOGIN
        // and returns a new empty bean, so callers never receive null.
        Context context = MyApplication.getApplicationInstance();
        Object obj = getObjectFromShare(context, KEY_USERINFO);
        if (obj != null) {
            UserInfoBean userInfoBean = (UserInfoBean) obj;
            if (userInfoBean != null && userInfoBean.getStudentInfo() != null) {
                return userInfoBean;
            }
        }
        EventBus.getDefault().post(new EventMainTo2Bean(EventBusConfig.EVENT_MAIN_LOGIN, true));
        return new UserInfoBean();
    }

    /**
     * Counts distinct days on which this is called. If the stored year, month and day equal today,
     * nothing changes. Otherwise the count goes up by one and today is stored; for example, a
     * stored count of 3 becomes 4 on the first call of a new day.
     */
    public static void setMyRankingTime(Context context) {
        Context mContext = MyApplication.getApplicationInstance();
        Integer storedCount = (Integer) getObjectFromShare(mContext, KEY_MY_RANKING_TIME);
        int time = 0;
        if (storedCount != null) {
            time = storedCount;
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1, which must match the stored month.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        int yearTime = getMyRankingTimeYear();
        int monthTime = getMyRankingTimeMonth();
        int dayTime = getMyRankingTimeDay();
        if (year == yearTime && month == monthTime && day == dayTime) {
            return;
        }
        setObjectToShare(context, time + 1, KEY_MY_RANKING_TIME);
        setObjectToShare(context, year, KEY_MY_RANKING_TIME_YEAR);
        setObjectToShare(context, month, KEY_MY_RANKING_TIME_MONTH);
        setObjectToShare(context, day, KEY_MY_RANKING_TIME_DAY);
    }

    /**
     * This getter and the ones below return 0 when nothing is stored. The cast requires the entry
     * to hold an Integer.
     */
    public static int getMyRankingTimeYear() {

        Context mContext = MyApplication.getApplicationInstance();
        Integer time = (Integer) getObjectFromShare(mContext, KEY_MY_RANKING_TIME_YEAR);
        return time == null ? 0 : time;
    }

    public static int getMyRankingTimeMonth() {

        Context mContext = MyApplication.getApplicationInstance();
        Integer time = (Integer) getObjectFromShare(mContext, KEY_MY_RANKING_TIME_MONTH);
        return time == null ? 0 : time;
    }

    public static int getMyRankingTimeDay() {

        Context mContext = MyApplication.getApplicationInstance();
        Integer time = (Integer) getObjectFromShare(mContext, KEY_MY_RANKING_TIME_DAY);
        return time == null ? 0 : time;
    }

    /**
     * clearUserInfo writes -1 here, so this returns -1 after logout and 0 when the key was never
     * written.
     */
    public static int getMyRankingTimeLast() {

        Context mContext = MyApplication.getApplicationInstance();
        Integer time = (Integer) getObjectFromShare(mContext, KEY_MY_RANKING_TIME_LAST);
        return time == null ? 0 : time;
    }

    public static int getMyRankingTime() {

        Context mContext = MyApplication.getApplicationInstance();
        Integer time = (Integer) getObjectFromShare(mContext, KEY_MY_RANKING_TIME);
        return time == null ? 0 : time;
    }

    /**
     * Zeroing the date guarantees the next setMyRankingTime cannot match today. Removing the count
     * makes that next call start from 0 and store 1.
     */
    public static void clearMyRankingTime(Context context) {
        setObjectToShare(context, 0, KEY_MY_RANKING_TIME_YEAR);
        setObjectToShare(context, 0, KEY_MY_RANKING_TIME_MONTH);
        setObjectToShare(context, 0, KEY_MY_RANKING_TIME_DAY);
        setObjectToShare(context, null, KEY_MY_RANKING_TIME);
    }

    // 清除当前登入用户相关的信息
    public static void clearUserInfo(Context context) {
        // Removing the user entry makes getUserInfo post the login event on its next call.
        setObjectToShare(context, null, KEY_USERINFO);
        clearMyRankingTime(context);
        setObjectToShare(context, -1, KEY_MY_RANKING_TIME_LAST);
    }

    /**
     * 清除家长课程信息
     *
     * @param context
     */
    public static void clearParentClassNew(Context context) {
        setObjectToShare(context, null, KEY_PARENT_CLASS_NEW);
    }

    // 是否第一次登入
    public static void saveFirstTag(Context context, int tag) {
        setObjectToShare(context, tag, KEY_FIRST_TAG);
    }

    /**
     * The unboxing cast expects an Integer; absent returns 0.
     */
    public static int getFirstTag(Context context) {
        Object obj = getObjectFromShare(context, KEY_FIRST_TAG);
        if (obj != null) {
            return (int) obj;
        }
        return 0;
    }

    public static void saveNotifycation(Context context, int rankingTime) {
        // The key prefixes the number to the constant, so one entry exists per count. For example,
        // rankingTime 3 stores "3" under "3notifycation".
        setObjectToShare(context, "" + rankingTime, rankingTime + KEY_NOTIFYCATION);
    }

    public static String getNotifycation(Context context, int rankingTime) {
        Object obj = getObjectFromShare(context, rankingTime + KEY_NOTIFYCATION);
        if (obj != null) {
            return (String) obj;
        }
        return "";
    }

    /**
     * 第二次弹出的通告
     *
     * @param context
     * @param rankingTime
     */
    public static void saveNotifycation2(Context context, int rankingTime) {
        // Uses the same per-count keying as saveNotifycation, under a separate suffix, so the two
        // flags never collide.
        setObjectToShare(context, "" + rankingTime, rankingTime + KEY_NOTIFYCATION2);
    }

    public static String getNotifycation2(Context context, int rankingTime) {
        Object obj = getObjectFromShare(context, rankingTime + KEY_NOTIFYCATION2);
        if (obj != null) {
            return (String) obj;
        }
        return "";
    }

    public static void saveGrowthGuide(Context context, int time) {
        // This is also keyed per value; for example, time 2 uses "2growth_guide".
        setObjectToShare(context, "" + time, time + KEY_GROWTH_GUIDE);
    }

    public static String getGrowthGuide(Context context, int time) {
        Object obj = getObjectFromShare(context, time + KEY_GROWTH_GUIDE);
        if (obj != null) {
            return (String) obj;
        }
        return "";
    }

    /**
     * 存储当前服务器的状态
     *
     * @param context
     * @param serverTag ApiConfig.SERVER_TEST:测试版； ApiConfig.SERVER_RELEASE：正式版
     */
    public static void saveServerTag(Context context, Integer serverTag) {
        // Passing null removes the entry, which makes getServerTag fall back to its default.
        setObjectToShare(context, serverTag, KEY_SERVER_TAG);
    }

    /**
     * 保存首页tip
     *
     * @param context 上下文
     * @param indexTag
     */
    public static void saveIndexTipTag(Context context, String indexTag) {
        setObjectToShare(context, indexTag, KEY_INDEX_TAG);
    }

    /**
     * 获取首页tip
     *
     * @param context 上下文
     * @return
     */
    public static String getIndexTipTag(Context context) {
        // The cast expects the entry to have been written by saveIndexTipTag as a String.
        Object indexTag = getObjectFromShare(context, KEY_INDEX_TAG);
        if (indexTag != null) {
            return (String) indexTag;
        }
        return "";
    }

    public static int getServerTag(Context context) {
        Object obj = getObjectFromShare(context, KEY_SERVER_TAG);
        // When nothing is stored, the string comparison is false, so SERVER_RELEASE is returned.
        if (obj == null) {
            if ("debug".equals("release")) {
                return ApiConfig.SERVER_TEST;
            } else {
                return ApiConfig.SERVER_RELEASE;
            }
        }
        return (int) obj;
    }

    /**
     * 存取对象到SharedPreferences
     */
    public static boolean setObjectToShare(Context context, Object o, String key) {
        // Every value is written through this one place. A null object removes the key, and commit
        // writes synchronously and reports success.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(context);
        if (null == o) {
            return preference.edit().remove(key).commit();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream out;
        String objectBase64String = "";
        try {
            out = new ObjectOutputStream(byteArrayOutputStream);
            out.writeObject(o);
            objectBase64String = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            // If serialization fails, false is returned before the editor is touched, so the
            // previous value survives.
            e.printStackTrace();
            return false;
        }

        try {
            byteArrayOutputStream.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 保存对象 Base64 String
        SharedPreferences.Editor editor = preference.edit();
        // Base64.DEFAULT may insert line breaks; Base64.decode with the same flag accepts them.
        editor.putString(key, objectBase64String);
        return editor.commit();
    }

    /**
     * 从SharedPreferences中获取对象
     */
    public static Object getObjectFromShare(Context context, String key) {

        // The context argument is ignored; the application instance's default preferences are
        // always read. A missing or empty entry returns null.
        SharedPreferences userInfo = PreferenceManager.getDefaultSharedPreferences(MyApplication.getApplicationInstance());
        try {
            String objectBase64String = userInfo.getString(key, "");
            if (objectBase64String != null && !objectBase64String.equals("")) {
                byte[] base64Bytes = Base64.decode(objectBase64String.getBytes(), Base64.DEFAULT);

                ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
                ObjectInputStream ois = new ObjectInputStream(bais);
                Object object = ois.readObject();
                bais.close();
                ois.close();
                return object;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 保存int
     */
    public static void commitInteger(String key, int value) {
        // The value is stored as a boxed Integer; reading it back with getLong or getString throws
        // ClassCastException, which the getters do not catch.
        setObjectToShare(MyApplication.getApplicationInstance(), value, key);
    }

    /**
     * 读取int
     */
    public static int getInt(String key) {
        Context context = MyApplication.getApplicationInstance();
        Object value = getObjectFromShare(context, key);
        if (null == value) {
            return 0;
        } else {
            // The cast must match the writer's type; entries from commitLong fail here.
            return (Integer) value;
        }
    }

    /**
     * 读取long
     */
    public static long getLong(String key) {
        Context context = MyApplication.getApplicationInstance();
        Object value = getObjectFromShare(context, key);
        if (null == value) {
            return 0;
        } else {
            // This expects a Long written by commitLong. An int written by commitInteger is an
            // Integer and fails the cast.
            return (Long) value;
        }
    }

    /**
     * 保存long
     */

    public static void commitLong(String key, long value) {
        setObjectToShare(MyApplication.getApplicationInstance(), value, key);
    }

    /**
     * 读取String
     */
    public static String getString(String key) {
        Context context = MyApplication.getApplicationInstance();
        Object value = getObjectFromShare(context, key);
        if (null == value) {
            return "";
        } else {
            // Absent returns "", so callers cannot tell a missing entry from a stored empty
            // string.
            return (String) value;
        }
    }

    /**
     * 保存boolean
     */
    public static void commitBoolean(String key, boolean value) {
        setObjectToShare(MyApplication.getApplicationInstance(), value, key);
    }


    /**
     * 读取boolean
     */
    public static Boolean getBoolean(String key) {
        Context context = MyApplication.getApplicationInstance();
        Object value = getObjectFromShare(context, key);
        if (null == value) {
            // A missing entry reads as false, the same as a stored false.
            return false;
        } else {
            return (Boolean) value;
        }
    }

    /**
     * 保存String
     */
    public static void commitString(String key, String value) {
        // A null value removes the entry through setObjectToShare, so getString then returns "".
        setObjectToShare(MyApplication.getApplicationInstance(), value, key);
    }
}
