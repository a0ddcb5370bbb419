/*
 * Carries a tag string and a list of configuration entries, each pairing a key with a record of
 * three account strings. The list is created empty at construction, so getConfigInfo returns a
 * non-null list until setConfigInfo replaces it, possibly with null.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetConfigGsonBean1 implements Serializable {

    private String TagCode;
    /**
     * getConfigInfo returns this live list, so adding to the result changes the bean.
     * setConfigInfo swaps in the caller's list by reference.
     */
    private List<ConfigInfoBean> configInfo = new ArrayList<>();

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

    /**
     * Pairs one configKey with one ConfigValueBean. Nothing here detects duplicate keys across the
     * list.
     */
    public static class ConfigInfoBean implements Serializable {

        private String configKey;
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
         * None of these classes overrides toString or equals, so printing gives the default
         * class-name@hash form and comparison is by identity.
         */
        public static class ConfigValueBean implements Serializable {
            private String accountNumber;
            private String depositBank;
            private String accountName;

            public String getAccountNumber() {
                return accountNumber;
            }

            public void setAccountNumber(String accountNumber) {
                this.accountNumber = accountNumber;
            }

            public String getDepositBank() {
                return depositBank;
            }

            public void setDepositBank(String depositBank) {
                this.depositBank = depositBank;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }
        }
    }
}
