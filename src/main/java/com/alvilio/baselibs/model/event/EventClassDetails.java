package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 课时明细页切换课程类型 (code 3007). tag is the lesson type the list is reloaded with.
 */
public class EventClassDetails extends SuperBean {

    private int code;
    private boolean success;
    private int tag;
    /**
     * The label of the chosen type, as TypesDialog shows it.
     */
    private String title;

    public EventClassDetails(int code, boolean success, int tag, String title) {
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
}
