/*
 * Builds the request payloads the app sends to its backend, in two styles. Legacy methods start
 * from getBaseJson, add a FuncTag naming the operation (from HttpRequest's api names) plus their
 * own fields. They then return the string SecurityFunctions.getSVRequestString makes from that
 * JSON, or an empty string if a JSONException occurs. Restful methods fill a String map and hand
 * it with an api path to getRestfulEntity, which fills in the query string and form body and
 * merges the map into a signed header map. Most methods read the signed-in user from CommCache at
 * call time, so the same call can give different output before and after login; ReleaseConfig
 * supplies the app and OS versions.
 */
package com.kk.alvilio.http;

import android.content.Context;
import android.text.TextUtils;

import com.kk.http.RequestVO;
import com.kk.http.RestfulEntity;
import com.kk.http.SecurityFunctions;
import com.kk.alvilio.app.MyApplication;
import com.kk.alvilio.config.CommCache;
import com.kk.alvilio.config.ReleaseConfig;
import com.kk.alvilio.utils.DeviceUtils;
import com.kk.alvilio.utils.Log;
import com.kk.alvilio.utils.SystemUtil;
import com.alvilio.baselibs.model.bean.SaveCommentBean;
import com.alvilio.baselibs.model.bean.UserInfoBean;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Http请求拼装工具类
 */
@NBSInstrumented
public class HttpRequestFormer {
	/**
	 * Sent under loginType: LOGIN_TYPE by login (phone number plus password) and LOGIN_TYPE_EMAIL
	 * by loginEmail (email plus password); both share the same FuncTag, so this value and the
	 * credential key are what differ.
	 */
	private static final int LOGIN_TYPE = 3;
	private static final int LOGIN_TYPE_EMAIL = 2;
	/**
	 * Sent as the subjectType value by getUserPeriodAllList.
	 */
	public static final int PRODUCT_ID = 1;
	/**
	 * Short keys shared by the header map and the base JSON: p, a, v and c carry fixed markers and
	 * version strings, and s holds the signature that getRestfulEntity adds last.
	 */
	public static final String KEY_P = "p";
	public static final String KEY_A = "a";
	public static final String KEY_V = "v";
	public static final String KEY_C = "c";
	public static final String KEY_S = "s";
	public static final String KEY_T = "t";
	/**
	 * Token and userId are copied from the cached UserInfoBean; in restful calls they can appear
	 * both in the base header and in the parameter map, where the map's value wins.
	 */
	public static final String KEY_TOKEN = "token";
	public static final String KEY_USER_ID = "userId";
    /* for third platform login */
	public static final String KEY_OPEN_PLANTFORM = "openPlatform";
	/**
	 * Default openPlatform value, sent by sendViCode; thirdLogin and bindThirdAccount send the
	 * caller's value instead.
	 */
	public static final int OPEN_PLANTFORM = 1;
    /* for wechat subscribe message */
	private static final String KEY_WXAPP_ID = "appId";
	private static final String KEY_SCENE = "scene";
	private static final String KEY_MSGTYPE = "msgType";
	/* phone number */
	public static final String KEY_PHONE_NUMBER = "phoneNum";
	private static final String KEY_SMS_TYPE = "smsType";
	private static final String KEY_OPENID = "openId";
	private static final String KEY_ACCESSTOKEN = "accessToken";
	/**
	 * Filled from DeviceUtils.getMacid in bindWeChat and loginViaPhoneNum, and from the caller's
	 * macid argument in enterClass and leaveClass.
	 */
	private static final String KEY_DEVICE_ID = "deviceUid";
	private static final String KEY_INTERACTION = "interaction";
	private static final String KEY_PERIOD_ID = "periodId";
	private static final String KEY_STUDENT_ID = "studentId";
	private static final String KEY_ATMOSPHERE = "atmosphere";
	private static final String KEY_SOUND_ARTICULATION = "soundArticulation";
	private static final String KEY_TEACHER_ID = "teacherId";
	private static final String KEY_VIDEO_SHARPNESS = "videoSharpness";
	public static final String KEY_PWD = "pwd";
	private static final String KEY_VERIFYCODE = "verifyCode";
	private static final String KEY_NEW_PWD = "newpwd";
	private static final String KEY_OLD_PWD = "oldpwd";
	private static final String KEY_TYPE = "type";
	private static final String KEY_CN_USERNAME = "cnUserName";
	private static final String KEY_EN_USERNAME = "enUserName";
	private static final String KEY_GENDER = "gender";
	/**
	 * Every legacy JSON request names its operation under this key, using the api name of an
	 * HttpRequest constant.
	 */
	public static final String KEY_FUNCTION_TAG = "FuncTag";
	private static final String KEY_BIRTH = "birthday";
	private static final String KEY_EMAIL = "email";
	private static final String KEY_FILE_TYPE = "fileType";
	private static final String KEY_FILE_NAME = "fileName";
	private static final String KEY_ORDER = "order";
	private static final String KEY_QUERY_STATE = "queryState";
	private static final String KEY_LESSON_ID = "lessonId";
	public static final String KEY_INTRODUCER = "introducer";
	public static final String KEY_CONFIG_KEY = "configKey";
	private static final String KEY_RECOMMEND = "recommended";
	private static final String KEY_CITY_ID = "cityId";
	private static final String KEY_CANCLE_REASON = "cancleReason";
	private static final String KEY_REQUIRE_IDS = "requireIds";
	/**
	 * Same "t" string as KEY_T. getHeaderMap stores the timestamp as a decimal string, while JSON
	 * builders that add it store a long.
	 */
	private static final String KEY_TIME_STAMP = "t";
	public static final String KEY_LOGIN_TYPE = "loginType";
	public static final String KEY_POSITION = "position";
	public static final String KEY_LEVEL_ID = "levelId";
	public static final String KEY_HIST_ID ="histId";
	private static final String KEY_OFFSET = "offset";
	private static final String KEY_START= "start";
	/**
	 * These three hold the same strings as KEY_PERIOD_ID, KEY_STUDENT_ID and KEY_TEACHER_ID, so
	 * either constant writes the same key and a second put overwrites the first.
	 */
	private static final String KEY_PERIODID = "periodId";
	private static final String KEY_STUDENTID = "studentId";
	private static final String KEY_TEACHERID = "teacherId";
	private static final String KEY_ENTER_TYPE = "enterType";
	private static final String KEY_ROLE_TYPE = "roleType";

	/**
	 * Returns a fresh HashMap on every call, so getRestfulEntity can add parameters and the
	 * signature without touching shared state. The only difference from getCRMHeaderMap is that p
	 * is "2" here and "1" there.
	 */
	private static Map<String, String> getHeaderMap() {
		Map<String, String> headerMap = new HashMap<String, String>();
		headerMap.put(KEY_P, "2");
		headerMap.put(KEY_A, "1");
		headerMap.put(KEY_V, ReleaseConfig.mApiConfig.getAppVersion());
		headerMap.put(KEY_C, ReleaseConfig.mApiConfig.getOsVersion());
        // Epoch milliseconds as a decimal string; the timestamp is taken per call, so two entities
        // built for the same parameters get different signatures.
        headerMap.put(KEY_TIME_STAMP, System.currentTimeMillis() + "");
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        // userId is added only for a positive id and token only when non-empty, so a signed-out or
        // half-filled user adds neither key.
        if(userInfoBean != null && userInfoBean.getUserId() > 0){
            headerMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())){
            headerMap.put(KEY_TOKEN, userInfoBean.getToken());
        }
		return headerMap;
	}

    /**
     * Header base for getRestfulCRMEntity; identical to getHeaderMap except that p is "1".
     */
    private static Map<String, String> getCRMHeaderMap() {
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put(KEY_P, "1");
        headerMap.put(KEY_A, "1");
        headerMap.put(KEY_V, ReleaseConfig.mApiConfig.getAppVersion());
        headerMap.put(KEY_C, ReleaseConfig.mApiConfig.getOsVersion());
        headerMap.put(KEY_TIME_STAMP, System.currentTimeMillis() + "");
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null && userInfoBean.getUserId() > 0){
            headerMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getToken())){
            headerMap.put(KEY_TOKEN, userInfoBean.getToken());
        }
        return headerMap;
    }

    /**
     * Builds the query string from the map. The first entry starts a new builder with "?", and
     * later entries are appended with "&". For {type=5, code=ab} the result is "?type=5&code=ab"
     * or "?code=ab&type=5", since HashMap iteration order is unspecified. An empty map gives "",
     * and a null value is printed as the text "null".
     */
    private static String getRequestStr(Map<String, String> paramMap) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Any first pair yields at least "?=" in the builder, so the length check sends every
            // later entry to the append branch.
            if (sb.length() == 0) {
                sb = new StringBuilder("?" + entry.getKey() + "="
                        + entry.getValue());
            } else {
                sb.append("&");
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
            }
        }
        return sb.toString();
    }

	/**
	 * Shared assembler for most restful calls. The same parameter map is written three ways: as
	 * the query text in param, as form fields in formbody, and merged into the header. path is
	 * taken verbatim, so callers that need an id in the URL append it to the api name themselves.
	 */
	private static RestfulEntity getRestfulEntity(Map<String, String> paramMap, String api) {
		RestfulEntity rf = new RestfulEntity();
		rf.path = api;
        rf.param = getRequestStr(paramMap);
		for(Map.Entry<String, String> entry : paramMap.entrySet()) {
		    rf.formbody.add(entry.getKey(), entry.getValue());
		}
		
		// The header starts from getHeaderMap and then takes every parameter. Parameters overwrite
		// base entries with the same key (for example a token or an "a" from the map), and all of
		// them become part of the signed set.
		rf.header = getHeaderMap();
        rf.header.putAll(paramMap);
		// The signature is computed only after the merge, so it covers both base and request
		// fields. The s entry is put afterwards and is therefore not part of its own input; moving
		// this line earlier would sign an incomplete header.
		rf.header.put(KEY_S, SecurityFunctions.getSVRequestString(rf.header));
		Log.d("RestfulEntity:" + rf.toString());
		return rf;
	}
    
    /**
     * Same three-way fill as getRestfulEntity, but the header uses p "1". It is signed by
     * getCRMSVRequestString over a JSONObject built from the header map instead of the map itself.
     */
    private static RestfulEntity getRestfulCRMEntity(Map<String, String> paramMap, String api) {
        RestfulEntity rf = new RestfulEntity();
        rf.path = api;
        rf.param = getRequestStr(paramMap);
        for(Map.Entry<String, String> entry : paramMap.entrySet()) {
            rf.formbody.add(entry.getKey(), entry.getValue());
        }
        rf.header = getCRMHeaderMap();
        rf.header.putAll(paramMap);
        rf.header.put(KEY_S, SecurityFunctions.getCRMSVRequestString(new JSONObject(rf.header)));
        Log.d("RestfulEntity:" + rf.toString());
        return rf;
    }
    
    /**
     * For requests whose body is ready-made JSON text: the text goes into param untouched and
     * formbody is not filled. The signature covers only the base header fields, not the body.
     */
    private static RestfulEntity getJsonEntity(String json, String api) {
        RestfulEntity rf = new RestfulEntity();
        rf.path = api;
        rf.param = json;
        
        rf.header = getHeaderMap();
        rf.header.put(KEY_S, SecurityFunctions.getSVRequestString(rf.header));
        Log.d("RestfulEntity:" + rf.toString());
        return rf;
    }

	/**
	 * 登录
	 */
	public static String login(String phoneNumber, String password) {
		// Starting value returned when a JSONException skips the signing line, so callers must
		// treat "" as a failed build.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.LOGIN.getApiName());
			// Android's JSONObject.put removes a key whose value is null, so a null phone number
			// or password simply leaves that key out of the signed JSON.
			json.put(KEY_LOGIN_TYPE, LOGIN_TYPE);
			json.put(KEY_PHONE_NUMBER, phoneNumber);
			json.put(KEY_PWD, password);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 邮箱登录
	 */
	public static String loginEmail(String email, String password) {
		// Same operation name as login; the loginType value and the email key instead of phoneNum
		// tell the two apart.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.LOGIN.getApiName());
			json.put(KEY_LOGIN_TYPE, LOGIN_TYPE_EMAIL);
			json.put(KEY_EMAIL, email);
			json.put(KEY_PWD, password);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取验证码
	 */
	public static String sendSMS(int smsType, String phoneNumber) {
		// Needs no signed-in user: only the base fields, the operation name, the SMS type and the
		// phone number are signed.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.SEND_SMS.getApiName());
			json.put(KEY_SMS_TYPE, smsType);
			json.put(KEY_PHONE_NUMBER, phoneNumber);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 添加学生介绍人
	 */
	public static String addStudentIntroducer(String introducer) {
		// getBaseJson adds neither a nor t, so this builder puts a = 1 and a long millisecond
		// timestamp itself. Token and userId are added only when a user is cached.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.ADD_STUDENT_INTRODUCER.getApiName());
			json.put(KEY_INTRODUCER, introducer);
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
            json.put(KEY_A, 1);
            json.put(KEY_TIME_STAMP, System.currentTimeMillis());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 微信绑定
	 * @param openId
	 * @param accessToken
	 */
	public static String bindWeChat(String openId, String accessToken) {
		// Sends the cached token and userId when present, the third-party openId and accessToken,
		// and a device id read through DeviceUtils from the application instance, plus a = 1 and
		// the current timestamp.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.BIND_WECHAT.getApiName());
			UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
			if(userInfoBean != null) {
				json.put(KEY_TOKEN, userInfoBean.getToken());
				json.put(KEY_USER_ID, userInfoBean.getUserId());
			}
			json.put(KEY_OPENID, openId);
			json.put(KEY_ACCESSTOKEN, accessToken);
			json.put(KEY_DEVICE_ID, DeviceUtils.getMacid(MyApplication.getApplicationInstance()));
			json.put(KEY_A, 1);
			json.put(KEY_TIME_STAMP, System.currentTimeMillis());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 微信登录
	 */
	public static RestfulEntity weChatLogin(String openId, String accessToken) {
		// No user fields are placed in the parameter map; if a user is cached, getRestfulEntity's
		// base header still carries userId and token.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(KEY_ACCESSTOKEN, accessToken);
		paramMap.put(KEY_OPENID, openId);
		return getRestfulEntity(paramMap, HttpRequest.WECHAT_LOGIN.getApiName());
	}

	/**
	 * 第三方登录
	 */
	public static RestfulEntity thirdLogin(String openId, String accessToken, int openPlatform) {
		// openPlatform comes from the caller and is sent as its decimal string, for example 2
		// becomes "2".
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(KEY_ACCESSTOKEN, accessToken);
		paramMap.put(KEY_OPENID, openId);
		paramMap.put(KEY_OPEN_PLANTFORM, String.valueOf(openPlatform));
		return getRestfulEntity(paramMap, HttpRequest.THIRD_LOGIN.getApiName());
	}

	/**
	 * 绑定微信
	 */
	public static RestfulEntity weChatBind(String openId, String accessToken) {
		// All four entries are added only when a user is cached. Otherwise the map stays empty, so
		// param is "" and only the base header is signed. String.valueOf turns a null token into
		// the text "null".
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_ACCESSTOKEN, accessToken);
			paramMap.put(KEY_OPENID, openId);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.WECHAT_BIND.getApiName());
	}

	/**
	 * 手机登录后绑定微信
	 */
	public static RestfulEntity phoneLoginPhoneBindWeChat(String openId, String accessToken) {
		// Builds the same map and uses the same WECHAT_BIND api as weChatBind, so the two produce
		// equal entities apart from timestamp and signature.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_ACCESSTOKEN, accessToken);
			paramMap.put(KEY_OPENID, openId);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.WECHAT_BIND.getApiName());
	}

	/**
	 * 手机登录后微信绑定手机
	 */
	public static RestfulEntity phoneLoginWeChatBindPhone(String openId, String accessToken) {
		// Same map shape as weChatBind, sent to the PHONE_LOGIN_WECHAT_BIND_PHONE api instead.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_ACCESSTOKEN, accessToken);
			paramMap.put(KEY_OPENID, openId);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.PHONE_LOGIN_WECHAT_BIND_PHONE.getApiName());
	}

	/**
	 * 微信绑定手机
	 */
	public static RestfulEntity weChatBindPhone(String phoneNumber, String verifyCode) {
		// Phone number and verification code are added only together with the user fields, so
		// without a cached user nothing from the arguments is sent.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_PHONE_NUMBER, phoneNumber);
			paramMap.put(KEY_VERIFYCODE, verifyCode);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.WECHAT_BIND_PHONE.getApiName());
	}

	/**
	 * 发送验证码
	 */
	public static RestfulEntity sendViCode(String phoneNumber, int smsType) {
		// Every entry, including the fixed openPlatform value, depends on a cached user. Here the
		// token is put directly, so a null token stays null in the map rather than becoming
		// "null".
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_OPEN_PLANTFORM, String.valueOf(OPEN_PLANTFORM));
			paramMap.put(KEY_PHONE_NUMBER, phoneNumber);
			paramMap.put(KEY_SMS_TYPE, String.valueOf(smsType));
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		return getRestfulEntity(paramMap, HttpRequest.SEND_SMS_VICODE.getApiName());
	}

	/**
	 * 绑定手机
	 */
	public static RestfulEntity bindPhone(String phoneNumber, String verifyCode) {
		// Same map shape as weChatBindPhone, sent to the BIND_PHONE api.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_PHONE_NUMBER, phoneNumber);
			paramMap.put(KEY_VERIFYCODE, verifyCode);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.BIND_PHONE.getApiName());
	}

	/**
	 * 手机绑定微信
	 */
	public static RestfulEntity phoneBindWeChat(String phoneNumber, String verifyCode) {
		// Same map shape as bindPhone, sent to the PHONE_BIND_WECHAT api.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_PHONE_NUMBER, phoneNumber);
			paramMap.put(KEY_VERIFYCODE, verifyCode);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.PHONE_BIND_WECHAT.getApiName());
	}

	/**
	 * 通过手机获取绑定对象
	 */
	public static RestfulEntity bindAccountByPhone(String phoneNumber, String verifyCode) {
		// Queries GET_BIND_OBJECT with phone credentials; bindAccountByWeChat hits the same api
		// with openId and accessToken instead.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_PHONE_NUMBER, phoneNumber);
			paramMap.put(KEY_VERIFYCODE, verifyCode);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.GET_BIND_OBJECT.getApiName());
	}

	/**
	 * 绑定第三方账号
	 */
	public static RestfulEntity bindThirdAccount(String phoneNumber, String verifyCode, String openId,
			String accessToken, int openPlatform) {
		// Unlike its siblings, the phone, code and third-party fields are added whether or not a
		// user is cached; only userId and token depend on the cache.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		paramMap.put(KEY_PHONE_NUMBER, phoneNumber);
		paramMap.put(KEY_VERIFYCODE, verifyCode);
		if(userInfoBean != null) {
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		paramMap.put(KEY_ACCESSTOKEN, accessToken);
		paramMap.put(KEY_OPENID, openId);
		paramMap.put(KEY_OPEN_PLANTFORM, String.valueOf(openPlatform));
		return getRestfulEntity(paramMap, HttpRequest.BIND_THIRD.getApiName());
	}

	/**
	 * 通过微信获取绑定对象
	 */
	public static RestfulEntity bindAccountByWeChat(String openId, String accessToken) {
		// Same api as bindAccountByPhone; every entry depends on a cached user.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_ACCESSTOKEN, accessToken);
			paramMap.put(KEY_OPENID, openId);
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, String.valueOf(userInfoBean.getToken()));
		}
		return getRestfulEntity(paramMap, HttpRequest.GET_BIND_OBJECT.getApiName());
	}

	/**
	 * 手机验证码登录
	 * @param phoneNumber
	 * @param verifyCode
	 */
	public static String loginViaPhoneNum(String phoneNumber, String verifyCode) {
		// A code-based login that signs no user fields. It adds the device id, a = 1 and a long
		// timestamp on top of the base JSON.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.LOGIN_VIA_PHONENUM.getApiName());
			json.put(KEY_PHONE_NUMBER, phoneNumber);
			json.put(KEY_VERIFYCODE, verifyCode);
			json.put(KEY_DEVICE_ID, DeviceUtils.getMacid(MyApplication.getApplicationInstance()));
			json.put(KEY_A, 1);
			json.put(KEY_TIME_STAMP, System.currentTimeMillis());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 机构注册
	 */
	public static String register(String recommend, String pwd,
			String verifyCode, String phonenumer) {
		// recommended is left out when it is null or empty, as TextUtils.isEmpty treats both
		// alike; the other three fields are always put, subject to the null-removal rule of put.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.REGISTER.getApiName());
			if (!TextUtils.isEmpty(recommend)) {
				json.put(KEY_RECOMMEND, recommend);
			}
			json.put(KEY_PWD, pwd);
			json.put(KEY_VERIFYCODE, verifyCode);
			json.put(KEY_PHONE_NUMBER, phonenumer);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 检测验证码
	 */
	public static String checkVerifyCode(int smsType, String phoneNumber,
			String verifyCode) {
		// Signs the SMS type, phone number and code without any user fields, so it works before
		// login.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CHECK_VERIFYCODE.getApiName());
			json.put(KEY_SMS_TYPE, smsType);
			json.put(KEY_PHONE_NUMBER, phoneNumber);
			json.put(KEY_VERIFYCODE, verifyCode);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 忘记密码
	 */
	public static String changePWD(int type, String newpwd, String phoneNumber,
			String verifyCode) {
		// Password reset by phone plus code, with no user fields; the overload below shares the
		// CHANGE_PWD operation but identifies the user through the cache.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CHANGE_PWD.getApiName());
			json.put(KEY_TYPE, type);
			json.put(KEY_NEW_PWD, newpwd);
			json.put(KEY_PHONE_NUMBER, phoneNumber);
			json.put(KEY_VERIFYCODE, verifyCode);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 修改密码
	 */
	public static String changePWD(Context c, int type, String oldPwd,
			String newPwd) {
		// Password change for the cached user: token and userId come from CommCache, then the
		// caller's type and the old and new passwords. The Context argument is not read.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CHANGE_PWD.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			json.put(KEY_TYPE, type);
			json.put(KEY_OLD_PWD, oldPwd);
			json.put(KEY_NEW_PWD, newPwd);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 修改个人信息
	 */
	public static String changeUserInfo(Context c, Date birthday,
			String cnUseName, String enUseName, int gender) {
		// birthday is sent as epoch milliseconds from Date.getTime and left out when null. Null
		// names drop their keys through put's null rule, while gender is always sent.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CHANGE_USERINFO.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			if (birthday != null) {
				json.put(KEY_BIRTH, birthday.getTime());
			}
			json.put(KEY_CN_USERNAME, cnUseName);
			json.put(KEY_EN_USERNAME, enUseName);
			json.put(KEY_GENDER, gender);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 修改个人信息
	 */
	public static String changeUserInfo2(Context c, int cityId, String email,
			String phoneNum, String address, String consignee) {
		// Same CHANGE_USERINFO operation as changeUserInfo with a different field set; the address
		// keys are the literals "detailedAddress" and "cnsignee".
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CHANGE_USERINFO.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
            json.put(KEY_CITY_ID, cityId);
            json.put(KEY_EMAIL, email);
            json.put(KEY_PHONE_NUMBER, phoneNum);
            json.put("detailedAddress", address);
            json.put("cnsignee", consignee);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 修改个人信息
	 */
	public static String changeUserInfo3(Context c, Date birthday, String cnUseName) {
		// Subset of changeUserInfo: only birthday (optional, as epoch milliseconds) and cnUserName
		// besides the user fields.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CHANGE_USERINFO.getApiName());
			UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
			if(userInfoBean != null) {
				json.put(KEY_TOKEN, userInfoBean.getToken());
				json.put(KEY_USER_ID, userInfoBean.getUserId());
			}
			if (birthday != null) {
				json.put(KEY_BIRTH, birthday.getTime());
			}
			json.put(KEY_CN_USERNAME, cnUseName);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 获取阿里云的security token
	 */
	public static String getSecurityToken(int fileType, String fileName) {
		// Legacy form of the upload-token request; getUploadSecurityToken sends the same fileType
		// and fileName fields as a restful entity.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_SECURITY_TOKEN.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			json.put(KEY_FILE_TYPE, fileType);
			json.put(KEY_FILE_NAME, fileName);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 上传回调
	 */
	public static String uploadCallback(Context c, int fileType, String filename) {
		// Reports a finished upload by file type and name under UPLOAD_CALLBACK; the Context
		// argument is not read.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.UPLOAD_CALLBACK.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			json.put(KEY_FILE_TYPE, fileType);
			json.put(KEY_FILE_NAME, filename);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 上传回调
	 */
	public static String uploadCallbackLog(Context c, int fileType,
			String filename, int id) {
		// Same operation as uploadCallback plus periodId. That value is sent as a string here (""
		// + 42 gives "42") where other builders put periodId as an int.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.UPLOAD_CALLBACK.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			json.put(KEY_FILE_TYPE, fileType);
			json.put(KEY_FILE_NAME, filename);
			json.put(KEY_PERIOD_ID, "" + id);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取用户信息
	 */
	public static String getUserInfo(Context context) {
		// Signs only the base fields, the operation name and the cached user's token and userId.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_USERINFO.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 刷新秘钥
	 */
	public static String refreshToken(Context context) {
		// Signs the currently cached token and userId under REFRESH_TOKEN; the method only builds
		// the request and does not touch the cache.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.REFRESH_TOKEN.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取用户订单列表
	 */
	public static RestfulEntity getOrderLesson(Context context, String order, int queryState, int pageNum, int pageSize, int lessonId) {
		// Example: order "asc", queryState 2, page 1 of size 10, lessonId 0 gives order,
		// queryState, pageNum, pageSize and subjectType, but no reviewUnitId.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        // A null order leaves the key out, since HashMap would otherwise keep a null that the
        // query string prints as "null".
        if(order != null) {
        	paramMap.put(KEY_ORDER, order);
        }
        paramMap.put(KEY_QUERY_STATE, String.valueOf(queryState));
        paramMap.put("pageNum", String.valueOf(pageNum));
        paramMap.put("pageSize", String.valueOf(pageSize));
        // lessonId is sent as reviewUnitId only when positive; 0 and negative values mean no
        // filter.
        if (lessonId > 0) {
        	paramMap.put("reviewUnitId", String.valueOf(lessonId));
        }
        paramMap.put("subjectType", "1");
        
 		return getRestfulEntity(paramMap, HttpRequest.GET_ORDER_LESSON.getApiName());
	}

	public static String getCourseWare(Context context, int lessonId) {
		// Unlike most user requests, only userId is added here, not the token.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_COURSE_WARE.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
				json.put(KEY_USER_ID, userInfoBean.getUserId());
            }

			json.put(KEY_LESSON_ID, lessonId);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取课程顾问信息
	 */
	public static String getAdviserInfo(Context context) {
		// Signs just the operation name and the cached user's credentials.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_ADVISER_INFO.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取最新版本信息
	 */
	public static String getLatestVersion() {
		// No user fields at all, so this request can be built before login.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_LATEST_VERSION.getApiName());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 取消订单
	 */
	public static String cancelOrder(Context context, int periodId, String describe, String expectTime) {
		// Token and userId come from the cache when present; periodId and the reason are always
		// put.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CANCLE_ORDER.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
            // expectTime is added only when non-null and non-empty.
            if(expectTime!=null&&expectTime.length()>0){
                json.put("expectTime",expectTime);
            }
        	json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_CANCLE_REASON, describe);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}
	/**
	 * 申请离开普通班级
	 */
	public static RestfulEntity askLeaveGroupClass(Context context, int classId, int periodId, String expectTime) {

        // Needs a cached user: getUserInfo() is dereferenced on the userId line without a null
        // check, so a null user throws NullPointerException. No token is put in the map, so it
        // comes only from the base header.
        Map<String, String> paramMap = new HashMap<String, String>();

        paramMap.put("classId", String.valueOf(classId));
        paramMap.put(KEY_PERIOD_ID, String.valueOf(periodId));
        if(expectTime!=null&&expectTime.length()>0){
            paramMap.put("expectTime",expectTime);
        }
        paramMap.put(KEY_USER_ID, String.valueOf(CommCache.getInstance().getUserInfo().getUserId()));


        return getRestfulEntity(paramMap, HttpRequest.ASK_LEAVE_GROUP_CLASS.getApiName());
	}
	
	/**
	 * 获取退课程列表
	 */
	public static RestfulEntity getCancledLessons(Context context) {
		// Same precondition: the cached user is dereferenced directly, and userId is the only
		// parameter.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));

        return getRestfulEntity(paramMap, HttpRequest.GET_ORDER_LESSON_CANCLE_LESSONS.getApiName());
	}


	/**
	 * 获取配置信息
	 * 
	 * @param configKey
	 *            配置项标识(null为全部获取)
	 */
	public static String getConfig(String configKey) {
		// A null configKey leaves the key out, which the Javadoc describes as fetching every
		// config item.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_CONFIG.getApiName());
			if (configKey != null) {
				json.put(KEY_CONFIG_KEY, configKey);
			}
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取老师对学生评论 ---给课程列表用的， 可以查看老师对学生的评价
	 */
	public static RestfulEntity getTeacherCommentInfo(Context c, int teacherId, int periodId, int lessonId, int studentId) {
		// studentId 0 means the current user: with cached userId 1001, studentId 0 sends "1001"
		// and studentId 7 sends "7". Both cases need a cached user; without one only periodId is
		// sent.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			if (studentId == 0){
				paramMap.put(KEY_STUDENTID, String.valueOf(userInfoBean.getUserId()));
			}else {
				paramMap.put(KEY_STUDENTID, String.valueOf(studentId));
			}
        }
		paramMap.put(KEY_PERIODID, String.valueOf(periodId));
		return getRestfulEntity(paramMap, HttpRequest.GET_TEACHER_COMMENT_INFO.getApiName());
	}

	/**
	 * 获取老师对学生评论
	 */
	public static String getTeacherCommentInfo(Context c, int teacherId, int periodId, int studentId) {
		// Legacy variant with its own operation. If no user is cached and studentId is 0,
		// studentId is sent as 0 because the fallback needs the cached id.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_TEACHER_COMMENT_INFO1.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			if (userInfoBean != null && studentId==0){
				json.put(KEY_STUDENT_ID, userInfoBean.getUserId());
			}else {
				json.put(KEY_STUDENT_ID, studentId);
			}

			json.put(KEY_TEACHER_ID, teacherId);
			json.put(KEY_PERIOD_ID, periodId);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取反馈原因列表
	 */
	public static String getRequirementList(Context c) {
		// Signs only the operation name and the cached user's credentials.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_REQUIREMENT_LIST.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/* 学生对老师评论 */
	public static String createStudentComment(Context c, int atmosphere,
			int interaction, int periodId, int soundArticulation,UserInfoBean userInfo,
			int teacherId, int videoSharpness, String atmosphereDescribe, String interactionDescribe) {
		// Two user sources: token and userId come from the cache, while studentId comes from the
		// userInfo argument and is omitted when that argument is null.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.CREATE_STUDENT_COMMENT.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }


			json.put(KEY_ATMOSPHERE, atmosphere);
			json.put(KEY_INTERACTION, interaction);
			json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_SOUND_ARTICULATION, soundArticulation);
			if (userInfo != null) {
				json.put(KEY_STUDENTID, userInfo.getUserId());
			}
			json.put(KEY_TEACHERID, teacherId);
			json.put(KEY_VIDEO_SHARPNESS, videoSharpness);
			// Each description is added only when non-null and non-empty; the numeric ratings are
			// always sent.
			if (atmosphereDescribe != null && atmosphereDescribe.length() > 0) {
				json.put("atmosphereDescribe", atmosphereDescribe);
			}
			if (interactionDescribe != null && interactionDescribe.length() > 0) {
				json.put("interactionDescribe", interactionDescribe);
			}
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * As in createStudentComment, the credentials come from the cache and studentId from the
	 * userInfo argument, which may be a different user.
	 */
	public static String getStudentCommentInfo(Context c, UserInfoBean userInfo,
			int teacherId, int periodId) {
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_STUDENT_COMMENT_INFO.getApiName());
            UserInfoBean cachedUser = CommCache.getInstance().getUserInfo();
            if(cachedUser != null) {
                json.put(KEY_TOKEN, cachedUser.getToken());
                json.put(KEY_USER_ID, cachedUser.getUserId());
            }
			if (userInfo != null) {
				json.put(KEY_STUDENT_ID, userInfo.getUserId());
			}
			json.put(KEY_TEACHER_ID, teacherId);
			json.put(KEY_PERIOD_ID, periodId);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	public static String recordInfo(Context c, int periodId) {
		// Signs the periodId with the cached user's credentials under RECORD_INFO.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.RECORD_INFO.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			json.put(KEY_PERIOD_ID, periodId);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}



	/**
	 * The period id is appended straight onto the api name to form the path, for example periodId
	 * 12 gives the api name followed by "12". The parameter map is empty, so param is "" and only
	 * base header fields are signed.
	 */
	public static RestfulEntity recordInfoSmallClass(Context c, int periodId) {

        Map<String, String> paramMap = new HashMap<String, String>();
        return getRestfulEntity(paramMap, HttpRequest.RECORD_INFO_SMALL_CLASS.getApiName() + periodId);
	}


	/**
	 * 上课
	 */
	public static String enterClass(Context c, int periodId, String macid,
			 int enterType, int roleType, String systemVersion) {
		// Signs the enter-class data: caller-supplied system version, device id, enter type and
		// role type, plus the cached credentials when present.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.ENTER_CLASS.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }
			//系统版本号
			json.put("systemVersion", systemVersion);
			json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_DEVICE_ID, macid);
			json.put(KEY_ENTER_TYPE,enterType);
			json.put(KEY_ROLE_TYPE,roleType);

			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 下课
	 */
	public static String leaveClass(Context c, int periodId, String macid,
			int exitType, int roleType, String systemVersion) {
		// Mirror of enterClass for leaving, with exitType in place of enterType.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.LEAVE_CLASS.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, userInfoBean.getUserId());
            }

			json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_DEVICE_ID, macid);
			json.put("exitType",exitType);
			json.put(KEY_ROLE_TYPE,roleType);
			//系统版本号
			json.put("systemVersion",systemVersion);
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}


	/**
	 * 包裹公共部分加密参数
	 */
	private static JSONObject getBaseJson() {
		// Base for every legacy JSON request. p is the int 2 here, while the restful header uses
		// the string "2". No a or t is added, so builders that need them put them explicitly.
		JSONObject json = new JSONObject();

		try {
			json.put(KEY_P, 2);
			json.put(KEY_V, ReleaseConfig.mApiConfig.getAppVersion());
			json.put(KEY_C, ReleaseConfig.mApiConfig.getOsVersion());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}
	/**
	 * 包裹公共部分加密参数
	 */
	private static JSONObject putBaseJson(JSONObject json) {
		// Mutates the object passed in and returns that same instance. Unlike getBaseJson it also
		// adds a = 1; getMessage relies on the in-place change.
		try {
			json.put(KEY_P, 2);
			json.put(KEY_V, ReleaseConfig.mApiConfig.getAppVersion());
			json.put(KEY_C, ReleaseConfig.mApiConfig.getOsVersion());
			json.put(KEY_A, 1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * 获取课程信息
	 */
	public static String getClassInfo(int periodId) {
		// Needs a cached user: getUserInfo() is dereferenced directly, so a null user throws
		// NullPointerException, which the JSONException handler does not catch.
		String result = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_CLASS_INFO.getApiName());
			json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			result = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取课程内课件信息
	 */
	public static String getCourseWareNew(int periodId) {
		// The periodId argument is sent under the lessonId key; like getClassInfo it requires a
		// cached user.
		String result = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_COURSE_WARE_NEW.getApiName());
			json.put(KEY_LESSON_ID, periodId);
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			result = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 获取课程信息
	 */
	public static RestfulEntity getClassInfoRestful(int periodId) {
		// periodId appears twice, appended to the api name for the path and as a periodId
		// parameter, so it is also part of the signed header.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put(KEY_PERIOD_ID, "" + periodId);
        
 		return getRestfulEntity(paramMap, HttpRequest.GET_CLASS_INFO_RESTFUL.getApiName() + periodId);
	}

	/**
	 * 获取课程具体动态
	 */
	public static RestfulEntity getClassDynamic(int periodId) {
		// Same parameters as getClassInfoRestful, but the path is the bare api name, so periodId
		// travels only as a parameter.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put(KEY_PERIOD_ID, "" + periodId);
        
 		return getRestfulEntity(paramMap, HttpRequest.GET_CLASS_PERIODID_DYNAMIC.getApiName());
	}
	/**
	 * 获取课程动态标签
	 */
	public static String getClassPointsInfo(int periodId) {
		// Only the token is sent, without userId. The cached user is dereferenced directly, so
		// this needs a signed-in user.
		String result = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_CLASS_POINT.getApiName());
			json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_TYPE, 102);
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			result = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static RestfulEntity translate(int periodId) {
		// Sends periodId plus the cached credentials when present to the TRANSLATE api.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put(KEY_PERIOD_ID, String.valueOf(periodId));

		return getRestfulEntity(paramMap, HttpRequest.TRANSLATE.getApiName());
	}


	/**
	 * Paging values are sent as decimal strings; queryType is passed through as given.
	 */
	public static RestfulEntity getUserPeriodAllList(String queryType,int pageNum,int pageSize,int periodsType){
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put("queryType", queryType);
        paramMap.put("pageNum", String.valueOf(pageNum));
        paramMap.put("pageSize", String.valueOf(pageSize));
		//合并的课程类型拆成逗号分隔的列表
		String classType = String.valueOf(periodsType);
		if("14".equals(classType)){
			classType ="1,4";
		}
		if("69".equals(classType)){
			classType="6,9";
		}
		paramMap.put("periodsType", classType);
        // Always PRODUCT_ID, so this request is tied to subject type 1.
        paramMap.put("subjectType", String.valueOf(PRODUCT_ID));
        
 		return getRestfulEntity(paramMap, HttpRequest.PERIOD_ALL_LIST.getApiName());
	}
	
	public static String getStudentOrderList(int state,int pageNum,int pageSize) {
		// A state of 0 leaves status out. The cached user is dereferenced without a check, so a
		// null user throws NullPointerException.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_STUDENT_ORDER_LIST.getApiName());

			if (state != 0) {
				json.put("status", state);
			}

			json.put("pageNum", pageNum);
			json.put("pageSize", pageSize);

            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();

            json.put(KEY_TOKEN, userInfoBean.getToken());

            json.put(KEY_USER_ID, userInfoBean.getUserId());

			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}
	
	public static String getStudentOrderDetails(String orderId) {
		// Same precondition as getStudentOrderList; orderId is put as given and a null one drops
		// the key.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_STUDENT_ORDER_DETAILS.getApiName());

			json.put("orderId",orderId);

            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();

            json.put(KEY_TOKEN, userInfoBean.getToken());

            json.put(KEY_USER_ID, userInfoBean.getUserId());

			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}
	
	public static RestfulEntity getPublicClassList(int pageNum, int pageSize, int learnProgress) {
		// learnProgress is sent under the internalType key.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put("internalType", String.valueOf(learnProgress));
        paramMap.put("pageSize", String.valueOf(pageSize));
		paramMap.put("pageNum", String.valueOf(pageNum));
 		return getRestfulEntity(paramMap, HttpRequest.GET_PUBLIC_CLASS_LIST.getApiName());
	}

	public static String getPublicClassDetails(int periodId) {
		// Needs a cached user, which is dereferenced directly; getPublicLessonDetail builds the
		// same request.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_PUBLIC_CLASS_DETAILS.getApiName());
			json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	public static RestfulEntity appointLesson(int[] periodIds, int subjectType) {
		// The current user's id is sent both as userId and as orderUser, and subjectType is the
		// caller's value as a string.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
            paramMap.put("orderUser", String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put("subjectType", String.valueOf(subjectType));
        StringBuffer str = new StringBuffer();
        for (int id:periodIds) {
        	str.append(id);
		}
        paramMap.put("periodIds", str.toString());

 		return getRestfulEntity(paramMap, HttpRequest.APPOINT_LESSON.getApiName());
	}

	
	public static RestfulEntity getAchievementList() {
		// The user id is also appended to the path outside the null check, so this call needs a
		// cached user or it throws NullPointerException.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
 		return getRestfulEntity(paramMap, HttpRequest.GET_ACHIEVEMENT_LIST.getApiName() + userInfoBean.getUserId());
	}

	/**
	 * 反馈动态
	 */
	public static String pointFeedback(int value, int periodId, int type) {
		// The periodId argument is sent as unitId and value as point; the cached user is
		// dereferenced directly.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.POINT_FEEDBACK.getApiName());
			json.put("unitId", periodId);
			json.put("point", value);
			json.put(KEY_TYPE, type);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 反馈动态
	 */
	public static RestfulEntity newPointFeedback(int value, int unitId, int type) {
		// Restful twin of pointFeedback with the same unitId, point and type keys; the user fields
		// depend on the cache.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put("unitId", String.valueOf(unitId));
		paramMap.put("point", String.valueOf(value));
		paramMap.put(KEY_TYPE, String.valueOf(type));

		return getRestfulEntity(paramMap, HttpRequest.POINT_NEW_FEEDBACK.getApiName());
	}

	/**
	 * 领取成就
	 */
	public static RestfulEntity obtainAchievement(int achievementId, int point) {
		// Sends the achievement id and point as strings with the cached credentials when present.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if(userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put("achievementId", String.valueOf(achievementId));
		paramMap.put("point", String.valueOf(point));

		return getRestfulEntity(paramMap, HttpRequest.OBTAIN_ACHIEVEMENT.getApiName());
	}

	/**
	 * 获取课程预习词汇列表
	 */
	public static String getPreviewWordsList(int lessonId) {
		// Needs a cached user, dereferenced directly; getReviewWordsList differs only in operation
		// name.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_PREVIEW_WORDS_LIST.getApiName());
			json.put(KEY_LESSON_ID, lessonId);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取课程课后复习单词列表
	 */
	public static String getReviewWordsList(int lessonId) {
		// Same shape as getPreviewWordsList with the review-words operation.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_REVIEW_WORDS_LIST.getApiName());
			json.put(KEY_LESSON_ID, lessonId);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取分销账户信息
	 */
	public static String getDistributorAccountInfo() {
		// Signs only the operation name and the cached credentials; a null user throws
		// NullPointerException.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_DISTRIBUTOR_ACCOUNT_INFO.getApiName());
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 小熊艾斯学习进度
	 */
	public static String getLearnSchedule() {
		// Same shape as getDistributorAccountInfo with the learn-schedule operation.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_LEARN_SCHEDULE.getApiName());
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());

			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 获取学习成果列表
	 */
	public static String getLearnInfoList(int level) {
		// The level argument is sent under levelId; needs a cached user.
		String request ="";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG,HttpRequest.GET_LEARN_INFO_LIST.getApiName());
			json.put(KEY_LEVEL_ID, level);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());

			request= SecurityFunctions.getSVRequestString(json);
		}catch (JSONException e){
			e.printStackTrace();
		}
		return request;
	}


	/**
	 * 获取用户任务列表
	 */
	public static RestfulEntity getLearnTask(int type) {
		// No user fields in the map, so the user is identified only through the base header, and
		// only if one is cached.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(KEY_TYPE, "" + type);
 		return getRestfulEntity(paramMap, HttpRequest.GET_LEARNING_TASK_LIST.getApiName());
	}

	/**
	 * 成长任务（小熊轮播图）领取奖励
	 */
	public static RestfulEntity getLearnTaskReward(int taskId) {
		// The taskId is sent under the type key, as a decimal string.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(KEY_TYPE, "" + taskId);
 		return getRestfulEntity(paramMap, HttpRequest.GET_LEARNING_TASK_REWARD.getApiName());
	}

	/**
	 * 获取用户学习天数和星数
	 */
	public static String getUserLearnDays() {
		// Operation name plus the cached credentials; needs a signed-in user.
		String request ="";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG,HttpRequest.GET_LEARN_DAYS.getApiName());

			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());

			request= SecurityFunctions.getSVRequestString(json);
		}catch (JSONException e){
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 获取老师信息
	 */
	public static String getTeacherInfo(int lessonId) {
		// lessonId plus the cached credentials; needs a signed-in user.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_TEACHER_INFO.getApiName());
			json.put(KEY_LESSON_ID, lessonId);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 获取转介绍信息
	 */
	public static RestfulEntity getShareInfo(int referType) {
    	// referType 0 leaves the key out; platform is always the string "2".
    	Map<String, String> paramMap = new HashMap<String, String>();
    	if (referType != 0) {
    		paramMap.put("referType", String.valueOf(referType));
    	}
    	UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put("platform", "2");

 		return getRestfulEntity(paramMap, HttpRequest.GET_SHARE_INFO.getApiName());
	}

	/**
	 * 宝箱发放记录
	 */
	public static String getRewardList(int pageNum, int pageSize) {
		// Paging values go in as ints here, unlike the restful builders that send strings.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_REWARD_LIST.getApiName());

			json.put("pageSize", pageSize);
			json.put("pageNum", pageNum);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());

			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 宝箱获取
	 */
	public static String getOpenTreasure(int realLevelId, int realPoint) {
		// Legacy twin of openTreasure with the same levelId and position fields; needs a cached
		// user.
		String request = "";
		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_OPEN_TREASURE.getApiName());
			json.put(KEY_LEVEL_ID, realLevelId);
			json.put(KEY_POSITION, realPoint);

			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());

			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 打开宝箱
	 */
	public static RestfulEntity openTreasure(int realLevelId, int realPoint) {
		// Level id and position go in as strings alongside the cached credentials.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put(KEY_LEVEL_ID, String.valueOf(realLevelId));
        paramMap.put(KEY_POSITION, String.valueOf(realPoint));
        
 		return getRestfulEntity(paramMap, HttpRequest.OPEN_TREASURE.getApiName());
	}

	/**
	 * 获取公开课详情
	 */
	public static String getPublicLessonDetail(int periodId) {
		// Same operation and fields as getPublicClassDetails, differing only in the order keys are
		// put, which does not affect the JSON content.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_PUBLIC_CLASS_DETAILS.getApiName());
			json.put(KEY_PERIOD_ID, periodId);
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 添加转介绍（bear）记录
	 */
	public static String shareRecord(int shareType) {
		// The cached user is dereferenced directly, so this needs a signed-in user; shareType is
		// sent as an int.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.SHARE_RECORD.getApiName());

            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            json.put(KEY_USER_ID, userInfoBean.getUserId());
            json.put(KEY_TOKEN, userInfoBean.getToken());

            json.put("shareType", shareType);

			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取道具列表
	 */
	public static RestfulEntity getPropList() {
    	// Only the cached credentials are sent, when present.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_PROPLIST.getApiName());
	}

	/**
	 * 使用道具兑换权益
	 */
	public static RestfulEntity useProp(int propId) {
    	// propId is sent as its decimal string.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("propId", String.valueOf(propId));
 		return getRestfulEntity(paramMap, HttpRequest.EXCHANGE_PROP.getApiName());
	}

	/**
	 * 获取艾斯小熊好友列表
	 */
	public static RestfulEntity getFriendList(int pageNum, int pageSize) {
    	// pageNum is sent under the current key.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("current", String.valueOf(pageNum));
        paramMap.put("pageSize", String.valueOf(pageSize));
 		return getRestfulEntity(paramMap, HttpRequest.GET_FRIENDLIST.getApiName());
	}


	/**
	 * 删除好友
	 */
	public static RestfulEntity deleteFriend(int friendUserId) {
    	// friendUserId is sent as a decimal string alongside the cached credentials.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("friendUserId", String.valueOf(friendUserId));
 		return getRestfulEntity(paramMap, HttpRequest.DELETE_FRIEND.getApiName());
	}

	/**
	 * 同意添加好友
	 */
	public static RestfulEntity manageApply(int manageType, int friendId) {
    	// friendId is sent as toUserId and manageType as its decimal string.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("manageType", String.valueOf(manageType));
        paramMap.put("toUserId", String.valueOf(friendId));
 		return getRestfulEntity(paramMap, HttpRequest.MANAGE_APPLY.getApiName());
	}

	/**
	 * 搜索好友
	 */
	public static RestfulEntity search(String key) {
    	// String.valueOf turns a null keyword into the text "null" instead of leaving the key out.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("keyword", String.valueOf(key));
 		return getRestfulEntity(paramMap, HttpRequest.SEARCH_FRIEND.getApiName());
	}

	/**
	 * 申请添加好友
	 */
	public static RestfulEntity applyAddFriend(int userId) {
    	// The target user id is sent as toUserId; the sender is identified by the cached
    	// credentials.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("toUserId", String.valueOf(userId));
 		return getRestfulEntity(paramMap, HttpRequest.ADD_APPLY_FRIEND.getApiName());
	}

	/**
	 * 获取申请添加好友列表
	 */
	public static RestfulEntity getApplyList(int current, int pageSize, int type) {
    	// current, pageSize and type are sent as decimal strings.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("current", String.valueOf(current));
        paramMap.put("pageSize", String.valueOf(pageSize));
        paramMap.put(KEY_TYPE, String.valueOf(type));
 		return getRestfulEntity(paramMap, HttpRequest.GET_APPLY_LIST.getApiName());
	}

	/**
	 * 推荐好友列表
	 */
	public static RestfulEntity recommendFriend() {
    	// Only the cached credentials, when present, are sent.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.RECOMMEND_FRIEND.getApiName());
	}

	/**
	 * 获取别人主页
	 */
	public static RestfulEntity getHome(String ownerUserId) {
    	// ownerUserId is always put, even when null; only the credentials depend on a cached user.
    	Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ownerUserId", ownerUserId);
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_HOME.getApiName());
	}

	/**
	 * 获取过期时间
	 */
	public static RestfulEntity getExpiredTime() {
    	// Only the cached credentials, when present, are sent.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_EXPIREDTIME.getApiName());
	}

	/**
	 * 获取徒弟列表
	 */
	public static RestfulEntity getApprenticeshipList() {
    	// Only the cached credentials, when present, are sent.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_APPRENTICESHIPLIST.getApiName());
	}

	/**
	 * 添加好友
	 */
	public static RestfulEntity addFriend(String invitationCode) {
    	// The invitation code is sent under code, whether or not a user is cached.
    	Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("code", invitationCode);
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.ADD_FRIEND.getApiName());
	}

	/**
	 * 获取别人经验
	 */
	public static RestfulEntity getExpList(String ownerUserId) {
    	// Same shape as getHome with ownerUserId, for the experience list api.
    	Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ownerUserId", ownerUserId);
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_EXP_LIST.getApiName());
	}

	/**
	 * 设置签名熊名
	 */
	public static RestfulEntity setBearName(int goodsId, String name) {
    	// goodsId is sent as defaultGoodsId and name as bearName, independent of the cache.
    	Map<String, String> paramMap = new HashMap<String, String>();
     	paramMap.put("defaultGoodsId", String.valueOf(goodsId));
     	paramMap.put("bearName", name);
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.SET_BEARNAME.getApiName());
	}

	/**
	 * 定时领取经验
	 */
	public static RestfulEntity drawExp(String friendId, String expId) {
    	// friendId is sent under ownerUserId together with expId.
    	Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ownerUserId", friendId);
     	paramMap.put("expId", expId);
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.DRAW_EXP.getApiName());
	}

	/**
	 * 获取兑换列表
	 */
	public static RestfulEntity getExchangeList() {
    	// Only the cached credentials, when present, are sent.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_EXCHANGE.getApiName());
	}

	/**
	 * 获取最新项目动态列表
	 */
	public static RestfulEntity getDynamicList(long userId, int pageNum, int pageSize) {
    	// Owner id and paging are added only inside the cached-user branch, so without a user the
    	// request carries no parameters at all.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
            paramMap.put("ownerUserId", String.valueOf(userId));
            paramMap.put("current", String.valueOf(pageNum));
            paramMap.put("pageSize", String.valueOf(pageSize));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_DYNAMIC.getApiName());
	}

	/**
	 * 获取星力明细列表
	 */
	public static RestfulEntity getStarDetail(int pageNum, int pageSize) {
    	// Paging is also added only when a user is cached.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
            paramMap.put("pageNum", String.valueOf(pageNum));
            paramMap.put("pageSize", String.valueOf(pageSize));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_STAR_DETAIL.getApiName());
	}

	/**
	 * 绑定推送clientId
	 */
	public static RestfulEntity bindClientId(String clientId) {
    	// clientId is sent only when a user is cached, since it is bound to that user.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put("clientId", clientId);
        } 
 		return getRestfulEntity(paramMap, HttpRequest.BIND_CLIENT_ID.getApiName());
	}

	/**
	 * 唤醒熊接口
	 */
	public static RestfulEntity awakeBear(long userId) {
    	// ownerUserId is added only inside the cached-user branch.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put("ownerUserId", String.valueOf(userId));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.AWAKEN_BEAR.getApiName());
	}

	/**
	 * 兑换接口
	 */
	public static RestfulEntity exchange(long exchangeId) {
    	// exchangeId is sent under goodsId, even without a cached user.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        } 
        paramMap.put("goodsId", String.valueOf(exchangeId));
 		return getRestfulEntity(paramMap, HttpRequest.EXCHANGE.getApiName());
	}

	/**
	 * 获取图鉴列表
	 */
	public static RestfulEntity getPokedex(int ownerUserId) {
    	// ownerUserId is added only inside the cached-user branch.
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
            paramMap.put("ownerUserId", String.valueOf(ownerUserId));
        } 
 		return getRestfulEntity(paramMap, HttpRequest.GET_POKE_DEX.getApiName());
	}

	/**
	 * 获取验证码
	 * @param phoneNumber
	 * @param smsType
	 */
	public static RequestVO getMessage(String phoneNumber, int smsType){
		// Returns two strings. request holds the JSON text of only phoneNum and smsType, captured
		// before the base fields are added. signed holds the signature string over that JSON after
		// putBaseJson adds p, v, c and a.
		String signed = "";
		String request = "";
		JSONObject json = new JSONObject();
		try {
			json.put("phoneNum", phoneNumber);
			json.put("smsType", smsType);
			if (!(json instanceof JSONObject)){
				request = json.toString();
			}
			else {
				// The text is produced through the instrumentation helper's toString rather than
				// JSONObject.toString.
				request = NBSJSONObjectInstrumentation.toString(json);
			}
			// putBaseJson changes the same object, so it must run after request was captured or
			// the plain text would include the base fields.
			json = putBaseJson(json);
			signed = SecurityFunctions.getSVRequestString(json);
			return new RequestVO(request, signed);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Reached only after a JSONException; the no-argument RequestVO is what callers get on
		// failure.
		return new RequestVO();
	}

	/**
	 * 学习档案-宣传模式分享宣传画上报接口
	 */
	public static String getRecordShareTimes(int type, int forType) {
		// forType 0 leaves type out; the cached user is dereferenced directly, so a signed-in user
		// is required.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.SHARE_RECORED_2.getApiName());
			json.put("shareType", type);
			if (forType != 0) {
				json.put(KEY_TYPE, forType);
			}
			json.put(KEY_USER_ID, CommCache.getInstance().getUserInfo().getUserId());
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取banner信息
	 */
	public static RestfulEntity getBannerInfo() {
    	Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
 		return getRestfulEntity(paramMap, HttpRequest.GET_BANNER_INFO.getApiName());
	}

	/**
	 * 预约老师
	 */
	public static String getOrderStarTeacher(int teacherId) {
		// Adds a = 1 and a long timestamp itself, as getBaseJson has neither; the cached user is
		// dereferenced directly.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.ORDER_STAR_TEACHER.getApiName());
			UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
			json.put(KEY_USER_ID, userInfoBean.getUserId());
			json.put(KEY_A, 1);
			json.put(KEY_TEACHER_ID , teacherId);
			json.put(KEY_TOKEN, CommCache.getInstance().getUserInfo().getToken());
			json.put(KEY_TIME_STAMP, System.currentTimeMillis());
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}


	/**
	 * 获取融云聊天室信息
	 */
	public static String getRongChatRoomInfo(int periodId,boolean teacherFlag) {
		// userId and periodId are put as strings here, not ints. systemVersion comes from
		// SystemUtil rather than the caller.
		String request = "";

		JSONObject json = getBaseJson();
		try {
			json.put(KEY_FUNCTION_TAG, HttpRequest.GET_RONG_ROOM_INFO.getApiName());
            UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
            if(userInfoBean != null) {
                json.put(KEY_TOKEN, userInfoBean.getToken());
                json.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
            }
            json.put(KEY_PERIOD_ID, String.valueOf(periodId));
            //系统版本号
			json.put("systemVersion", SystemUtil.getSystemVersion());
            //是否是老师
            if(teacherFlag){
				// roleType "1" is sent only for a teacher; for other users the key is absent
				// rather than set to another value.
				json.put(KEY_ROLE_TYPE,"1");
			}
			request = SecurityFunctions.getSVRequestString(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return request;
	}

	/**
	 * 获取首页课程分类列表
	 */
	public static RestfulEntity getIndexCategoryList() {
    	// Only the cached credentials, when present, are sent.
    	Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
 		return getRestfulEntity(paramMap, HttpRequest.GET_INDEX_CATEGORYLIST.getApiName());
	}

	/**
	 * 获取首页班级、公开课、其他课程列表
	 */
	public static RestfulEntity getHomeTips() {
		// Only the cached credentials, when present, are sent.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
 		return getRestfulEntity(paramMap, HttpRequest.GET_INDEX_TIPS.getApiName());
	}

	/**
	 * 获取熊部落微课列表
	 */
	public static RestfulEntity getChildClassList() {
    	// lockedShow is always "1", so the request always asks the server to include locked
    	// entries.
    	Map<String, String> paramMap = new HashMap<>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put("lockedShow", "1");
 		return getRestfulEntity(paramMap, HttpRequest.GET_CHILD_CLASS_LIST.getApiName());
	}

	/**
	 * 获取熊部落微课列表详情
	 * 
	 * @param type
	 * @param start
	 * @param end
	 */
	public static RestfulEntity getChildClassDetails(int type, int start, int end) {
		// start is sent as current and end as pageSize, as decimal strings.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
        paramMap.put(KEY_TYPE, type+"");
        paramMap.put("current", start+"");
        paramMap.put("pageSize", end+"");
 		return getRestfulEntity(paramMap, HttpRequest.GET_CHILD_CLASS_DETAILS.getApiName());
	}

	/**
	 * 获取机构资讯列表
	 */
	public static RestfulEntity getNewsList(String type, int start, int end) {
		// type is passed through as a String; a null type stays null in the map and prints as
		// "null" in the query text.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put(KEY_TYPE, type);
		paramMap.put("current", start+"");
		paramMap.put("pageSize", end+"");

		return getRestfulEntity(paramMap, HttpRequest.GET_NEWS_LIST.getApiName());
	}

	/**
	 * 请求交易数据
	 */
	public static RestfulEntity getTradeList(String type) {
		// The type argument is sent under the status key.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put("status", type);
		return getRestfulEntity(paramMap, HttpRequest.GET_TRADE_LIST.getApiName());
	}

	/**
	 * 资讯浏览量
	 */
	public static RestfulEntity addViewCount(int id) {
		// The id is sent under videoId.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put("videoId", id+"");
		return getRestfulEntity(paramMap, HttpRequest.ADD_VIEW_COUNT.getApiName());
	}

	/**
	 * 获取等级列表
	 */
	public static RestfulEntity getLevelPictures(int pro) {
		// The pro argument is sent under profession.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put("profession", pro+"");
		return getRestfulEntity(paramMap, HttpRequest.GET_LEVEL_PICTURES.getApiName());
	}

	/**
	 * 获取服务器时间
	 */
	public static RestfulEntity getSystemTime() {
    	// Empty parameter map: param is "" and the signed header holds only base fields, plus
    	// userId and token if a user is cached.
    	Map<String, String> paramMap = new HashMap<>();
		return getRestfulEntity(paramMap, HttpRequest.GET_SYSTEM_TIME.getApiName());
	}

	/**
	 * 获取排行榜
	 */
	public static RestfulEntity getRankList() {
		// Only the cached credentials, when present, are sent.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		return getRestfulEntity(paramMap, HttpRequest.GET_RANK_LIST.getApiName());
	}

	/**
	 * 获取体验赠课奖励表
	 */

	public static RestfulEntity getRewardSurvey() {
		// Only the cached credentials, when present, are sent.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		return getRestfulEntity(paramMap, HttpRequest.GET_REWARD_SURVEY.getApiName());
	}

	/**
	 * 获取体验赠课奖励表
	 */
	public static RestfulEntity getRewardsList(int current, int size) {
		// current is sent under page, not current as in the other paged calls.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put("page", current+"");
		paramMap.put("pageSize", size+"");
		return getRestfulEntity(paramMap, HttpRequest.GET_REWARDS_LIST.getApiName());
	}

	/**
	 * 锁定班级
	 */
	public static RestfulEntity lockClass(String classCode) {
		// type is always "5" and the class code goes under code.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
		}
		paramMap.put(KEY_TYPE, String.valueOf(5));
		paramMap.put("code", classCode);
		return getRestfulEntity(paramMap, HttpRequest.LOCK_CLASS.getApiName());
	}

	/**
	 * 更新学习目标
	 */
	public static RestfulEntity getGoal(int days, int stars, int words) {
		// Days, stars and words are sent as decimal strings.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
		}
		paramMap.put("days", days + "");
		paramMap.put("stars", stars + "");
		paramMap.put("words", words + "");
		return getRestfulEntity(paramMap, HttpRequest.GET_GOAL.getApiName());
	}

	/**
	 * 获取OSS Token
	 */
	public static RestfulEntity getUploadSecurityToken(int fileType, String fileName) {
		// Restful form of getSecurityToken, with fileType as a string and fileName as given.
		Map<String, String> paramMap = new HashMap<String, String>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put(KEY_FILE_TYPE, String.valueOf(fileType));
		paramMap.put(KEY_FILE_NAME, fileName);

		return getRestfulEntity(paramMap, HttpRequest.GET_OSS_TOKEN.getApiName());
	}

	/**
	 * 课程轮播
	 */
	public static RestfulEntity getPreList(int lessonId, int type) {
		// No user fields in the map; identity comes only from the base header.
		Map<String, String> paramMap = new HashMap<>();
		paramMap.put(KEY_LESSON_ID, lessonId+"");
		paramMap.put(KEY_TYPE, type+"");
		return getRestfulEntity(paramMap, HttpRequest.GET_PRE_LIST.getApiName());
	}

	/**
	 * 课件增量包
	 */
	public static RestfulEntity getCourseZip(int version, int unitId) {
		// Only the unitId is sent, under the lessonId key; the version argument is not read.
		Map<String, String> paramMap = new HashMap<>();
        paramMap.put(KEY_LESSON_ID, unitId+"");
		return getRestfulEntity(paramMap, HttpRequest.GET_COURSE_ZIP.getApiName());
	}

	/**
	 * 分享海报
	 */
	public static RestfulEntity shareSave(int periodId, int longPagerType, String baseData) {
		// baseData is sent under videoUrl, and String.valueOf turns a null into the text "null".
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
		}
		paramMap.put(KEY_PERIOD_ID, String.valueOf(periodId));
		paramMap.put("videoUrl", String.valueOf(baseData));
		paramMap.put(KEY_TYPE, String.valueOf(longPagerType));
		return getRestfulEntity(paramMap, HttpRequest.SHARE_SAVE.getApiName());
	}

	/**
	 * 获取下一课程
	 */

	public static RestfulEntity getNextLesson(int lessonId) {
		// Only lessonId is sent; identity comes from the base header.
		Map<String, String> paramMap = new HashMap<>();
        paramMap.put(KEY_LESSON_ID, lessonId+"");
		return getRestfulEntity(paramMap, HttpRequest.GET_NEXT_LESSON.getApiName());
	}

	/**
	 * 问题反馈提交
	 */
	public static RestfulEntity feedbackCommit(int type, String text, String picUrls) {
		// picUrls is added only when non-empty; type and text are always put.
		Map<String, String> paramMap = new HashMap<>();
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		if (userInfoBean != null) {
			paramMap.put(KEY_TOKEN, userInfoBean.getToken());
			paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
		}
		paramMap.put("feedbackType", String.valueOf(type));
		paramMap.put("feedbackComment", text);
		if (!TextUtils.isEmpty(picUrls)) {
			paramMap.put("picUrls", picUrls);
		}
		return getRestfulEntity(paramMap, HttpRequest.FEEDBACK.getApiName());
	}
	
	/**
	 * 获取personal课程额外资源
	 */
	public static RestfulEntity getBearResource() {
		// Putting "a" = "1" in the map overwrites the same value already in the base header, so
		// the header content is unchanged.
		Map<String, String> paramMap = new HashMap<>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
        	paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        paramMap.put(KEY_A, "1");
		return getRestfulEntity(paramMap, HttpRequest.GET_BEAR_RESOURCE.getApiName());
	}
	
	/**
	 * 获取班级星数抽奖
	 */
	public static RestfulEntity getLottery(String hist_id) {
		// histId is put first and always, even when null; credentials depend on the cache.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(KEY_HIST_ID, hist_id);
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        
 		return getRestfulEntity(paramMap, HttpRequest.GET_LOTTERY.getApiName());
	}
	
	/**
	 * 获取班级星数信息
	 */
	public static RestfulEntity getUserLotteryInfo() {
		// Only the cached credentials, when present, are sent.
		Map<String, String> paramMap = new HashMap<String, String>();
        UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_TOKEN, userInfoBean.getToken());
            paramMap.put(KEY_USER_ID, String.valueOf(userInfoBean.getUserId()));
        }
        
 		return getRestfulEntity(paramMap, HttpRequest.GET_USER_LOTTERY_INFO.getApiName());
	}
	
	/**
	 * 发送微信订阅消息
	 */
	public static RestfulEntity requestSubscribeMessage(String openId, int msgType, String appId, int scene) {
		// No user fields in the map; openId, msgType, appId and scene come only from the caller.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put(KEY_OPENID, openId);
		paramMap.put(KEY_MSGTYPE, String.valueOf(msgType));
		paramMap.put(KEY_WXAPP_ID, appId);
		paramMap.put(KEY_SCENE, String.valueOf(scene));

		return getRestfulEntity(paramMap, HttpRequest.SEND_WX_SUBSCRIBE.getApiName());
	}
	
	/**
	 * 获取消息通知
	 */
	public static RestfulEntity requestMessageNotice() {
		// Empty parameter map, so only base header fields are signed.
		Map<String, String> paramMap = new HashMap<String, String>();

		return getRestfulEntity(paramMap, HttpRequest.MESSAGE_NITICE.getApiName());
	}
	
	/**
	 * A null configKey leaves the key out, matching the legacy getConfig.
	 */
	public static RestfulEntity getRestfulConfig(String configKey) {
		Map<String, String> paramMap = new HashMap<String, String>();
		if (configKey != null) {
			paramMap.put(KEY_CONFIG_KEY, configKey);
		}

		return getRestfulEntity(paramMap, HttpRequest.GET_RESTFUL_CONFIG.getApiName());
	}

    /**
     * The only caller of getRestfulCRMEntity here, so this request gets p "1" and the CRM
     * signature.
     */
    public static RestfulEntity getExChangeToken(int realPlatform,int originalPlatform) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("realPlatform", String.valueOf(realPlatform));
        paramMap.put("originalPlatform", String.valueOf(originalPlatform));
        return getRestfulCRMEntity(paramMap, HttpRequest.EXCHANGE_TOKEN.getApiName());
    }
    
    /**
	 * 获取班级评价信息接口 学生
	 */
	public static RestfulEntity getClassEvaluate() {
		// Only studentId is sent, set to the cached user's id when present; without a user the map
		// is empty.
		Map<String, String> paramMap = new HashMap<String, String>();

		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
        if(userInfoBean != null) {
            paramMap.put(KEY_STUDENT_ID, String.valueOf(userInfoBean.getUserId()));
        }

		return getRestfulEntity(paramMap, HttpRequest.GET_CLASS_EVALUATE.getApiName());
	}
	
	/**
	 * 获取班级评价列表接口
	 */
	public static RestfulEntity getClassEvaluateList(int periodId) {
		// kpiTarget and kpiRole are both "1". The cached user is dereferenced directly, so a null
		// user throws NullPointerException.
		Map<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put(KEY_PERIOD_ID, String.valueOf(periodId));
		paramMap.put("kpiTarget", String.valueOf(1));
		paramMap.put("kpiRole", String.valueOf(1));
		UserInfoBean userInfoBean = CommCache.getInstance().getUserInfo();
		paramMap.put(KEY_STUDENT_ID, String.valueOf(userInfoBean.getUserId()));
		
		return getRestfulEntity(paramMap, HttpRequest.GET_CLASS_EVALUATE_LIST.getApiName());
	}
	
	/**
	 * 保存班级评价信息接口
	 */
	public static RestfulEntity saveClassEvaluate(SaveCommentBean bean) {
		// Whatever bean.toString() returns becomes the body text. Through getJsonEntity the
		// signature covers only the base header, not this body.
		return getJsonEntity(bean.toString(), HttpRequest.SAVE_CLASS_EVALUATE_LIST.getApiName());
	}
}
