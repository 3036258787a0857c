/*
 * Holds one XunJian commit: a check id, problem text, an isHiddan code, an attachment string and
 * the check time, each with a plain getter and setter.
 */
package com.yy.yfgl.data.net.model;

import java.util.Date;

public class XunJianCommitRequest {

    private int checkId;
    private String problemContent;
    private int isHiddan;
    private String attachment;
    /**
     * A mutable java.util.Date kept by reference, so later changes to the caller's Date object
     * also show up here.
     */
    private Date checkTime;

    public String getAttachment() {
        return attachment;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public int getCheckId() {
        return checkId;
    }

    public int getIsHiddan() {
        return isHiddan;
    }

    public String getProblemContent() {
        return problemContent;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    public void setIsHiddan(int isHiddan) {
        this.isHiddan = isHiddan;
    }

    public void setProblemContent(String problemContent) {
        this.problemContent = problemContent;
    }
}
