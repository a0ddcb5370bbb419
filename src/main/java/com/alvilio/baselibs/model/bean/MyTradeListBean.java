/*
 * Lists the user's gift items, each from an exchange or a prize draw, with name, picture, order
 * time and delivery details. data is an ArrayList of DataBean and code is the reply code; every
 * field is read through a getter only.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @describe 我的礼包（兑换和抽奖得到的实物）
 */
public class MyTradeListBean implements Serializable {

    private String code;
    private ArrayList<DataBean> data;

    public String getCode() {
        return code;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String itemName;
        private String picUrl;
        /**
         * "change" for an exchange, "lottery" for a prize draw.
         */
        private String activityType;
        /**
         * Unlike the delivery strings, this long reads 0, not null, when the reply leaves it out.
         */
        private long orderTime;
        /**
         * Both delivery fields stay null until the item is shipped.
         */
        private String deliveryCompany;
        private String deliveryNum;

        public String getItemName() {
            return itemName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getActivityType() {
            return activityType;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getDeliveryNum() {
            return deliveryNum;
        }
    }
}
