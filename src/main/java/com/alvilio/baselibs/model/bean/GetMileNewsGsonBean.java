/*
 * Holds a news result: a TagCode, an int count, and a list of NewsListBean entries, each with an
 * int id, a name, an address string and a poster string. All members are plain getters and setters
 * with no checks.
 */
package com.alvilio.baselibs.model.bean;

import java.util.ArrayList;

/**
 * <p>获取喜讯</p>
 */

public class GetMileNewsGsonBean {

    private String TagCode;
    /**
     * count is set independently of newsList, so it can differ from newsList.size(); nothing here
     * keeps the two in step.
     */
    private int count;
    private ArrayList<NewsListBean> newsList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    /**
     * Returns the field as is, so it is null until a list is set; check it before iterating.
     */
    public ArrayList<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(ArrayList<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public static class NewsListBean {

        private int newsId;
        private String newsName;
        private String newsAddr;
        private String poster;

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getNewsName() {
            return newsName;
        }

        public void setNewsName(String newsName) {
            this.newsName = newsName;
        }

        public String getNewsAddr() {
            return newsAddr;
        }

        public void setNewsAddr(String newsAddr) {
            this.newsAddr = newsAddr;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }
    }
}
