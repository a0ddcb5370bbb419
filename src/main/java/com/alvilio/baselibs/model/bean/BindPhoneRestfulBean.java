package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 手机号绑定微信的返回
 */
public class BindPhoneRestfulBean implements Serializable {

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
