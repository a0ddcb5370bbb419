/*
 * Carries the client configuration response: a TagCode plus a list of ConfigInfoBean entries, each
 * pairing a configKey with a ConfigValueBean. The value object holds four strings, namely phone,
 * email, working schedule and terms of service, so every key shares the same value shape and a
 * caller picks the entry it needs by configKey.
 */
package com.kk.alvilio.model.bean;

import java.util.List;

/**
 * 获取客户端配置项对应的值
 */

public class GetConfigGsonBean {

    private String TagCode;
    /**
     * Null until set, so check it before iterating; duplicate keys are kept in list order and are
     * never merged.
     */
    private List<ConfigInfoBean> configInfo;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public List<ConfigInfoBean> getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(List<ConfigInfoBean> configInfo) {
        this.configInfo = configInfo;
    }

    public static class ConfigInfoBean {

        private String configKey;
        /**
         * Null until set, even when configKey is present.
         */
        private ConfigValueBean configValue;

        public String getConfigKey() {
            return configKey;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public ConfigValueBean getConfigValue() {
            return configValue;
        }

        public void setConfigValue(ConfigValueBean configValue) {
            this.configValue = configValue;
        }

        /**
         * Any of the four strings that an entry does not fill stays null.
         */
        public static class ConfigValueBean {

            private String Tel;
            private String Email;
            private String workingSchedule;
            private String termsOfService;

            public String getWorkingSchedule() {
                return workingSchedule;
            }

            public void setWorkingSchedule(String workingSchedule) {
                this.workingSchedule = workingSchedule;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public String getEmail() {
                return Email;
            }

            public void setEmail(String Email) {
                this.Email = Email;
            }

            public String getTermsOfService() {
                return termsOfService;
            }

            public void setTermsOfService(String termsOfService) {
                this.termsOfService = termsOfService;
            }
        }
    }
}
