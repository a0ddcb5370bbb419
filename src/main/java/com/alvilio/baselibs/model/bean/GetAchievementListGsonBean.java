package com.alvilio.baselibs.model.bean;

import com.alvilio.baselibs.model.vo.HonourVO;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 我的荣誉列表 (every honour, earned or not; HonourVO.type tells which)
 */
public class GetAchievementListGsonBean implements Serializable {

    private String code;
    private List<HonourVO> data;

    public String getCode() {
        return code;
    }

    public List<HonourVO> getData() {
        return data;
    }
}
