package com.kk.http.event;

/**
 * 支付事件: 3003 支付宝, 3004 微信, 3034 ICPC, 3040 TOKIO (see EventBusConfig); 3005 去订单页.
 */
public class EventPayBean extends SuperBean {

    private int code;
    private boolean success;
    /**
     * The order (or instalment) to pay, and the amount in yuan.
     */
    private String orderId;
    private int money;
    /**
     * true when this pays the second part of an instalment order.
     */
    private boolean toastTag;
    /**
     * The whole order the payment belongs to.
     */
    private String parentOrderId;

    public EventPayBean(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public EventPayBean(int code, boolean success, String orderId, int money, boolean toastTag, String parentOrderId) {
        this.code = code;
        this.success = success;
        this.orderId = orderId;
        this.money = money;
        this.toastTag = toastTag;
        this.parentOrderId = parentOrderId;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getMoney() {
        return money;
    }
}
