package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 手机号绑定账号的返回
 */
public class BindBean implements Serializable {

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
         * 1..5, see the END_RESULT_ constants of the bind dialogs. An absent key reads as 0, which
         * no dialog handles.
         */
        private int endResult;

        public int getEndResult() {
            return endResult;
        }
    }
}
