package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 抽中的奖品
 */
public class LotteryBean implements Serializable {

    /**
     * Identifies the prize when the user gives it up.
     */
    private String key;
    private String name;
    private String desc;
    private String picUrl;
    /**
     * "virtual" or "real", as LotteryDialog compares it.
     */
    private String type;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getType() {
        return type;
    }
}
