/*
 * One notice: id, title, summary, display time, detail content and a read flag. isRead defaults to
 * false, so a new instance counts as unread until setRead(true) is called. The boolean is exposed
 * through isRead() and setRead(), and the other accessors plainly store and return strings.
 */
package com.yy.yfgl.presenter.bean;

public class NoticeInfo{
    private String id;
    private String title;//标题
    private String summary;//摘要
    private String timeStr;//显示时间(发布时间)
    private String detailContent;
    /**
     * Defaults to false, so a notice built without calling setRead counts as unread.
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
