package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 学习中心开宝箱的结果
 */
public class OpenTreasureNewBean implements Serializable {

    /**
     * "00000000" on success; any other code is handed to the view as the failure reason.
     */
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
         * The stars the chest held.
         */
        private int rewardCount;

        public int getRewardCount() {
            return rewardCount;
        }
    }
}
