/*
 * Holds a result made of a success flag, a code string and one nested DataBean of int counters, a
 * long and a few strings, all behind plain getters and setters that do no checking. DataBean adds
 * two derived views over its fields. isFullLevel turns the int flag into a boolean, and the
 * canExchangeExp accessors read and write myPoint. Unset ints read 0 and unset strings read null.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

public class GrowthHomeBean implements Serializable {
    private boolean success;
    private String code;
    /**
     * Created eagerly, so getData on a fresh object is never null. setData stores whatever
     * reference it gets, null included, and later getData calls return that.
     */
    private DataBean data = new DataBean();

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable as well because it is a field of the Serializable outer class. Java
     * serialization of the outer object writes this one too, and would throw
     * NotSerializableException if it could not.
     */
    public static class DataBean implements Serializable {
        private int profession;
        private int lastTotalExp;
        private int level;
        private String bearName;
        private int lastWeekStar;
        private int myExp;
        private int lottery;
        private int totalExp;
        private int canExchange;
        private int maxExp;
        private int compensateStar;
        private String lotteryAddr;
        private String picture;
        private int myPoint;
        private int canExchangeExp;
        private int isFullLevel;  //等于1时表示已到最高等级
        /**
         * Held as a long, unlike the int counters beside it, so values beyond the int range fit.
         */
        private long revisionTime;


        /**
         * True only when the stored int is exactly 1. The default 0, and any other value such as 2
         * or -1, gives false. getIsFullLevel still returns the raw int.
         */
        public boolean isFullLevel() {
            return isFullLevel == 1;
        }

        public int getIsFullLevel() {
            return isFullLevel;
        }

        public void setIsFullLevel(int isFullLevel) {
            this.isFullLevel = isFullLevel;
        }

        public int getMyPoint() {
            return myPoint;
        }

        public void setMyPoint(int myPoint) {
            this.myPoint = myPoint;
        }

        public int getProfession() {
            return profession;
        }

        public void setProfession(int profession) {
            this.profession = profession;
        }

        public int getLastTotalExp() {
            return lastTotalExp;
        }

        public void setLastTotalExp(int lastTotalExp) {
            this.lastTotalExp = lastTotalExp;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getBearName() {
            return bearName;
        }

        public void setBearName(String bearName) {
            this.bearName = bearName;
        }

        public int getLastWeekStar() {
            return lastWeekStar;
        }

        public void setLastWeekStar(int lastWeekStar) {
            this.lastWeekStar = lastWeekStar;
        }

        /**
         * Reads myPoint, so after setMyPoint(40) this returns 40.
         */
        public int getCanExchangeExp() {
            return getMyPoint();
        }

        /**
         * Writes into myPoint. setCanExchangeExp(15) followed by getMyPoint() gives 15, and any
         * value set earlier through setMyPoint is overwritten.
         */
        public void setCanExchangeExp(int canExchangeExp) {
            setMyPoint(canExchangeExp);
        }

        public int getMyExp() {
            return myExp;
        }

        public void setMyExp(int myExp) {
            this.myExp = myExp;
        }

        public int getLottery() {
            return lottery;
        }

        public void setLottery(int lottery) {
            this.lottery = lottery;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
        public int getTotalExp() {
            return totalExp;
        }

        public void setTotalExp(int totalExp) {
            this.totalExp = totalExp;
        }

        public int getCanExchange() {
            return canExchange;
        }

        public void setCanExchange(int canExchange) {
            this.canExchange = canExchange;
        }

        public int getMaxExp() {
            return maxExp;
        }

        public void setMaxExp(int maxExp) {
            this.maxExp = maxExp;
        }

        public int getCompensateStar() {
            return compensateStar;
        }

        public void setCompensateStar(int compensateStar) {
            this.compensateStar = compensateStar;
        }

        public String getLotteryAddr() {
            return lotteryAddr;
        }

        public void setLotteryAddr(String lotteryAddr) {
            this.lotteryAddr = lotteryAddr;
        }

        public long getRevisionTime() {
            return revisionTime;
        }

        public void setRevisionTime(long revisionTime) {
            this.revisionTime = revisionTime;
        }
    }
}
