/*
 * Maps the server tag stored by CommCache (test, release, QA or beta) to the base URLs used for
 * API calls, web pages and the whiteboard. The instance methods override BaseApiConfig: getUrl and
 * getHeaderUrl fill envURL and envURLHeader on their first call and then keep them, so a later
 * change of the stored tag only reaches this instance if setUrl or setHeaderUrl runs again. The
 * static helpers read the tag on every call and build course, order, whiteboard and share links,
 * consulting LocalServer as they go. The study report link is not a constant; it is delivered
 * asynchronously from the config map through CommCache.getConfigInfo.
 */
package com.kk.alvilio.config;

import android.content.Context;
import android.text.TextUtils;

import com.kk.http.config.BaseApiConfig;
import com.kk.http.config.LocalServer;
import com.kk.alvilio.app.MyApplication;
import com.alvilio.baselibs.utils.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiConfig extends BaseApiConfig {

    /**
     * Each environment has four entries: a RESTful base, an entrance URL that ends in an open
     * parameter= query, a whiteboard base and a playback base. The same tag values select within
     * every group.
     */
    private static final String RELEASE_RESTFUL_URL = "http://api.learning.example";
    private static final String RELEASE_API_URL = RELEASE_RESTFUL_URL + "/talkee/entrance?parameter=";
    private static final String RELEASE_WB_URL = "https://wbload.learning.example/";
    private static final String RELEASE_WB_PLAYBACK = "https://wbload.learning.example/playback/";


    private static final String TEST_RESTFUL_URL = "http://10.0.3.56";
    private static final String TEST_API_URL = TEST_RESTFUL_URL + "/talkee/entrance?parameter=";
    private static final String TEST_WB_URL = "http://10.0.3.23:1031/";
    private static final String TEST_WB_PLAYBACK = "http://10.0.3.23:1031/playback/";

    /**
     * Unlike the other groups, the QA entrance URL is not built from its RESTful base; it points
     * to the same host on a different port.
     */
    private static final String QA_RESTFUL_URL = "http://10.4.4.126:8000";
    private static final String QA_API_URL = "http://10.4.4.126:9090/talkee/entrance?parameter=";
    private static final String QA_WB_URL = "http://10.4.4.143:1042/";
    private static final String QA_WB_PLAYBACK = "http://10.0.16.26:1031/playback/";


    private static final String BETA_RESTFUL_URL = "http://10.4.5.97";
    private static final String BETA_API_URL = BETA_RESTFUL_URL + "/talkee/entrance?parameter=";
    private static final String BETA_WB_URL = "http://10.4.5.97:1031/";
    private static final String BETA_WB_PLAYBACK = "http://10.4.5.97:1031/playback/";

    /**
     * The course list, course detail and order list templates end in channel= so the getters can
     * append their fixed channel suffix. The test variants equal the release ones, so test and
     * release produce identical links.
     */
    private static final String BEAR_CLASS_COURSES_RELEASE = "http://xxpk.learning.example/home/courses?channel=";
    private static final String BEAR_CLASS_COURSES_TEST = "http://xxpk.learning.example/home/courses?channel=";
    private static final String BEAR_CLASS_COURSES_QA = "http://10.0.16.26:1602/home/courses?channel=";
    private static final String BEAR_CLASS_COURSES_BETA = "http://203.0.113.10:1602/home/courses?channel=";

    /**
     * The %s stays unformatted in the string that getBearClassCoursesDetail returns.
     */
    private static final String BEAR_CLASS_COURSES_DETAIL_RELEASE = "http://xxpk.learning.example/course-detail/%s?channel=";
    private static final String BEAR_CLASS_COURSES_DETAIL_TEST = "http://xxpk.learning.example/course-detail/%s?channel=";
    private static final String BEAR_CLASS_COURSES_DETAIL_QA = "http://10.0.16.26:1602/course-detail/%s?channel=";
    private static final String BEAR_CLASS_COURSES_DETAIL_BETA = "http://203.0.113.10:1602/course-detail/%s?channel=";

    private static final String BEAR_CLASS_ORDER_LIST_RELEASE = "http://xxpk.learning.example/order/list?channel=";
    private static final String BEAR_CLASS_ORDER_LIST_TEST = "http://xxpk.learning.example/order/list?channel=";
    private static final String BEAR_CLASS_ORDER_LIST_QA = "http://10.0.16.26:1602/order/list?channel=";
    private static final String BEAR_CLASS_ORDER_LIST_BETA = "http://203.0.113.10:1602/order/list?channel=";


    private boolean isOnline = ReleaseConfig.isOnline();

    private Context context;

    /**
     * Null until setUrl runs; getUrl treats null as not yet computed.
     */
    public String envURL;
    public String envURLHeader;

    /**
     * These are the values that CommCache.saveServerTag stores and that every switch in this class
     * compares against.
     */
    public static final int SERVER_TEST = 1;
    public static final int SERVER_RELEASE = 2;
    public static final int SERVER_QA = 3;
    public static final int SERVER_BETA = 4;

    public ApiConfig(Context context) {
        this.context = context;
    }

    @Override
    public void setUrl() {
        // A tag outside 1 to 4 matches no case, so envURL keeps whatever it held before
        // LocalServer.apply is called on it.
        switch (CommCache.getServerTag(context)) {
            case SERVER_BETA:
                envURL = BETA_API_URL;
                break;
            case SERVER_QA:
                envURL = QA_API_URL;
                break;
            case SERVER_RELEASE:
                envURL = RELEASE_API_URL;
                break;
            case SERVER_TEST:
                envURL = TEST_API_URL;
                break;

        }
        envURL = LocalServer.apply(envURL);
    }

    @Override
    public void setHeaderUrl() {
        // Unlike setUrl, this method falls back to the beta base for any tag that is not test, QA
        // or release. For example, a stored tag of 0 gives BETA_RESTFUL_URL.
        int type = CommCache.getServerTag(context);
        if (type == SERVER_TEST) {
            envURLHeader = TEST_RESTFUL_URL;
        } else if (type == SERVER_QA) {
            envURLHeader = QA_RESTFUL_URL;
        } else if (type == SERVER_RELEASE) {
            envURLHeader = RELEASE_RESTFUL_URL;
        } else {
            envURLHeader = BETA_RESTFUL_URL;
        }
        envURLHeader = LocalServer.apply(envURLHeader);

    }


    @Override
    public String getHeaderUrl() {
        // This is a lazy first fill; after that the cached header is returned even if the stored
        // tag changes.
        if (envURLHeader == null) {
            setHeaderUrl();
        }
        return envURLHeader;
    }

    public static String getBearClassCourses() {
        // When LocalServer holds a value, the stored tag is ignored and the release template goes
        // through LocalServer.apply. Otherwise the raw constant is returned without apply; for
        // example, tag 3 yields the QA list template followed by 110008.
        if (LocalServer.get() != null) {
            return LocalServer.apply(BEAR_CLASS_COURSES_RELEASE + "110008");
        }
        // The method is static, so it reads the tag through the application instance instead of a
        // caller's context.
        Context context = MyApplication.getApplicationInstance();
        switch (CommCache.getServerTag(context)) {
            case SERVER_BETA:
                return BEAR_CLASS_COURSES_BETA + "110008";
            case SERVER_QA:
                return BEAR_CLASS_COURSES_QA + "110008";
            case SERVER_RELEASE:
                return BEAR_CLASS_COURSES_RELEASE + "110008";
            case SERVER_TEST:
                return BEAR_CLASS_COURSES_TEST + "110008";
            // An unknown tag gets the release link, so this method never returns an empty string.
            default:
                return BEAR_CLASS_COURSES_RELEASE + "110008";
        }
    }

    /**
     * Selection follows the same two steps as getBearClassCourses: a LocalServer override first,
     * then the stored tag.
     */
    public static String getBearClassOrderList() {
        if (LocalServer.get() != null) {
            return LocalServer.apply(BEAR_CLASS_ORDER_LIST_RELEASE + "110008");
        }
        Context context = MyApplication.getApplicationInstance();
        switch (CommCache.getServerTag(context)) {
            case SERVER_BETA:
                return BEAR_CLASS_ORDER_LIST_BETA + "110008";
            case SERVER_QA:
                return BEAR_CLASS_ORDER_LIST_QA + "110008";
            case SERVER_RELEASE:
                return BEAR_CLASS_ORDER_LIST_RELEASE + "110008";
            case SERVER_TEST:
                return BEAR_CLASS_ORDER_LIST_TEST + "110008";
            default:
                return BEAR_CLASS_ORDER_LIST_RELEASE + "110008";
        }
    }


    /**
     * Selection again follows getBearClassCourses. Because the channel is appended after the %s
     * placeholder, the result still needs formatting with the course id.
     */
    public static String getBearClassCoursesDetail() {
        if (LocalServer.get() != null) {
            return LocalServer.apply(BEAR_CLASS_COURSES_DETAIL_RELEASE + "110008");
        }
        Context context = MyApplication.getApplicationInstance();
        switch (CommCache.getServerTag(context)) {
            case SERVER_BETA:
                return BEAR_CLASS_COURSES_DETAIL_BETA + "110008";
            case SERVER_QA:
                return BEAR_CLASS_COURSES_DETAIL_QA + "110008";
            case SERVER_RELEASE:
                return BEAR_CLASS_COURSES_DETAIL_RELEASE + "110008";
            case SERVER_TEST:
                return BEAR_CLASS_COURSES_DETAIL_TEST + "110008";
            default:
                return BEAR_CLASS_COURSES_DETAIL_RELEASE + "110008";
        }
    }

    /**
     * 根据server的值获取白板URL
     *
     * @param context
     * @return
     */
    public static String getWhiteBoardAuditUrl(Context context) {
        // An unknown tag leaves the empty string, which is still passed to LocalServer.apply.
        String whiteboardAuthurl = "";
        switch (CommCache.getServerTag(context)) {
            case SERVER_BETA:
                whiteboardAuthurl = BETA_WB_URL;
                break;
            case SERVER_QA:
                whiteboardAuthurl = QA_WB_URL;
                break;
            case SERVER_RELEASE:
                whiteboardAuthurl = RELEASE_WB_URL;
                break;
            case SERVER_TEST:
                whiteboardAuthurl = TEST_WB_URL;
                break;
            default:
                break;
        }
        return LocalServer.apply(whiteboardAuthurl);
    }

    /**
     * This is the playback counterpart of getWhiteBoardAuditUrl and behaves the same way for
     * unknown tags.
     */
    public static String getWhiteBoardUrl(Context context) {
        String whiteboardUrl = "";
        switch (CommCache.getServerTag(context)) {
            case SERVER_BETA:
                whiteboardUrl = BETA_WB_PLAYBACK;
                break;
            case SERVER_QA:
                whiteboardUrl = QA_WB_PLAYBACK;
                break;
            case SERVER_RELEASE:
                whiteboardUrl = RELEASE_WB_PLAYBACK;
                break;
            case SERVER_TEST:
                whiteboardUrl = TEST_WB_PLAYBACK;
                break;
            default:
                break;
        }
        return LocalServer.apply(whiteboardUrl);
    }

    @Override
    public String getUrl() {
        // The fill is lazy and mirrors getHeaderUrl.
        if (envURL == null) {
            setUrl();
        }
        return envURL;
    }

    @Override
    public String getOsVersion() {
        // The result is the channel from ReleaseConfig turned into a string, not a version read
        // from the device.
        return String.valueOf(ReleaseConfig.getChannel());
    }

    @Override
    public String getAppKey() {
        return "com.kk.alvilio";
    }

    @Override
    public boolean isDebug() {
        return true;
    }

    @Override
    public String getAppVersion() {
        return DeviceInfo.getVersionName(context);
    }

    @Override
    public String getToken() {
        // CommCache.getUserInfo never returns null. When no user with student info is stored, it
        // posts a login event and returns a fresh UserInfoBean, so the token then comes from an
        // empty bean.
        return CommCache.getInstance().getUserInfo().getToken();
    }

    /**
     * Beta and unknown tags leave apiurl empty before LocalServer.apply. The link names the user
     * by phone number, falls back to email when the phone is empty, and sends studentId as the
     * channel. For example, periodId 12 and studentId 5 with no phone give a path ending in
     * lessondetail?periodId=12&phoneNum=<email>&channel=5.
     */
    public static String getPublicClassShareUrl(int periodId, int studentId) {
        Context mContext = MyApplication.getApplicationInstance();
        String apiurl = "";
        switch (CommCache.getServerTag(mContext)) {
            case SERVER_QA:
                apiurl = "http://10.0.16.231:603";
                break;
            case SERVER_RELEASE:
                apiurl = "http://mobile.learning.example";
                break;
            case SERVER_TEST:
                apiurl = "http://10.0.16.231:603";
                break;
            default:
                break;
        }
        apiurl = LocalServer.apply(apiurl);

        String phoneNum = CommCache.getUserInfo().getPhoneNum();
        String email = CommCache.getUserInfo().getEmail();
        return apiurl + "/wx/#/lessondetail?periodId=" + periodId + "&phoneNum=" + (TextUtils.isEmpty(phoneNum) ? email : phoneNum) + "&channel=" + studentId;
    }

    /**
     * 获取学习报告地址
     *
     * @param context
     * @param onUrlCallBack
     */
    public static void getReportUrl(Context context, final OnUrlCallBack onUrlCallBack) {
        CommCache.getConfigInfo(context, new CommCache.OnConfigMsgCallBack() {
            @Override
            public void onConfigMsgCallBack(JSONObject configJson) {
                // The callback fires only when the config map is non-empty. JSONObject.get throws
                // JSONException for a missing key, so when studyReportAddr is absent the code ends
                // in the catch and onUrlCallBack is never called. The URL passed back ends in
                // ?userId= with no value.
                if (configJson != null && configJson.length() > 0) {
                    try {
                        if (configJson.get("studyReportAddr") != null) {
                            String urlStr = (String) configJson.get("studyReportAddr") + "?userId=";
                            onUrlCallBack.onUrlCallBack(urlStr);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Receives the report URL on whatever thread CommCache.getConfigInfo delivers its callback.
     */
    public interface OnUrlCallBack {
        void onUrlCallBack(String url);
    }
}
