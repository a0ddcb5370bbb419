/*
 * Holds app-wide constants and builds the external storage paths for one app id.
 */
package com.galmeto.pay.kkpaylib;

import android.os.Environment;

import java.io.File;

public class ReleaseConfig {
	public static String APP_SD_PATH;
	/**
	 * These initializers read APP_SD_PATH while it is still unset, so the paths are usable only
	 * after init replaces them.
	 */
	public static String APP_CACHE_PATH = APP_SD_PATH + "cache/";
	public static String APP_APK_CACHE_PATH = APP_CACHE_PATH + "temp.apk";
	
	// 平台类型
	public static final int PLATFORM = 2;

	public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";// 微信支付AppID
	
	public static final String WECHAT_SECRET = "YOUR_WECHAT_SECRET";// 微信支付third_app_key
	
	// 支付协议版本
	public static final int PAYMENT_CONFIG_VERSION = 2;

	
	public static final String QQ_CLIENT_ID = "YOUR_QQ_CLIENT_ID";	
	
	public static void init(int appId)
	{
		// For appId 5 this gives <external storage>/meShow/5/, with cache/ and cache/temp.apk
		// under it. mkdirs creates both folders and returns false without throwing if it cannot.
		APP_SD_PATH = Environment.getExternalStorageDirectory().toString() + "/meShow/" + appId + "/";
		APP_CACHE_PATH = APP_SD_PATH + "cache/";
		APP_APK_CACHE_PATH = APP_CACHE_PATH + "temp.apk"; //apk下载保存路径
		new File(APP_SD_PATH).mkdirs();
		new File(APP_CACHE_PATH).mkdirs();
	}
}
