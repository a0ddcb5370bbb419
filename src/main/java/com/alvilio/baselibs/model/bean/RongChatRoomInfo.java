/*
 * Carries the login details for a lesson's chat room: a status code, then the room id, token and
 * user id needed to join it.
 */
package com.alvilio.baselibs.model.bean;

import java.io.Serializable;

/**
 * @describe 课堂聊天室的登录信息
 */
public class RongChatRoomInfo implements Serializable {

    /**
     * "403020002" means the chat room is not open yet.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable too, since serializing the outer object also writes out its data field.
     */
    public static class DataBean implements Serializable {

        private String chatRoomId;
        private String imToken;
        private String imUserId;

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getImToken() {
            return imToken;
        }

        public String getImUserId() {
            return imUserId;
        }
    }
}
