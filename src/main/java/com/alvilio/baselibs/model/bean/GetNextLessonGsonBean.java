package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 下一节课的预约结果
 */
public class GetNextLessonGsonBean implements Serializable {

    /**
     * "00000000" or one of the 403010xx codes ClassOverDialog shows its own text for.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
