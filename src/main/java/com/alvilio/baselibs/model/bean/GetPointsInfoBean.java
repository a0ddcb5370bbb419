/*
 * Holds a list of per-user point entries, each a user id and a point count, on top of what
 * BaseBean provides. toString prints the list through each entry's own toString.
 */
package com.alvilio.baselibs.model.bean;

import java.util.List;

public class GetPointsInfoBean extends BaseBean{

    private List<PointInfoListBean> pointInfoList;

    public List<PointInfoListBean> getPointInfoList() {
        return pointInfoList;
    }

    public void setPointInfoList(List<PointInfoListBean> pointInfoList) {
        this.pointInfoList = pointInfoList;
    }

    @Override
    public String toString() {
        // Only pointInfoList is printed; nothing from BaseBean is included. An entry with userId 7
        // and point 30 shows as PointInfoListBean{userId=7, point=30}.
        return "GetPointsInfoBean{" +
                "', pointInfoList=" + pointInfoList +
                '}';
    }

    public static class PointInfoListBean {
        public PointInfoListBean(int userId,int point) {
            this.userId =  userId;
            this.point = point;
        }

        /**
         * Leaves userId and point at 0.
         */
        public PointInfoListBean() {
        }

        private int userId;
        private int point;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        @Override
        public String toString() {
            return "PointInfoListBean{" +
                    "userId=" + userId +
                    ", point=" + point +
                    '}';
        }
    }
}
