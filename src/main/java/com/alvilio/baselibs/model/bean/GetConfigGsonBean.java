package com.alvilio.baselibs.model.bean;

import java.util.List;

/**
 * @describe 获取客户端配置项（restful）
 * Extends the entrance-style com.kk.alvilio.model.bean.GetConfigGsonBean, so the TagCode and
 * configInfo of that reply are read as well; the restful reply puts its entries under data.
 */
public class GetConfigGsonBean extends com.kk.alvilio.model.bean.GetConfigGsonBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null or empty means no config came back; callers check both.
         */
        private List<ConfigInfoBean> configInfoList;

        public List<ConfigInfoBean> getConfigInfoList() {
            return configInfoList;
        }

        public static class ConfigInfoBean {

            private String configKey;
            /**
             * A JSON text in a string, e.g. the array of "shareConfig" or "treasureText"; callers
             * cast it to String and parse it again.
             */
            private String configValue;

            public String getConfigKey() {
                return configKey;
            }

            public String getConfigValue() {
                return configValue;
            }
        }
    }
}
