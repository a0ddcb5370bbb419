/*
 * Base set of UI actions that each pay callback interface extends with its own goPayMethod.
 */
package com.galmeto.pay.kkpaylib.payments.callback;

public interface IPayCommonUiCallBack {
    //前往H5
    public void goH5(String url);
    //前往会员特权
    public void goVipPrivileges();
    //返回上一级别
    public void goBack();
    //获取最新支付列表
    public void getPaymentConfigs();
}
