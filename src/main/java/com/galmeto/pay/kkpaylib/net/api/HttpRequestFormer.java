/*
 * Builds the JSON parameter strings for the payment calls. getJson seeds each object with the
 * platform, app id and source code, and each public builder adds a FuncTag plus its own fields,
 * then returns json.toString() for PayApi to send. Any JSONException is printed and the partly
 * filled object is still returned, so callers never see an exception from here.
 */
package com.galmeto.pay.kkpaylib.net.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.galmeto.pay.kkpaylib.KKPay;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class HttpRequestFormer {

    private static final String KEY_SOURCE_CODE = "c";
    private static final String KEY_PLATFORM = "platform";   //2:Android
    private static final String KEY_VERSION_CODE = "v";
    private static final String KEY_VERSION = "version"; //协议版本号
    private static final String KEY_FUNCTAG = "FuncTag";
    private static final String KEY_USERID = "userId";
    private static final String KEY_LOCALIMEI = "imei";
    private static final String KEY_LOCALMAC = "macaddress";
    private static final String KEY_LOCALIP = "ipaddress";
    /**
     * Not the same as KEY_APP_ID ("a"); getFillMoneyUrl stores vaccode under this key.
     */
    private static final String KEY_APPID = "appId";
    private static final String KEY_PAYMODE = "paymentMode";
    private static final String KEY_REFERRERID = "referrerId";
    private static final String KEY_WAITTIME = "maxWaitTime";
    private static final String KEY_SESSION = "session";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_MI_UID = "uid";
    private static final String KEY_ORDERID = "orderId";
    private static final String KEY_ORDERDESC = "orderDesc";
    private static final String KEY_PAYMONEY = "payMoney";
    private static final String KEY_COUPON_ID = "couponId";
    private static final String KEY_ROOMID = "roomId";
    private static final String KEY_PARAMS = "params";
    private static final String KEY_VACCODE = "vaccode";
    private static final String KEY_CARDCODE = "cardCode";
    private static final String KEY_CARDPWD = "cardPwd";
    private static final String KEY_CARDTYPE = "cardType";
    private static final String KEY_CARDVALUE = "cardValue";
    // 区别不同游戏（如开黑啦）
    // 1为全民直播
    // 2为开黑啦
    // 3为开黑啦中的互娱
    private static final String KEY_APP_ID = "a";

    /**
     * Returns a new object on each call, so builders never share state; the KKPay values are read
     * at call time.
     */
    private static JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            /*
                1: "pc";
                2: "android";
                3: "ios";
                4: "touch"
                5: "h5"
             */
            json.put(KEY_PLATFORM, 2);
            json.put(KEY_APP_ID, KKPay.getAppId());
            json.put(KEY_SOURCE_CODE, KKPay.getSourceCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The FuncTag equals TaskType.GET_PAYMENTS_CONFIG; version 2 is sent alongside the client
     * version code.
     */
    public static String getPaymentConfigs() {
        JSONObject json = getJson();
        try {
            json.put(KEY_VERSION_CODE, KKPay.getVersionCode());
            json.put(KEY_VERSION, 2);
            json.put(KEY_FUNCTAG, 10005072);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * put replaces existing keys, so the fixed values here overwrite the app id, platform and
     * source code seeded by getJson, and platform becomes the string "2" instead of the number 2.
     * money is sent unscaled, unlike in getUnionPayOrder and getFillMoneyUrl.
     */
    public static String getAlipayInfo(int money, String orderId) {
        JSONObject json = getJson();
        try {
            json.put(KEY_PAYMODE, 2);  //9:银联 2:支付宝快捷
            json.put(KEY_USERID, KKPay.getUserId());
            // Matches TaskType.HTTP_ALIPAY_INFO_NEW, sent as a string rather than a number.
            json.put(KEY_FUNCTAG, "10005062");
            json.put(KEY_PAYMONEY, money);   //新接口，单位为kk钱

            json.put(KEY_APP_ID, "20001");  //测试时填写浙江银联指定的参数，非浙江正
            json.put(KEY_PLATFORM, "2");
            json.put(KEY_SOURCE_CODE, 1);  //测试时填写浙江银联指定的参数，非浙江正
            json.put("cpOrderId", orderId);  //CP订单号，与参数orderId等同

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * @param money      金额
     * @param roomId     房间号
     * @param paymode    支付模式（支付宝：4；银联：9；微信：15）
     * @param couponId　测试时暂时不填
     * @return
     */
    public static String getUnionPayOrder(int money, long roomId, int paymode, int couponId) {
        // FuncTag 10005026 equals TaskType.HTTP_GET_UNIONPAY_ORDER, and the token is included
        // alongside the user id.
        JSONObject json = getJson();
        try {
            json.put(KEY_FUNCTAG, 10005026);
            json.put(KEY_USERID, KKPay.getUserId());
            json.put(KEY_TOKEN, KKPay.getToken());
            json.put(KEY_PAYMODE, paymode);
            // Multiplies by 100, so money 6 becomes payMoney 600; int arithmetic wraps for money
            // above 21474836.
            json.put(KEY_PAYMONEY, money * 100);
            // A zero or negative roomId or couponId is left out of the JSON entirely rather than
            // sent as 0.
            if (roomId > 0) {
                json.put(KEY_REFERRERID, roomId);
            }

            if (couponId > 0) {
                json.put(KEY_COUPON_ID, couponId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 获取充值订单信息
     *
     * @return
     */
    public static String getChargeInfo(int money, long roomId, int paymode, int couponId) {
        // paymentMode 22, app id, platform, source code and cpOrderId are fixed values that
        // replace the seeded ones. money is sent unscaled, and the FuncTag matches
        // TaskType.HTTP_CHARGE_INFO.
        JSONObject json = getJson();
        try {
            json.put(KEY_PAYMODE, 22);
            json.put(KEY_USERID, KKPay.getUserId());
            json.put(KEY_FUNCTAG, "10005901");
            json.put(KEY_PAYMONEY, money);   //新接口，单位为kk钱
            json.put(KEY_APP_ID, 20001);  //测试时填写浙江银联指定的参数，非浙江正
            json.put(KEY_PLATFORM, 2);
            json.put(KEY_SOURCE_CODE, 1);  //测试时填写浙江银联指定的参数，非浙江正

                json.put("cpOrderId", "testsfafdsa");  //CP订单号，与参数orderId等同

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 查支付状态
     * FuncTag: 10005903
     * userId
     * token
     * paymentMode:9
     * orderId
     * maxWaitTime:等待最长时间,小于三秒返回
     *
     * @return
     */
    public static String queryOrderUrl(String orderId, long maxWaitTime) {
        JSONObject json = getJson();
        try {
            // FuncTag is sent as the string "10005903", matching TaskType.HTTP_QUERY_ORDER, with
            // paymentMode fixed at 9 and maxWaitTime passed through unchanged.
            json.put(KEY_FUNCTAG, Integer.toString(10005903));
            json.put(KEY_USERID, KKPay.getUserId());
            json.put(KEY_TOKEN, KKPay.getToken());
            json.put(KEY_PAYMODE, 9);
            json.put(KEY_ORDERID, orderId);
            json.put(KEY_WAITTIME, maxWaitTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Returns null for null or empty input, or when UTF-8 encoding throws; otherwise returns the
     * form-encoded string, with spaces as '+'.
     */
    private static String encodeJson(String jsonStr) {
        String paramJson = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                paramJson = URLEncoder.encode(jsonStr, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return paramJson;
    }

    /**
     * 充值
     *
     * @param money
     * @param cardValue
     * @param cardCode
     * @param cardPwd
     * @param cardType
     * @param roomId
     * @param couponId
     * @param vaccode
     * @param orderDesc
     * @return
     */
    public static String getFillMoneyUrl(int money, int cardValue, String cardCode, String cardPwd,
                                         int cardType, long roomId, int couponId, String vaccode, String orderDesc) {
        // FuncTag equals TaskType.HTTP_FILL_MONEY; paymentMode is fixed at 4 and money is scaled
        // by 100 as in getUnionPayOrder.
        JSONObject json = getJson();
        try {
            json.put(KEY_FUNCTAG, 10005017);
            json.put(KEY_USERID, KKPay.getUserId());
            json.put(KEY_TOKEN, KKPay.getToken());

            json.put(KEY_PAYMODE, 4);
            json.put(KEY_PAYMONEY, money * 100);

            // A new time-based order id is generated on every call, so building this request twice
            // normally yields two different order ids.
            json.put(KEY_ORDERID, getOrderId());
            json.put(KEY_CARDVALUE, cardValue);
            // org.json's put removes the key when the value is null, so a null cardCode or cardPwd
            // is simply absent from the JSON.
            json.put(KEY_CARDCODE, cardCode);
            json.put(KEY_CARDPWD, cardPwd);
            json.put(KEY_CARDTYPE, cardType);
            // vaccode and orderDesc are added only when non-empty, and roomId and couponId only
            // when positive.
            if (!TextUtils.isEmpty(vaccode)) {
                json.put(KEY_APPID, vaccode);
            }
            if (!TextUtils.isEmpty(orderDesc)) {
                json.put(KEY_PARAMS, orderDesc);
            }
            if (roomId > 0) {
                json.put(KEY_REFERRERID, roomId);
            }

            if (couponId > 0) {
                json.put(KEY_COUPON_ID, couponId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * 根据当前时间生成订单号
     *
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    private static String getOrderId() {
        // The id is the local date as yyyyMMdd, then the fixed text -191180-, then the millisecond
        // clock divided by 10. Two calls in the same 10 ms window, such as clocks ending ...121
        // and ...129, produce the same id. A new SimpleDateFormat on each call means no formatter
        // instance is shared between threads.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
        long l = System.currentTimeMillis();
        return sdf1.format(l) + "-191180-" + l / 10;
    }
}
