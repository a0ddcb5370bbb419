package com.galmeto.meshow.wxapi.bean;

import com.galmeto.pay.kkpaylib.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * The order WeChat Pay needs, as the charge server returns it. TagCode "0" means the order was
 * created; the other fields go into the PayReq unchanged.
 */
public class WxPayBean extends BaseBean {

    private String appid;
    private String partnerid;
    /**
     * Null when the server made no order; the payment is then reported as failed.
     */
    private String prepayid;
    /**
     * The key is "package", a Java keyword, so the field carries another name.
     */
    @SerializedName("package")
    private String mPackage;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getmPackage() {
        return mPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
