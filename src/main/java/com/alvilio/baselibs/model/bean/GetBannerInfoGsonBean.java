/*
 * Holds the home-screen reply: a list of banners and a list of featured foreign teachers, each
 * teacher with its own label list. Both element classes are Serializable nested types with getters
 * only, so the lists are used as they come from the parsed reply.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 首页banner和明星外教
 */
public class GetBannerInfoGsonBean extends BaseBean {

    /**
     * Both lists are null when their key is absent; the callers check for that.
     */
    private List<BannerListBean> bannerList;
    private List<TeacherListBean> teacherList;

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public static class BannerListBean implements Serializable {

        private String title;
        private String introduction;
        private String coverUrl;
        /**
         * 2 - 活动页 3 - 视频, as the home screens compare it.
         */
        private int resourceType;
        private String resourceUrl;

        public String getTitle() {
            return title;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        /**
         * Returns 0 when the key was absent, a value that matches neither listed type.
         */
        public int getResourceType() {
            return resourceType;
        }

        public String getResourceUrl() {
            return resourceUrl;
        }
    }

    /**
     * Serializable because StarTeacherFragment receives one through its arguments Bundle.
     */
    public static class TeacherListBean implements Serializable {

        /**
         * A primitive int, so a missing id reads as 0 rather than null.
         */
        private int teacherId;
        private String teacherName;
        private String teacherPic;
        private String teacherIntroduction;
        /**
         * Each label is wrapped in its own object holding only labelName; null when the key is
         * absent.
         */
        private List<LabelListBean> labelList;

        public int getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public String getTeacherIntroduction() {
            return teacherIntroduction;
        }

        public List<LabelListBean> getLabelList() {
            return labelList;
        }

        /**
         * Must stay Serializable too, since serializing a TeacherListBean also writes out its
         * label list.
         */
        public static class LabelListBean implements Serializable {

            private String labelName;

            public String getLabelName() {
                return labelName;
            }
        }
    }
}
