/*
 * Describes the child classes under a parent class: a TagCode plus ChildClassListBean entries.
 * Each entry has a lock type, an address, an int type code, a name, a poster and the id of a last
 * video. The nested ClassType enum pairs four named kinds with the int codes used by the type
 * field. Everything else is plain getters and setters.
 */
package com.alvilio.baselibs.model.bean;

import java.util.ArrayList;

/**
 * Description 获取父课程的列表
 */

public class GetParentClassGsonBean {


    private String TagCode;
    private ArrayList<ChildClassListBean> childClassList;

    public String getTagCode() {
        return TagCode;
    }

    public void setTagCode(String TagCode) {
        this.TagCode = TagCode;
    }

    public ArrayList<ChildClassListBean> getChildClassList() {
        return childClassList;
    }

    public void setChildClassList(ArrayList<ChildClassListBean> childClassList) {
        this.childClassList = childClassList;
    }


    public static class ChildClassListBean {
        /**
         * Declaration order differs from the codes (4, 5, 3, 2), so ordinal() does not match type;
         * compare an entry's type against getType() instead. For example, a type of 3 matches
         * familyClass. The enum has no reverse lookup from int to constant.
         */
        public enum ClassType {
            cartoon(4),
            interestingHandwork(5),
            familyClass(3),
            sleepStory(2);
            ClassType(int type) {
                this.type = type;
            }

            int type;

            public int getType() {
                return type;
            }

        }

        /**
         * lockType is an unchecked int; no constants for it appear here.
         */
        private int lockType;
        private String codeAddr; //家庭课堂和卡通屋地址
        private int type; //课程视频的类型
        private String name;
        private String poster;
        private int lastVideoId;

        public int getLockType() {
            return lockType;
        }

        public void setLockType(int lockType) {
            this.lockType = lockType;
        }

        public String getCodeAddr() {
            return codeAddr;
        }

        public void setCodeAddr(String codeAddr) {
            this.codeAddr = codeAddr;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPoster() {
            return poster;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public int getLastVideoId() {
            return lastVideoId;
        }

        public void setLastVideoId(int lastVideoId) {
            this.lastVideoId = lastVideoId;
        }
    }
}
