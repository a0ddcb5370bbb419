/*
 * Wraps a list of GetRequireVO items; the list reference is stored and returned as given and stays
 * null until set.
 */
package com.kk.alvilio.model.vo;

import java.util.List;

public class GetRequireBean {

    List<GetRequireVO> requireVOList;

    public List<GetRequireVO> getRequireVOList() {
        return requireVOList;
    }

    public void setRequireVOList(List<GetRequireVO> requireVOList) {
        this.requireVOList = requireVOList;
    }
}
