/*
 * Wraps one list of GetRequireVO. The field has package access, so code in the same package can
 * bypass the accessors.
 */
package com.alvilio.baselibs.model.vo;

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
