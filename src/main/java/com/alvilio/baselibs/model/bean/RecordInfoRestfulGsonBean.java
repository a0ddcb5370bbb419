package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 小班课的录像信息
 * Serializable, with its nested bean, because it is passed on as the "record_info" Intent extra.
 */
public class RecordInfoRestfulGsonBean implements Serializable {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int lessonId;
        /**
         * Null while the recording is not ready.
         */
        private String recordUrl;

        public int getLessonId() {
            return lessonId;
        }

        public String getRecordUrl() {
            return recordUrl;
        }
    }
}
