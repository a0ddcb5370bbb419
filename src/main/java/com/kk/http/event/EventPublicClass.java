package com.kk.http.event;

/**
 * 公开课预约成功 (code 3022). No poster in the tree yet, so it has only the implicit constructor.
 */
public class EventPublicClass extends SuperBean {

    private int code;
    private boolean success;
    /**
     * The booked lesson's row in the public-class list.
     */
    private int index;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getIndex() {
        return index;
    }
}
