package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 学习中心开宝箱的结果
 */
public class OpenTreasureNewBean implements Serializable {

    /**
     * "00000000" on success; any other code is handed to the view as the failure reason.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
