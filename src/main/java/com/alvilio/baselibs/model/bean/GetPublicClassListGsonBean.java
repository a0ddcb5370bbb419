package com.alvilio.baselibs.model.bean;

import java.util.List;

/**
 * @describe 公开课列表
 * The entrance call fills TagCode, publicLessonList and totalCount; the restful call fills code,
 * data and total.
 */
public class GetPublicClassListGsonBean extends BaseBean {

    private List<PublicLessonListBean> publicLessonList;
    private int totalCount;
    private String code;
    private List<DataBean> data;
    private int total;

    public List<PublicLessonListBean> getPublicLessonList() {
        return publicLessonList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Same fields as a PublicLessonListBean.
     */
    public static class DataBean extends PublicLessonListBean {
    }
}
