package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 月报选好了照片 (code 3030), posted by the poster picture picker.
 */
public class EventMonthReportFragment1 extends SuperBean {

    private int code;
    private boolean success;
    /**
     * The picked picture, as a URI string.
     */
    private String path;

    public EventMonthReportFragment1(int code, boolean success, String path) {
        this.code = code;
        this.success = success;
        this.path = path;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getPath() {
        return path;
    }
}
