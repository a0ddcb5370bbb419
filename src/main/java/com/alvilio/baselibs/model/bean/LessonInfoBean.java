/*
 * Holds a TagCode, an int myLessonId, an int hasOpen and a list of LessonInfoListBean rows, each
 * with a lesson id, two point values, a name and a rank. Every member is a plain accessor with no
 * checks. The list starts empty, but setLessonInfoList replaces the reference, so after
 * setLessonInfoList(null) the getter returns null.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonInfoBean implements Serializable {
    private String TagCode;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String tagCode) {
        TagCode = tagCode;
    }

    public int getMyLessonId() {
        return myLessonId;
    }

    public void setMyLessonId(int myLessonId) {
        this.myLessonId = myLessonId;
    }

    public List<LessonInfoListBean> getLessonInfoList() {
        return lessonInfoList;
    }

    public void setLessonInfoList(List<LessonInfoListBean> lessonInfoList) {
        this.lessonInfoList = lessonInfoList;
    }

    private int myLessonId;
    private List<LessonInfoListBean> lessonInfoList = new ArrayList<>();

    private int hasOpen;
    public int getHasOpen() {
        return hasOpen;
    }

    public void setHasOpen(int hasOpen) {
        this.hasOpen = hasOpen;
    }

    /**
     * Serializable because instances sit in the outer Serializable object's list. Java
     * serialization writes every list element and throws NotSerializableException for any element
     * that is not serializable.
     */
    public static class LessonInfoListBean implements Serializable {
        private int lessonId;
        private int prPoint;
        private int rePoint;
        private String lessonName;
        private int rank;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getPrPoint() {
            return prPoint;
        }

        public void setPrPoint(int prPoint) {
            this.prPoint = prPoint;
        }

        public int getRePoint() {
            return rePoint;
        }

        public void setRePoint(int rePoint) {
            this.rePoint = rePoint;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }
    }


}
