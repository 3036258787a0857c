/*
 * A second notice type with the same fields and accessors as NoticeInfo: id, title, summary,
 * display time, content and a read flag that starts false. It does not extend or share a type with
 * NoticeInfo, so converting between them means copying field by field.
 */
package com.yy.yfgl.presenter.bean;

public class NoticeInfo2 {

    private String id;
    private String title;//标题
    private String summary;//摘要
    private String timeStr;//显示时间(发布时间)
    private String detailContent;
    /**
     * Starts false, so new instances are unread until setRead(true).
     */
    private boolean isRead;//false代表未读 true代表已读

    public String getDetailContent() {
        return detailContent;
    }

    public String getId() {
        return id;
    }

    public String getSummary() {
        return summary;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
