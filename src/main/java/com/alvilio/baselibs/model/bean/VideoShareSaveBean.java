package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 保存分享的录像
 */
public class VideoShareSaveBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The saved share; it is sent with the share-info request that follows.
         */
        private int histId;

        public int getHistId() {
            return histId;
        }
    }
}
