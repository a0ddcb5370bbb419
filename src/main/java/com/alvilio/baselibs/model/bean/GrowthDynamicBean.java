package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 成长体系的一条动态
 */
public class GrowthDynamicBean implements Serializable {

    private int userId;
    private String nickname;
    private String portrait;
    /**
     * The kind of the news entry; the adapters pick its text by this value.
     */
    private int type;
    private int expCount;
    /**
     * In seconds, not milliseconds: the adapters multiply it by 1000.
     */
    private long time;
    /**
     * Not from the server: the adapter sets it to show the date header above the first entry of
     * each day.
     */
    private boolean showItemViewData;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getType() {
        return type;
    }

    public int getExpCount() {
        return expCount;
    }

    public long getTime() {
        return time;
    }

    public boolean isShowItemViewData() {
        return showItemViewData;
    }

    public void setShowItemViewData(boolean showItemViewData) {
        this.showItemViewData = showItemViewData;
    }
}
