/*
 * Integer task ids. Several equal the FuncTag values HttpRequestFormer sends, such as 10005017 for
 * filling money and 10005903 for order queries, while PAY_SUCCESS, PAY_FAILED and
 * QQWALLET_PAY_FAIL are outcome ids that class never sends.
 */
package com.galmeto.pay.kkpaylib.net.api;

public class TaskType {


    /* 充值 */
    public static final int HTTP_FILL_MONEY = 10005017; //充值

    public static final int HTTP_REFRESH_MONEY = 10005030;//刷新金额

    /*获取支付方式列表 */
    public static final int GET_PAYMENTS_CONFIG = 10005072;

    /* 获取支付宝支付信息 */
    public static final int HTTP_ALIPAY_INFO_OLD = 10005028;

    /* 获取支付宝支付信息 */
    public static final int HTTP_ALIPAY_INFO_NEW = 10005062;

    public static final int HTTP_CHARGE_INFO = 10005901;

    /* 计费成功 */
    public static final int PAY_SUCCESS = 100001;

    /* 计费失败 */
    public static final int PAY_FAILED = 100002;

    public static final int HTTP_GET_UNIONPAY_ORDER = 10005026;//获取银联订单

    public static final int HTTP_QUERY_UNIONPAY_MONEY = 10005027;//查询银联金额

    public static final int HTTP_QUERY_ORDER  =  10005903;//查询订单状态

    public static final int QQWALLET_PAY_FAIL = 10101; //QQ钱包支付失败

}
