package com.kk.http.event;

/**
 * 主页面的事件: 3000 退出登录, 3002 打开请假菜单, 3029 进入教室, 3031 切换到回放页.
 */
public class EventMainTo2Bean extends SuperBean {

    private int code;
    private boolean success;
    /**
     * Screen position of the lesson's menu button, so the leave popup can be placed beside it.
     */
    private int x;
    private int y;
    private GetOrderListGsonBean.DataBean dataBean;
    /**
     * The lesson's row in the timetable list.
     */
    private int index;
    private int classId;
    /**
     * true for a group (class) lesson.
     */
    private boolean groupClass;
    private int lessonId;

    public EventMainTo2Bean(int code, boolean success) {
        this.code = code;
        this.success = success;
    }

    public EventMainTo2Bean(int code, boolean success, int x, int y, GetOrderListGsonBean.DataBean dataBean, int index, int classId, boolean groupClass) {
        this.code = code;
        this.success = success;
        this.x = x;
        this.y = y;
        this.dataBean = dataBean;
        this.index = index;
        this.classId = classId;
        this.groupClass = groupClass;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getLessonId() {
        return lessonId;
    }

    public GetOrderListGsonBean.DataBean getDataBean() {
        return dataBean;
    }

    public int getIndex() {
        return index;
    }

    public int getClassId() {
        return classId;
    }

    public boolean isGroupClass() {
        return groupClass;
    }
}
