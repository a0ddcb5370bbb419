package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 微信绑定手机号的返回
 */
public class WechatBindBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The account kept after binding; compared with the cached user's id.
         */
        private int userId;

        public int getUserId() {
            return userId;
        }
    }
}
