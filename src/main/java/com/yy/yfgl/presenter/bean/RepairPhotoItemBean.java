/*
 * Describes one cell of a repair-photo grid: an image, an add button or a delete marker, chosen by
 * itemType, with either a URL or a resource id and an uploaded flag.
 */
package com.yy.yfgl.presenter.bean;

import com.yy.yfgl.util.HiddanHelper;

public class RepairPhotoItemBean {


    /**
     * Possible values for itemType.
     */
    public final static int type_img = 0;
    public final static int type_btn = 1;
    public final static int type_del = 2;

    private String imgUrl;
    private int imgRes;

    public boolean isUpdated() {
        return isUpdated;
    }

    public void setUpdated(boolean updated) {
        isUpdated = updated;
    }

    /**
     * Starts false and changes only through setUpdated.
     */
    private boolean isUpdated = false;


    /**
     * Defaults to 0, which equals type_img.
     */
    private int itemType = 0;

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Passes imgUrl through HiddanHelper.appendSizeParam on every call and returns that result.
     * The value is not cached and imgUrl is left unchanged.
     */
    public String getImgUrl_brief() {
        return HiddanHelper.appendSizeParam(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
