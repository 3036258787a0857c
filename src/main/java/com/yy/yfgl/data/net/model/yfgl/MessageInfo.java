/*
 * Holds one message: its Integer key, a category string, sender and receiver user ids, send and
 * read times, the text, a related record id and a read marker, each with a plain getter that
 * returns the field and a setter that stores the argument. toString lists all nine fields in
 * declaration order.
 */
package com.yy.yfgl.data.net.model.yfgl;

public class MessageInfo {

    private static final long serialVersionUID = 1L;

    private Integer messageId;
    private String messageSort;//消息分类
    private Integer sendUser;//发送人
    private Long sendTime;//发送时间
    private String messageContent;//消息内容
    /**
     * sendUser and receiveUser are Integer ids, so null means unset and unboxing it throws
     * NullPointerException.
     */
    private Integer receiveUser;//接收人
    private Integer relaId;//关联id
    /**
     * isRead is an Integer rather than a boolean; this class gives no meaning to particular
     * values, and setting it does not touch readTime, so callers keep the two consistent.
     */
    private Integer isRead;//是否已读
    private Long readTime;//阅读时间

    public Integer getIsRead() {
        return isRead;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public String getMessageSort() {
        return messageSort;
    }

    public Long getReadTime() {
        return readTime;
    }

    public Integer getReceiveUser() {
        return receiveUser;
    }

    public Integer getRelaId() {
        return relaId;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public Integer getSendUser() {
        return sendUser;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public void setMessageSort(String messageSort) {
        this.messageSort = messageSort;
    }

    public void setReadTime(Long readTime) {
        this.readTime = readTime;
    }

    public void setReceiveUser(Integer receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setRelaId(Integer relaId) {
        this.relaId = relaId;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUser(Integer sendUser) {
        this.sendUser = sendUser;
    }

    /**
     * Null fields print as the text null, and the prefix reads Message rather than the class name.
     */
    @Override
    public String toString() {
        return "Message{" + "" +
                ", messageId=" + messageId +
                ", messageSort=" + messageSort +
                ", sendUser=" + sendUser +
                ", sendTime=" + sendTime +
                ", messageContent=" + messageContent +
                ", receiveUser=" + receiveUser +
                ", relaId=" + relaId +
                ", isRead=" + isRead +
                ", readTime=" + readTime +
                '}';
    }
}
