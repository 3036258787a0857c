/*
 * One booking order: id, start and end time strings, order number, integer status, handling text,
 * room name, a list of info lines and an action type, all set through plain setters without
 * checks. Status values come from the TYPE_* constants. This class is not Serializable, unlike
 * ComplainInfoBean.
 */
package com.yy.yfgl.presenter.bean;

import java.util.ArrayList;

public class OrderInfoBean {
    /**
     * Values for statue. The default 0 matches none of them, so an unset order has no listed
     * status. ComplainInfoBean uses 3 for handled and 9 for cancelled, so status codes from the
     * two classes must not be mixed.
     */
    public static final int TYPE_WAIT = 1;
    public static final int TYPE_Confirm = 2;
    public static final int TYPE_Cancel = 3;
    public static final int TYPE_CLOSED = 4;

    private String id;
    private String timeStr_start;
    private String timeStr_end;
    private String orderNum;
    private int statue;
    private String handleTypeStr;
    private String roomName;
    /**
     * Null until setOrderInfos runs, so callers must check for null before iterating. The getter
     * returns the same list object, not a copy.
     */
    private ArrayList<String> orderInfos = null;
    /**
     * No constants in this class define the allowed values.
     */
    private int actionType;

    public int getActionType() {
        return actionType;
    }

    public String getHandleTypeStr() {
        return handleTypeStr;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getOrderInfos() {
        return orderInfos;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * Returns the numeric status; compare it with the TYPE_* constants above.
     */
    public int getStatue() {
        return statue;
    }

    public String getTimeStr_end() {
        return timeStr_end;
    }

    public String getTimeStr_start() {
        return timeStr_start;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setHandleTypeStr(String handleTypeStr) {
        this.handleTypeStr = handleTypeStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderInfos(ArrayList<String> orderInfos) {
        this.orderInfos = orderInfos;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public void setTimeStr_end(String timeStr_end) {
        this.timeStr_end = timeStr_end;
    }

    public void setTimeStr_start(String timeStr_start) {
        this.timeStr_start = timeStr_start;
    }
}
