/*
 * Holds one experience entry: a name, a long id, an int type, a long restTime, an int lost, an int
 * totalExp and an int state. Named int constants give values for type and state.
 */
package com.alvilio.baselibs.model.bean;

public class GrowthExpBean {

    /**
     * 累积登陆
     */
    public static final int TYPE_LOGIN = 0;
    /**
     * 完成预习
     */
    public static final int TYPE_COMPLETE_PREPARATION = 1;
    /**
     * 完成复习
     */
    public static final int TYPE_COMPLETE_REVIEW = 2;
    /**
     * 完成正课
     */
    public static final int TYPE_COMPLETE_MAIN_CLASS = 3;
    /**
     * 完成副课
     */
    public static final int TYPE_COMPLETE_ACCESSORIAL_CLASS = 4;
    /**
     * 邀请师傅
     */
    public static final int TYPE_MASTER_INVITE = 5;
    /**
     * 师傅完成出师
     */
    public static final int TYPE_MASTER_FINISH_APPRENTICESHIP = 6;
    /**
     * 自己完成出师
     */
    public static final int TYPE_APPRENTICE_FINISH_APPRENTICESHIP = 7;


    /**
     * 可领取
     */
    public static final int STATE_CAN_GET = 0;
    /**
     * 已经领取
     */
    public static final int STATE_HAVE_GOTTEN = 1;
    /**
     * 补到50
     */
    public static final int STATE_NO_50 = 2;
    /**
     * 时间没到
     */
    public static final int STATE_TIME_NOT_ARRIVE = 3;


    private String expName;
    private long expId;
    /**
     * type is a plain int; nothing here restricts it to the TYPE_ constants 0 to 7, so an unknown
     * value is stored and returned unchanged.
     */
    private int type;
    /**
     * restTime is a long, while lost and totalExp are ints; none of them is derived from the
     * others here.
     */
    private long restTime;
    private int lost;
    private int totalExp;
    /**
     * The STATE_ constants 0 to 3 overlap the TYPE_ codes 0 to 3, so a bare number alone does not
     * say which set it belongs to. Like type, state is an unchecked int.
     */
    private int state;

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public long getExpId() {
        return expId;
    }

    public void setExpId(long expId) {
        this.expId = expId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRestTime() {
        return restTime;
    }

    public void setRestTime(long restTime) {
        this.restTime = restTime;
    }

    public int getLost() {
        return lost;
    }

    public void setLost(int lost) {
        this.lost = lost;
    }

    public int getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
