/*
 * Carries a code and a success flag, both set in the constructor and read back through the two
 * getters.
 */
package com.kk.http.event;

/**
 * 刷新支付页 (code 3006), posted by MyOrderActivity after a payment.
 */
public class EventPayFragmentBean extends SuperBean {

    private int code;
    private boolean success;

    public EventPayFragmentBean(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
