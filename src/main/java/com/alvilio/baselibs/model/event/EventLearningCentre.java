/*
 * Immutable event asking the learning centre to refresh: it holds nothing but the code and success
 * flag passed to its constructor.
 */
package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 刷新学习中心 (code 3026).
 */
public class EventLearningCentre extends SuperBean {

    private int code;
    private boolean success;

    public EventLearningCentre(int code, boolean success) {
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
