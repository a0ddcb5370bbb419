/*
 * Immutable event asking the order list to reload: only the code and success flag given to the
 * constructor travel with it.
 */
package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 刷新订单列表 (code 3027), posted by MyOrderActivity after a payment.
 */
public class EventOrder extends SuperBean {

    private int code;
    private boolean success;

    public EventOrder(int code, boolean success) {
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
