// Stand-in for the RongCloud IM SDK (io.rong.imlib, native and not served): one chat message.
package io.rong.imlib.model;

/**
 * obtain sets the target, the body and a send time from the device clock; the sender stays null
 * until it is set.
 */
public class Message {

    private String targetId;
    private String senderUserId;
    private MessageContent content;
    private long sentTime;

    public static Message obtain(String targetId, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.content = content;
        message.sentTime = System.currentTimeMillis();
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getSentTime() {
        return sentTime;
    }
}
