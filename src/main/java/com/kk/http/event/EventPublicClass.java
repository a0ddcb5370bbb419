package com.kk.http.event;

/**
 * 公开课预约成功 (code 3022), posted by the public-class details screen.
 */
public class EventPublicClass extends SuperBean {

    private int code;
    private boolean success;
    /**
     * The booked lesson's row in the public-class list.
     */
    private int index;

    public EventPublicClass(int code, boolean success, int index) {
        this.code = code;
        this.success = success;
        this.index = index;
    }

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
