/*
 * Carries a TagCode and a list of LllustrantionsBearVO items behind getters and setters.
 */
package com.alvilio.baselibs.model.bean;

import com.alvilio.baselibs.model.vo.LllustrantionsBearVO;

import java.util.ArrayList;

/**
 * 等级图鉴是解锁图片列表
 */

public class GetLevelPicturesGsonBean {

    private String TagCode;
    private ArrayList<LllustrantionsBearVO> LevelPictureList;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty one and stored in the field,
     * so items added to the result stay in the bean.
     */
    public ArrayList<LllustrantionsBearVO> getLevelPictureList() {
        if (LevelPictureList == null) {
            LevelPictureList = new ArrayList<>();
        }
        return LevelPictureList;
    }

    public void setLevelPictureList(ArrayList<LllustrantionsBearVO> LevelPictureList) {
        this.LevelPictureList = LevelPictureList;
    }

}
