package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 一对一课的录像信息
 * Serializable, with its nested beans, because it is passed on as the "record_info" Intent extra.
 */
public class RecordInfoGsonBean extends BaseBean {

    private LessonRecordBean lessonRecord;

    public LessonRecordBean getLessonRecord() {
        return lessonRecord;
    }

    public static class LessonRecordBean implements Serializable {

        private int lessonId;
        /**
         * The two sides of the lesson are recorded apart; both are read without a null check, so
         * the server must send both objects.
         */
        private VideoBean studentVideo;
        private VideoBean teacherVideo;

        public int getLessonId() {
            return lessonId;
        }

        public VideoBean getStudentVideo() {
            return studentVideo;
        }

        public VideoBean getTeacherVideo() {
            return teacherVideo;
        }

        public static class VideoBean implements Serializable {

            /**
             * Null or empty while the recording is not ready.
             */
            private String videoUrl;

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
