/*
 * One news item: id, title, display time, image URI, summary and full content, all strings stored
 * without checks. The time is kept as a preformatted string, so nothing here parses or orders
 * items by date. Unlike several sibling beans it is not Serializable.
 */
package com.yy.yfgl.presenter.bean;

public class NewsInfo{

    private String id;
    private String title;//标题
    private String timeStr;//显示时间
    /**
     * Kept as a raw string; nothing here parses it into a Uri or checks its form.
     */
    private String imgUri;
    private String detailContent;
    private String summary;


    public String getDetailContent() {
        return detailContent;
    }

    public String getId() {
        return id;
    }

    public String getImgUri() {
        return imgUri;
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

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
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
