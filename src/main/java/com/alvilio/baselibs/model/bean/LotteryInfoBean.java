/*
 * Holds the prize-draw information: data carries itemAwardList, with one entry per prize giving
 * its name, picture address, a date and two flags for whether it has been shared and acquired.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 抽奖信息与奖品列表
 */
public class LotteryInfoBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ItemAwardListBean> itemAwardList;

        public List<ItemAwardListBean> getItemAwardList() {
            return itemAwardList;
        }

        public static class ItemAwardListBean implements Serializable {

            private String name;
            private String picUrl;
            /**
             * Epoch milliseconds; 0 means no date is shown.
             */
            private long date;
            /**
             * Has no setter, like every field of this bean; it reads false when the reply leaves
             * it out, as any boolean field does.
             */
            private boolean shared;
            /**
             * 是否已领取
             */
            private boolean acquired;

            public String getName() {
                return name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public long getDate() {
                return date;
            }

            public boolean isShared() {
                return shared;
            }

            public boolean isAcquired() {
                return acquired;
            }
        }
    }
}
