/*
 * Holds one teacher evaluation of a student in two plain value holders: the outer bean pairs a
 * result code with a nested DataBean, and DataBean carries the evaluation's text fields, numeric
 * scores and ids. Nothing is computed, and every member is a field with a getter and setter, so
 * callers reach the evaluation through getData() and then the DataBean getters.
 */
package com.alvilio.baselibs.model.bean;

/**
 * 老师对学生评价
 */

public class TeacherCommentBean {

    /**
     * data : 评价详情，见 DataBean
     * code : 0
     */

    private String code;
    /**
     * Starts as an empty DataBean rather than null, so getData() returns an object whose String
     * fields are null and int fields 0 until something fills it; only setData(null) can make it
     * null.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole nested object, dropping the default instance made at construction; any
     * value passed, null included, is stored as is.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * code is kept as a String, so the sample value 0 in the field comment is the text "0"; test
     * it with equals rather than a numeric comparison.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Static nested class, so it can be created without an outer TeacherCommentBean; its field
     * names match the keys in the sample comment below, one field per key.
     */
    public static class DataBean {
        /**
         * cnLessonContent : 测试n 课程内容
         * cnName :
         * cnOther : 发卡色牌2  意见
         * cnOtherSuggestion : 发卡色牌3  建议
         * cnPerfermence : 测试4  点评
         * concertration : 2   专注度
         * enLessonContent : 朗读1
         * enOther : 重复1
         * enOtherSuggestion : 重复2
         * enPerfermence : 朗读2
         * expressiveDesire : 3 表达意愿
         * hasMaterial : 1
         * lessonId : 6
         * listeningComprehension : 3
         * prPoint : 3
         * pronunciation : 5
         * rePoint : 2
         * studentId : 566
         * studentName :
         * teacherName :
         * attendance : 2     出勤
         */

        private String cnLessonContent;
        private String cnName;
        /**
         * The cn and en fields come in matching pairs (LessonContent, Other, OtherSuggestion,
         * Perfermence), each a separate String that stays null until set.
         */
        private String cnOther;
        private String cnOtherSuggestion;
        private String cnPerfermence;
        /**
         * Score fields such as this one are primitive ints, so an unset score reads as 0 and
         * cannot be told apart from a real 0; the sample shows values from 2 to 5.
         */
        private int concertration;
        private String enLessonContent;
        private String enOther;
        private String enOtherSuggestion;
        private String enPerfermence;
        private int expressiveDesire;
        /**
         * hasMaterial is an int, not a boolean, with 1 in the sample, so a reader must compare it
         * as a number.
         */
        private int hasMaterial;
        /**
         * lessonId and studentId are plain int ids, 6 and 566 in the sample; as with the scores,
         * an unset id reads as 0.
         */
        private int lessonId;
        private int listeningComprehension;
        private int prPoint;
        private int pronunciation;
        private int rePoint;
        private int studentId;
        private String studentName;
        private String teacherName;
        private int attendance;

        public String getCnLessonContent() {
            return cnLessonContent;
        }

        public void setCnLessonContent(String cnLessonContent) {
            this.cnLessonContent = cnLessonContent;
        }

        public String getCnName() {
            return cnName;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public String getCnOther() {
            return cnOther;
        }

        public void setCnOther(String cnOther) {
            this.cnOther = cnOther;
        }

        public String getCnOtherSuggestion() {
            return cnOtherSuggestion;
        }

        public void setCnOtherSuggestion(String cnOtherSuggestion) {
            this.cnOtherSuggestion = cnOtherSuggestion;
        }

        public String getCnPerfermence() {
            return cnPerfermence;
        }

        public void setCnPerfermence(String cnPerfermence) {
            this.cnPerfermence = cnPerfermence;
        }

        public int getConcertration() {
            return concertration;
        }

        public void setConcertration(int concertration) {
            this.concertration = concertration;
        }

        public String getEnLessonContent() {
            return enLessonContent;
        }

        public void setEnLessonContent(String enLessonContent) {
            this.enLessonContent = enLessonContent;
        }

        public String getEnOther() {
            return enOther;
        }

        public void setEnOther(String enOther) {
            this.enOther = enOther;
        }

        public String getEnOtherSuggestion() {
            return enOtherSuggestion;
        }

        public void setEnOtherSuggestion(String enOtherSuggestion) {
            this.enOtherSuggestion = enOtherSuggestion;
        }

        public String getEnPerfermence() {
            return enPerfermence;
        }

        public void setEnPerfermence(String enPerfermence) {
            this.enPerfermence = enPerfermence;
        }

        public int getExpressiveDesire() {
            return expressiveDesire;
        }

        public void setExpressiveDesire(int expressiveDesire) {
            this.expressiveDesire = expressiveDesire;
        }

        public int getHasMaterial() {
            return hasMaterial;
        }

        public void setHasMaterial(int hasMaterial) {
            this.hasMaterial = hasMaterial;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public int getListeningComprehension() {
            return listeningComprehension;
        }

        public void setListeningComprehension(int listeningComprehension) {
            this.listeningComprehension = listeningComprehension;
        }

        public int getPrPoint() {
            return prPoint;
        }

        public void setPrPoint(int prPoint) {
            this.prPoint = prPoint;
        }

        public int getPronunciation() {
            return pronunciation;
        }

        public void setPronunciation(int pronunciation) {
            this.pronunciation = pronunciation;
        }

        public int getRePoint() {
            return rePoint;
        }

        public void setRePoint(int rePoint) {
            this.rePoint = rePoint;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getAttendance() {
            return attendance;
        }

        /**
         * As with every setter in DataBean, the value is stored as given, with no range or null
         * check, so any int, negatives included, is accepted.
         */
        public void setAttendance(int attendance) {
            this.attendance = attendance;
        }
    }
}
