package com.kk.http.event;

/**
 * 刷新支付页 (code 3006). No poster in the tree yet, so it has only the implicit constructor.
 */
public class EventPayFragmentBean extends SuperBean {

    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }
}
