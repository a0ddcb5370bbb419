package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 课时明细页的标题跟随课程类型 (code 3008). A separate class from EventClassDetails, so EventBus
 * hands each to its own subscribers.
 */
public class EventClassDetailsActivity extends SuperBean {

    private int code;
    private boolean success;
    private int tag;
    private String title;

    public EventClassDetailsActivity(int code, boolean success, int tag, String title) {
        this.code = code;
        this.success = success;
        this.tag = tag;
        this.title = title;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
