/*
 * A serializable holder for a room booking request with eight string fields, each with a plain
 * getter and setter. Nothing validates the fields, so any of them can be null or empty. Start and
 * end times stay strings in whatever form the caller sets; nothing here parses them or checks
 * their order. No serialVersionUID is declared, so the serialized form depends on the class shape.
 */
package com.yy.yfgl.data.net.model;

import java.io.Serializable;

public class BookingRoomRequest implements Serializable {


    /**
     * desc
     */
    private String desc;
    /**
     * endTime
     */
    private String endTime;
    /**
     * lxr
     */
    private String lxr;
    /**
     * mobile
     */
    private String mobile;
    /**
     * room
     */
    private String room;
    /**
     * roomName
     */
    private String roomName;
    /**
     * startTime
     */
    private String startTime;
    /**
     * unitName
     */
    private String unitName;
    /**
     * desc
     */
    public String getDesc() {
        return desc;
    }
    /**
     * endTime
     */
    public String getEndTime() {
        return endTime;
    }
    /**
     * lxr
     */
    public String getLxr() {
        return lxr;
    }
    /**
     * mobile
     */
    public String getMobile() {
        return mobile;
    }
    /**
     * room
     */
    public String getRoom() {
        return room;
    }
    /**
     * roomName
     */
    public String getRoomName() {
        return roomName;
    }
    /**
     * startTime
     */
    public String getStartTime() {
        return startTime;
    }
    /**
     * unitName
     */
    public String getUnitName() {
        return unitName;
    }

    /**
     * desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }
    /**
     * endTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    /**
     * lxr
     */
    public void setLxr(String lxr) {
        this.lxr = lxr;
    }
    /**
     * mobile
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    /**
     * room
     */
    public void setRoom(String room) {
        // room and roomName are set independently, and nothing keeps the two consistent.
        this.room = room;
    }
    /**
     * roomName
     */
    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
    /**
     * startTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    /**
     * unitName
     */
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
