/*
 * Holds the details of one public class: begin, end and lesson-date values as longs, period and
 * part ids, publish type, state and lesson state, maxNum and orderNum counters, an order flag, and
 * the teacher's name and portrait. It also carries a channel number and key, a meeting number, a
 * nested lesson info bean, a TagCode and a list of StudentInfoVO. All members are plain getters
 * and setters with no checks or derived values.
 */
package com.alvilio.baselibs.model.bean;

import com.alvilio.baselibs.model.vo.StudentInfoVO;

import java.io.Serializable;
import java.util.List;

/**
 * 公开课详情
 */

public class GetPublicClassDetailsGsonBean implements Serializable {

    /**
     * The three time fields are longs, read and written as given; no unit or time zone is applied
     * here, so callers must agree on one.
     */
    private long beginTime;
    private long endTime;
    private long lessonDate;
    private int periodId;
    private int partId;
    private int publishType;
    private int state;
    /**
     * teacherAbnormalState, teacherPortrait and meetingNumber are typed Object, so they hold
     * whatever value was stored, and callers must test the runtime type before casting. For Java
     * serialization of this Serializable bean, any value stored in them must itself be
     * serializable.
     */
    private Object teacherAbnormalState;
    private int maxNum;
    private int orderNum;
    /**
     * isOrder is a boxed Integer, unlike the other int fields, so it can be null rather than 0.
     * Unboxing it into an int while it is null throws NullPointerException.
     */
    private Integer isOrder;
    private int lessonState;
    private String teacherName;
    private Object teacherPortrait;
    private  int channel;
    private  String channelKey;
    private Object meetingNumber;
    /**
     * lessonInfo reuses the nested LessonInfoBean from PublicLessonListBean, so changes to that
     * class also change what this bean carries.
     */
    private PublicLessonListBean.LessonInfoBean lessonInfo;
    private String TagCode;
    /**
     * studentInfoList is null until set, and the getter returns the stored list itself.
     */
    private List<StudentInfoVO> studentInfoList;

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLessonDate() {
        return lessonDate;
    }

    public void setLessonDate(long lessonDate) {
        this.lessonDate = lessonDate;
    }

    public int getPeriodId() {
        return periodId;
    }

    public void setPeriodId(int periodId) {
        this.periodId = periodId;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getTeacherAbnormalState() {
        return teacherAbnormalState;
    }

    public void setTeacherAbnormalState(Object teacherAbnormalState) {
        this.teacherAbnormalState = teacherAbnormalState;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(Integer isOrder) {
        this.isOrder = isOrder;
    }

    public int getLessonState() {
        return lessonState;
    }

    public void setLessonState(int lessonState) {
        this.lessonState = lessonState;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Object getTeacherPortrait() {
        return teacherPortrait;
    }

    public void setTeacherPortrait(Object teacherPortrait) {
        this.teacherPortrait = teacherPortrait;
    }

    public Object getMeetingNumber() {
        return meetingNumber;
    }

    public void setMeetingNumber(Object meetingNumber) {
        this.meetingNumber = meetingNumber;
    }

    public PublicLessonListBean.LessonInfoBean getLessonInfo() {
        return lessonInfo;
    }

    public void setLessonInfo(PublicLessonListBean.LessonInfoBean lessonInfo) {
        this.lessonInfo = lessonInfo;
    }

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public List<StudentInfoVO> getStudentInfoList() {
        return studentInfoList;
    }

    public void setStudentInfoList(List<StudentInfoVO> studentInfoList) {
        this.studentInfoList = studentInfoList;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getChannelKey() {
        return channelKey;
    }

    public void setChannelKey(String channelKey) {
        this.channelKey = channelKey;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

}
