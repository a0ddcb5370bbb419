package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 星星明细的一条记录
 * What the stars came from, how many (negative when spent) and when, in milliseconds.
 */
public class StarDetailBean implements Serializable {

    private String title;
    private int point;
    private long created;

    public String getTitle() {
        return title;
    }

    public int getPoint() {
        return point;
    }

    public long getCreated() {
        return created;
    }
}
