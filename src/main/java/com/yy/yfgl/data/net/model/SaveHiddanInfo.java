/*
 * Holds the fields for saving one hiddan record: who checked it and when, a description, level and
 * sort codes, a before image and a deadline and type for rectifying it. Each field has a plain
 * getter and setter with no checks.
 */
package com.yy.yfgl.data.net.model;

public class SaveHiddanInfo {

    private String checkMan;
    /**
     * Stored as a String, not a date, so whatever text is set passes through unchanged;
     * rectifyDeadline works the same way.
     */
    private String checkTime;
    private String hiddanDescribe;
    /**
     * hiddanLevel, hiddanSort and rectifyType are ints that default to 0 when unset, so 0 cannot
     * be told apart from a missing value.
     */
    private int hiddanLevel;
    private int hiddanSort;
    private String rectifyBeforeImg;
    private String rectifyDeadline;
    private int rectifyType;

    public String getCheckMan() {
        return checkMan;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public String getHiddanDescribe() {
        return hiddanDescribe;
    }

    public int getHiddanLevel() {
        return hiddanLevel;
    }

    public int getHiddanSort() {
        return hiddanSort;
    }

    public String getRectifyBeforeImg() {
        return rectifyBeforeImg;
    }

    public String getRectifyDeadline() {
        return rectifyDeadline;
    }

    public int getRectifyType() {
        return rectifyType;
    }

    public void setCheckMan(String checkMan) {
        this.checkMan = checkMan;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public void setHiddanDescribe(String hiddanDescribe) {
        this.hiddanDescribe = hiddanDescribe;
    }

    public void setHiddanLevel(int hiddanLevel) {
        this.hiddanLevel = hiddanLevel;
    }

    public void setHiddanSort(int hiddanSort) {
        this.hiddanSort = hiddanSort;
    }

    public void setRectifyBeforeImg(String rectifyBeforeImg) {
        this.rectifyBeforeImg = rectifyBeforeImg;
    }

    public void setRectifyDeadline(String rectifyDeadline) {
        this.rectifyDeadline = rectifyDeadline;
    }

    public void setRectifyType(int rectifyType) {
        this.rectifyType = rectifyType;
    }
}
