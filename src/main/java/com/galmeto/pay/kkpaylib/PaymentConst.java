/*
 * Shared keys and codes for the payment module: Intent extra names, payment-method ids, download
 * URLs and order status values.
 */
package com.galmeto.pay.kkpaylib;

public class PaymentConst {
	/**
	 * Extra key under which every KKPay launcher passes the room id as a long.
	 */
	public static final String ROOM_ID = "PaymentMethods.roomid";
	
	/**
	 * KKPay uses this same string literally when it puts the int amount extra.
	 */
	public static final String KEY_MONEY = "money";
	
	public static final String KEY_XIUBI = "xiubi";
	
	public static final String KEY_PAYMENT = "payment";
	
	public static final String KEY_PACKAGE = "package";
	
	public static final String KEY_FIRST = "mFirstChargeActivity";
	public static final String KEY_OTHER = "mOtherActivity";
	public static final String KEY_TAG_CODE = "tagCode";
	
	public static final int GET_MONEY_FIRST_FAILED = 119;
	public static final int GET_MONEY_SECOND_FAILED = 120;
	
    /**
     * The payment-method codes are not consecutive, so code that maps them must list each value
     * rather than index an array.
     */
    public static final int PAY_CHINA_MOBILE = 0;// 移动
    public static final int PAY_CHINA_UNICOM = 1;// 联通
    public static final int PAY_CHINA_TELECOM = 2;// 电信
    public static final int PAY_UNICOM_CHARGE = 3;// 联通话费
    public static final int PAY_MOBLIE_CARD = 4;// 移动神州付卡密支付
    public static final int PAY_UNICOM_MOBILE = 9;// 联通手机支付
    public static final int PAY_ALI = 2;// 阿里支付
    
    public static final int PAY_WECHAT = 22;

    public static final int PAY_XIAO_MI = 29;

    public static final int PAY_CHINA_UNION = 8; //--银联
    
    public static final int PAY_ECO = 43;
    
    public static final int PAY_QQWALLET = 39;

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static final String QQ_DOWLOAD_URL = "http://im.qq.com";

    public static final String WECHAT_DOWLOAD_URL = "http://weixin.qq.com/m";

    public static final String KEY_EXCEPTION = "exception";

    public static final String KEY_GRADE = "grade";

	public static int ORDER_STATUS_SUCCESS = 1;
	
	public static int ORDER_STATUS_CANCEL = 2;
	
	public static int ORDER_STATUS_FAILURE = 0;
	
	public static final String ALIPAY_SERVER_URL = "https://msp.alipay.com/x.htm";
}
