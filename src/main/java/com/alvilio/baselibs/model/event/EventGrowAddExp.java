/*
 * An event object that carries one experience amount, set in the constructor or later by the
 * setter. toString renders it as EventGrowAddExp{addExp=N}.
 */
package com.alvilio.baselibs.model.event;

import com.kk.http.event.SuperBean;

public class EventGrowAddExp extends SuperBean {

    /**
     * 经验
     */
    private int addExp;

    public EventGrowAddExp(int addExp) {
        this.addExp = addExp;
    }

    public int getAddExp() {
        return addExp;
    }

    public void setAddExp(int addExp) {
        this.addExp = addExp;
    }

    @Override
    public String toString() {
        return "EventGrowAddExp{" +
                "addExp=" + addExp +
                '}';
    }
}
