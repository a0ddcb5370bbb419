/*
 * Carries the reply to a claim for a learning-task reward: a success flag, a code, and in data the
 * kind and amount of the reward granted.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 领取学习任务奖励
 */
public class GetRewardBean implements Serializable {

    private boolean success;
    private String code;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * 1 - 蜂蜜(g), any other value - 星星.
         */
        private int rewardType;
        /**
         * How many units of the kind rewardType names, e.g. grams of honey when rewardType is 1.
         */
        private int rewardCount;

        public int getRewardType() {
            return rewardType;
        }

        public int getRewardCount() {
            return rewardCount;
        }
    }
}
