package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 购买课时的订单
 */
public class BuyPeriodsListBean implements Serializable {

    private String orderId;
    private String packageName;
    private int packageAmount;
    /**
     * 1 - 全款 2 - 分期. The order screens switch their layout on this value.
     */
    private int payType;
    private int orderType;
    /**
     * Decoded with OrderStatus.valueof.
     */
    private int status;
    /**
     * A Long so that an order without an end time stays null; callers check before formatting.
     */
    private Long endTime;
    private long affirmTime;
    /**
     * When the order was placed (下单时间), shown by the order details.
     */
    private long createTime;
    private String agreementUrl;
    private List<PeriodDetailBean> periodDetail;
    private List<TradeDetailBean> payDetail;

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageAmount() {
        return packageAmount;
    }

    public int getPayType() {
        return payType;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getStatus() {
        return status;
    }

    public Long getEndTime() {
        return endTime;
    }

    public long getAffirmTime() {
        return affirmTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public List<PeriodDetailBean> getPeriodDetail() {
        return periodDetail;
    }

    public List<TradeDetailBean> getPayDetail() {
        return payDetail;
    }

    public static class PeriodDetailBean implements Serializable {

        private String periodName;
        private int periodNum;

        public String getPeriodName() {
            return periodName;
        }

        public int getPeriodNum() {
            return periodNum;
        }
    }
}
