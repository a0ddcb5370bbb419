package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 课程单词资源包
 */
public class GetCourseZipBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable because it is passed on as the "getCourseZipBean" Intent extra.
     */
    public static class DataBean implements Serializable {

        private int lessonId;
        /**
         * The package version; it names the cache folder, so a new value makes the app download
         * the package again.
         */
        private int update;
        private String zipUrl;

        public int getLessonId() {
            return lessonId;
        }

        public int getUpdate() {
            return update;
        }

        public String getZipUrl() {
            return zipUrl;
        }
    }
}
