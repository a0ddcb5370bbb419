package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 学习中心的级别进度
 */
public class LearningCenterInfoBean extends BaseBean {

    private List<LevelInfoListBean> levelInfoList;

    public List<LevelInfoListBean> getLevelInfoList() {
        return levelInfoList;
    }

    public static class LevelInfoListBean implements Serializable {

        private int levelId;
        /**
         * Shown as the level label, e.g. "L1".
         */
        private String levelNum;
        private String levelName;
        /**
         * The order of the level; levels ranked above the user's own cannot be picked.
         */
        private int rank;

        public int getLevelId() {
            return levelId;
        }

        public String getLevelNum() {
            return levelNum;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getRank() {
            return rank;
        }
    }
}
