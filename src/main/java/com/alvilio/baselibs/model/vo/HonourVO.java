package com.alvilio.baselibs.model.vo;

import java.io.Serializable;

/**
 * 荣誉（成就）
 */
public class HonourVO implements Serializable {

    private int achievementId;
    /**
     * 荣誉名称
     */
    private String key;
    /**
     * 获得条件
     */
    private String condition;
    /**
     * Points the honour gives when claimed.
     */
    private int point;
    /**
     * The picture shown in the dialogs.
     */
    private String twoIcon;
    /**
     * 1 - 可领取; set to 2 once claimed, after which the dialogs offer sharing instead.
     */
    private int type;

    public int getAchievementId() {
        return achievementId;
    }

    public String getKey() {
        return key;
    }

    public String getCondition() {
        return condition;
    }

    public int getPoint() {
        return point;
    }

    public String getTwoIcon() {
        return twoIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
