package com.kk.alvilio.model.vo;

/**
 * 评价时可选的一条要求
 * com.alvilio.baselibs.model.vo.GetRequireVO extends this class.
 */
public class GetRequireVO {

    /**
     * An int, so two ids compare by value with == and !=.
     */
    private int requireId;
    private String requirement;
    /**
     * 0 for a plain requirement. A value above 0 names a group whose requirements exclude each
     * other.
     */
    private int type;

    public int getRequireId() {
        return requireId;
    }

    public String getRequirement() {
        return requirement;
    }

    public int getType() {
        return type;
    }
}
