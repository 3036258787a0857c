/*
 * Pairs a label, held as an Android string-resource id, with its text value, giving one
 * label/value row. It is Serializable so a list of rows can be passed along.
 */
package com.yy.yfgl.presenter.bean;

import java.io.Serializable;

public class CompanyInfoItem  implements Serializable {

    /**
     * String resource id for the label; it is 0 after the no-arg constructor until setLabelStrRes
     * runs.
     */
    private int labelStrRes;
    private String value;

    public CompanyInfoItem() {
    }

    public CompanyInfoItem(int labelStrRes, String value) {
        this.labelStrRes = labelStrRes;
        this.value = value;
    }

    public int getLabelStrRes() {
        return labelStrRes;
    }

    public String getValue() {
        return value;
    }

    public void setLabelStrRes(int labelStrRes) {
        this.labelStrRes = labelStrRes;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
