/*
 * Holds one room's details in serializable form: id, name, capacity, area, scale number and text,
 * state, address, description, image URI, and creation and last-modified times. Every field is a
 * String or a primitive, which Java serialization handles directly. The accessors only store and
 * return values, so nothing here checks them or keeps related fields in step.
 */
package com.yy.yfgl.presenter.bean;

import java.io.Serializable;

public class RoomInfoBean implements Serializable {

    private String roomId;
    private String name;
    /**
     * Defaults to 0 when never set, and a setter accepts negative numbers as well.
     */
    private int capacity;
    private String area;
    /**
     * Stored apart from scaleStr. Setting one does not update the other.
     */
    private int scale;
    private String scaleStr;
    /**
     * A plain int with default 0. No codes are defined for it in this class.
     */
    private int state;

    private String address;
    private String desc;
    private String imgUri;
    private long createTime;
    /**
     * Not refreshed by any setter here, so it changes only when setLastModifyTime is called.
     */
    private long lastModifyTime;


    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public int getCapacity() {
        return capacity;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUri() {
        return imgUri;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getScale() {
        return scale;
    }

    public String getScaleStr() {
        return scaleStr;
    }

    public int getState() {
        return state;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setScaleStr(String scaleStr) {
        this.scaleStr = scaleStr;
    }

    public void setState(int state) {
        this.state = state;
    }
}
