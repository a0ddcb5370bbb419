/*
 * Holds the user's reward history in three levels: data holds dataList, each DataListBean holds
 * rewardDetailVoList, and each detail gives the created text and a description of one reward. Only
 * getters are present, so the lists are read here and never built.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 我的奖励列表
 */
public class GetRewardListGsonBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean implements Serializable {

            private List<RewardDetailVoListBean> rewardDetailVoList;

            public List<RewardDetailVoListBean> getRewardDetailVoList() {
                return rewardDetailVoList;
            }

            public static class RewardDetailVoListBean implements Serializable {

                /**
                 * The date text as the server sends it.
                 */
                private String created;
                /**
                 * The reward's text as the server sends it, kept apart from its date.
                 */
                private String rewardDesc;

                public String getCreated() {
                    return created;
                }

                public String getRewardDesc() {
                    return rewardDesc;
                }
            }
        }
    }
}
