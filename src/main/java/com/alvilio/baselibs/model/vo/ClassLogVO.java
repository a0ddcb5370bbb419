/*
 * Gathers a class lesson's log for writing out: context info names the lesson and the people in
 * it, system info names the device and versions, and logs holds the lines. All three parts start
 * null and are set one by one through the setters before the object is written. A part that is
 * never set stays null, and fastjson by default leaves it out of the written text.
 */
package com.alvilio.baselibs.model.vo;

import java.util.List;

/**
 * 班课的日志, written to a file with fastjson. fastjson reads the values through the getters, so
 * every field keeps one.
 */
public class ClassLogVO {

    private ContextInfoBean contextInfo;
    private SystemInfoBean systemInfo;
    /**
     * The log lines in order. The setter stores the list as given rather than a copy, so later
     * changes the caller makes to it show up when the log is written.
     */
    private List<String> logs;

    public ContextInfoBean getContextInfo() {
        return contextInfo;
    }

    public void setContextInfo(ContextInfoBean contextInfo) {
        this.contextInfo = contextInfo;
    }

    public SystemInfoBean getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(SystemInfoBean systemInfo) {
        this.systemInfo = systemInfo;
    }

    public List<String> getLogs() {
        return logs;
    }

    public void setLogs(List<String> logs) {
        this.logs = logs;
    }

    /**
     * Who and which lesson the log belongs to.
     */
    public static class ContextInfoBean {

        /**
         * lessonId is held as text rather than a number, so it is written as a JSON string.
         */
        private String lessonId;
        private String teacher;
        private String role;
        private String user;

        public String getLessonId() {
            return lessonId;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public String getTeacher() {
            return teacher;
        }

        public void setTeacher(String teacher) {
            this.teacher = teacher;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }

    /**
     * Describes the device and the app and system versions. Like the context part, each field is
     * read and set only through its getter and setter.
     */
    public static class SystemInfoBean {

        private String device;
        private String appVersion;
        private String systemVersion;

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
