package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 刷新订单列表 (code 3027). No poster in the tree yet, so it has only the implicit constructor.
 */
public class EventOrder extends SuperBean {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
