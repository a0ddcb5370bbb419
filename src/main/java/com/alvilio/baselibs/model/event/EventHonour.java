/*
 * Immutable event sent after an honour is claimed: the constructor fixes the code, the success
 * flag and the claimed achievement's id, which tells a subscriber which honour it concerns.
 */
package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

/**
 * 荣誉已领取 (code 3009), with the achievement that was claimed.
 */
public class EventHonour extends SuperBean {

    private int code;
    private boolean success;
    private int achievementId;

    public EventHonour(int code, boolean success, int achievementId) {
        this.code = code;
        this.success = success;
        this.achievementId = achievementId;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getAchievementId() {
        return achievementId;
    }
}
