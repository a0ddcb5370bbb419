/*
 * Keeps process-wide payment session state in static fields and opens each payment method's
 * activity by class name. A host calls init with app, source, version, user and token, which also
 * creates the PaymentSetting singleton, and payment code then reads these values through the
 * getters. destroy clears those five values. Every on* method builds the same Intent carrying the
 * room id and amount and starts the activity for a result, so the outcome reaches the caller's
 * onActivityResult under the given requestCode.
 */
package com.galmeto.pay.kkpaylib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galmeto.pay.kkpaylib.bean.PaymentBean;
import com.galmeto.pay.kkpaylib.bean.PaymentConfigsBean;

import java.util.ArrayList;

public class KKPay {
    /**
     * Server selectors for setServer, with SERVER_RELEASE as the default.
     */
    public static final int SERVER_TEST = 1;
    public static final int SERVER_RELEASE = 2;
    public static final int SERVER_QA = 3;
    public static final int SERVER_BETA = 4;
    
    private static int server = SERVER_RELEASE;
    /**
     * These are static, so the debug flag and the server choice are shared by all callers and
     * survive destroy.
     */
    private static boolean debugLog = false;	
    private static int appId;    
    private static int sourceCode;
    private static int versionCode;
    private static long userId;
    private static String token;
    
	public static boolean isDebugLog() {
		return debugLog;
	}

	public static void setDebugLog(boolean debugLog) {
		KKPay.debugLog = debugLog;
	}

	public static int getServer() {
		return server;
	}

	public static void setServer(int server) {
		KKPay.server = server;
	}

    /**
     * There is a single shared list, and getPaymentConfigs returns this same object, so a caller
     * that adds or clears entries changes it for everyone.
     */
    private static ArrayList<PaymentBean> paymentConfigs = new ArrayList<PaymentBean>();

    public static void init(Context ctx, int appId, int sourceCode, int versionCode, long userId, String token) {
        // This runs before the fields are set. PaymentSetting.init throws on a null context and
        // ignores repeat calls, so a second init updates only the session values.
        PaymentSetting.init(ctx);
        KKPay.appId = appId;
        KKPay.sourceCode = sourceCode;
        KKPay.versionCode = versionCode;
        KKPay.userId = userId;
        KKPay.token = token;
    }

    /**
     * Resets only the five session values to 0 or null. The server, debugLog, the config list and
     * the PaymentSetting instance are left as they are.
     */
    public static void destroy() {
        KKPay.appId = 0;
        KKPay.sourceCode = 0;
        KKPay.versionCode = 0;
        KKPay.userId = 0L;
        KKPay.token = null;    	
    }
    
    public static void onUnionPay(Activity activity, int money, long roomId, int requestCode) {
        Intent intent;
		try {
			// Loading the class by name avoids a compile-time link to the payment activity. If it
			// is not packaged, the ClassNotFoundException is caught and its trace printed, nothing
			// starts, and the caller gets no result.
			Class cls = Class.forName("com.galmeto.pay.unionpay.UnionPayActivity");
			intent = new Intent(activity, cls);
	        intent.putExtra(PaymentConst.ROOM_ID, roomId);
	        // The literal "money" key equals PaymentConst.KEY_MONEY and holds an int, while the
	        // room id goes under PaymentConst.ROOM_ID as a long.
	        intent.putExtra("money", money);
	        activity.startActivityForResult(intent, requestCode);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    }

    public static void onPayecosClick(Activity activity, int money, long roomId, int requestCode) {
        Intent intent;
		try {
			Class cls = Class.forName("com.galmeto.pay.payeco.PayecoActivity");
			intent = new Intent(activity, cls);
	        intent.putExtra(PaymentConst.ROOM_ID, roomId);
	        intent.putExtra("money", money);
	        activity.startActivityForResult(intent, requestCode);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    }

    public static void onWeChat(Activity activity, int money, long roomId, int requestCode) {
        Intent intent;
		try {
			// Unlike the others, this class lies outside the com.galmeto.pay packages.
			Class cls = Class.forName("com.galmeto.meshow.wxapi.WXPayEntryActivity");
			intent = new Intent(activity, cls);
	        intent.putExtra(PaymentConst.ROOM_ID, roomId);
	        intent.putExtra("money", money);
	        activity.startActivityForResult(intent, requestCode);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    }

    public static void onShenzhoufu(Activity activity, int money, long roomId, int requestCode) {
        Intent intent;
		try {
			Class cls = Class.forName("com.galmeto.pay.mobilecard.MobileCardPayActivity");
			intent = new Intent(activity, cls);
	        intent.putExtra(PaymentConst.ROOM_ID, roomId);
	        intent.putExtra("money", money);
	        activity.startActivityForResult(intent, requestCode);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    }    

    public static void onAlipayClick(Activity activity, int money, long roomId, int requestCode) {
        Intent intent;
		try {
			Class cls = Class.forName("com.galmeto.pay.alipay.AlipayActivity");
			intent = new Intent(activity, cls);
	        intent.putExtra(PaymentConst.ROOM_ID, roomId);
	        intent.putExtra("money", money);
	        activity.startActivityForResult(intent, requestCode);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    }
    
    
    public static void onChinaUnicom(Activity activity, int money, long roomId, int requestCode) {    	
        Intent intent;
		try {
			Class cls = Class.forName("com.galmeto.pay.kkpaylib.payments.unicom.UnicomPayActivity");
			intent = new Intent(activity, cls);
	        intent.putExtra(PaymentConst.ROOM_ID, roomId);
	        intent.putExtra("money", money);
			activity.startActivityForResult(intent, requestCode);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}    	
    }
    
    public static void onQQWallet(Activity activity, int money, long roomId, int requestCode) {    	
        Intent intent;
		try {
			Class cls = Class.forName("com.galmeto.pay.qqwallet.QQpayActivity");
			intent = new Intent(activity, cls);
	        intent.putExtra(PaymentConst.ROOM_ID, roomId);
	        intent.putExtra("money", money);
			activity.startActivityForResult(intent, requestCode);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
    	
    }    
    
    public static int getAppId() {
        return appId;
    }

    public static int getSourceCode() {
        return sourceCode;
    }
    
    public static int getVersionCode() {
        return versionCode;
    }

    public static long getUserId() {
        return userId;
    }

    public static String getToken() {
        return token;
    }    

    public static ArrayList<PaymentBean> getPaymentConfigs() {
        return paymentConfigs;
    }
    
    /**
     * Callback pair for fetching payment configs: success hands over the parsed bean, and failure
     * hands over the error and the HTTP status code.
     */
    public static interface GetPaymentConfigsListener {
        public void onHttpSuccess(PaymentConfigsBean paymentConfigs);

        public void onHttpFailure(Throwable error, int statusCode);
    }    
}
