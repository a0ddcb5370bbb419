/*
 * Describes one payment or refund of an order as read-only fields: which child order, the amount,
 * the payment way, a status, and the times of confirmation and refund.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 订单的一笔支付或退款
 */
public class TradeDetailBean implements Serializable {

    private String childOrderId;
    private int amount;
    /**
     * 1 and 2 name the two payment ways of an instalment order.
     */
    private int tradeType;
    private int status;
    /**
     * Both times stay 0 unless a value is set for them.
     */
    private long affirmTime;
    private long refundTime;

    public String getChildOrderId() {
        return childOrderId;
    }

    public int getAmount() {
        return amount;
    }

    public int getTradeType() {
        return tradeType;
    }

    public int getStatus() {
        return status;
    }

    public long getAffirmTime() {
        return affirmTime;
    }

    public long getRefundTime() {
        return refundTime;
    }
}
