/*
 * Immutable event for the end of a game: the code and success flag are set once in the constructor
 * and only read.
 */
package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 游戏结束 (code 3013).
 */
public class EventGame extends SuperBean {

    private int code;
    private boolean success;

    public EventGame(int code, boolean success) {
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
