/*
 * Holds one chosen requirement text. It starts null until setRequirement is called.
 */
package com.kk.alvilio.model.bean;

/**
 * 评价时选中的一条要求
 * com.alvilio.baselibs.model.bean.RequirementsBean extends this class.
 */
public class RequirementsBean {

    private String requirement;

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }
}
