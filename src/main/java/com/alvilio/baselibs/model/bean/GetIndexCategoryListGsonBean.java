/*
 * Models the home screen's category reply: a list of categories, each with a name, a type string
 * and two lists, one of content entries and one of advertisements. ContentListBean gives lessons,
 * parent-class videos and news items a single shape, and a lesson entry nests a LessonInfoBean.
 * Every field is private and read through a getter; categoryType is the only one with a setter, so
 * it is the one value that can be changed after the reply is read. The nested beans are
 * Serializable, so a category or an entry can be stored or passed on as a whole.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页分类列表（新课、家长课堂、资讯、广告）
 */
public class GetIndexCategoryListGsonBean extends BaseBean {

    /**
     * An ArrayList, because the home screen inserts its own "test_class" entry into it.
     */
    private ArrayList<CategoryListBean> categoryList;

    /**
     * Returns the held list itself, not a copy, so an entry added through it becomes part of this
     * bean.
     */
    public ArrayList<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    /**
     * One category; contentList and advertiseList have no initial value, so either one is null
     * unless the reply carries it.
     */
    public static class CategoryListBean implements Serializable {

        private String categoryName;
        /**
         * Picks the card the home screen shows, e.g. "advertise" or the local "test_class".
         */
        private String categoryType;
        private List<ContentListBean> contentList;
        private List<AdvertiseListBean> advertiseList;

        public String getCategoryName() {
            return categoryName;
        }

        public String getCategoryType() {
            return categoryType;
        }

        /**
         * Marks a category made on the device with its local type; categories from the server keep
         * the type they arrived with unless this is called.
         */
        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public List<ContentListBean> getContentList() {
            return contentList;
        }

        public List<AdvertiseListBean> getAdvertiseList() {
            return advertiseList;
        }

        /**
         * One entry of any category: a lesson (periodId, lessonInfo ...), a parent-class video
         * (videoId ...) or a news item (informationId ...). Fields of the other kinds stay empty.
         */
        public static class ContentListBean implements Serializable {

            /**
             * Numeric fields the reply leaves out keep Java's default of 0, so a video or news
             * entry reads periodId 0 and beginTime 0.
             */
            private int periodId;
            private long beginTime;
            private int publishType;
            private LessonInfoBean lessonInfo;
            private int videoId;
            private int informationId;
            private String videoName;
            private String videoAddr;
            private String poster;
            private String author;
            private int viewCount;

            public int getPeriodId() {
                return periodId;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public int getPublishType() {
                return publishType;
            }

            public LessonInfoBean getLessonInfo() {
                return lessonInfo;
            }

            public int getVideoId() {
                return videoId;
            }

            public int getInformationId() {
                return informationId;
            }

            public String getVideoName() {
                return videoName;
            }

            public String getVideoAddr() {
                return videoAddr;
            }

            public String getPoster() {
                return poster;
            }

            public String getAuthor() {
                return author;
            }

            public int getViewCount() {
                return viewCount;
            }

            /**
             * Holds the same six fields as PublicLessonListBean.LessonInfoBean, without that
             * class's poster fields.
             */
            public static class LessonInfoBean implements Serializable {

                private String lessonName;
                private String lessonUrl;
                private int lessonType;
                private int internalType;
                /**
                 * 0 in either level means the lesson names no level range.
                 */
                private int minLevel;
                private int maxLevel;

                public String getLessonName() {
                    return lessonName;
                }

                public String getLessonUrl() {
                    return lessonUrl;
                }

                public int getLessonType() {
                    return lessonType;
                }

                public int getInternalType() {
                    return internalType;
                }

                public int getMinLevel() {
                    return minLevel;
                }

                public int getMaxLevel() {
                    return maxLevel;
                }
            }
        }

        /**
         * One advertisement: its title, description, picture and h5Url, all strings that stay null
         * when the reply leaves them out.
         */
        public static class AdvertiseListBean implements Serializable {

            private String advertiseTitle;
            private String advertiseDesc;
            private String picture;
            private String h5Url;

            public String getAdvertiseTitle() {
                return advertiseTitle;
            }

            public String getAdvertiseDesc() {
                return advertiseDesc;
            }

            public String getPicture() {
                return picture;
            }

            public String getH5Url() {
                return h5Url;
            }
        }
    }
}
