/*
 * Describes courseware as a tag, a directory string, a single URL, a list of courseware strings
 * and a list of video groups. Each group holds a file name, a status and its own list of
 * URL/status pairs. Every list starts as null, and none of the three classes is Serializable, so
 * unlike GetClassRestfulGsonBean these cannot be written to Java object streams.
 */
package com.alvilio.baselibs.model.bean;

import java.util.List;

public class GetCourseWareNewBean {

    private String TagCode;
    /**
     * coursewareUrlDir and coursewareUrl are stored separately. Nothing here joins them or checks
     * that one lies under the other.
     */
    private String coursewareUrlDir;
    private String coursewareUrl;
    private List<String> coursewareList;
    private List<CommonVideoListBean> commonVideoList;

    public String getCoursewareUrl() {
        return coursewareUrl;
    }

    public void setCoursewareUrl(String coursewareUrl) {
        this.coursewareUrl = coursewareUrl;
    }

    public String getCoursewareUrlDir() {
        return coursewareUrlDir;
    }

    public void setCoursewareUrlDir(String coursewareUrlDir) {
        this.coursewareUrlDir = coursewareUrlDir;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public List<String> getCoursewareList() {
        return coursewareList;
    }

    public void setCoursewareList(List<String> coursewareList) {
        this.coursewareList = coursewareList;
    }

    public List<CommonVideoListBean> getCommonVideoList() {
        return commonVideoList;
    }

    public void setCommonVideoList(List<CommonVideoListBean> commonVideoList) {
        this.commonVideoList = commonVideoList;
    }

    public static class CommonVideoListBean {

        /**
         * videoFileStatus belongs to the group as a whole and is not derived from the statuses
         * held in videoList.
         */
        private int videoFileStatus;
        private String videoFile;
        private List<VideoListBean> videoList;

        public int getVideoFileStatus() {
            return videoFileStatus;
        }

        public void setVideoFileStatus(int videoFileStatus) {
            this.videoFileStatus = videoFileStatus;
        }

        public String getVideoFile() {
            return videoFile;
        }

        public void setVideoFile(String videoFile) {
            this.videoFile = videoFile;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }


        public static class VideoListBean {

            private String videoUrl;
            /**
             * Per-URL status as an int defaulting to 0; this class defines no set of allowed
             * values.
             */
            private int videoStatus;

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getVideoStatus() {
                return videoStatus;
            }

            public void setVideoStatus(int videoStatus) {
                this.videoStatus = videoStatus;
            }
        }
    }
}
