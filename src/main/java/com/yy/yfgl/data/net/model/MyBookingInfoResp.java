/*
 * Holds a booking record returned in a response: the outer class pairs one DataBean with the
 * status and message it inherits from BaseResponse, and DataBean carries the booking's fields as
 * plain values. Every member is a bare getter or setter with no checks or conversion, so whatever
 * is set is what is read back, null included.
 */
package com.yy.yfgl.data.net.model;

public class MyBookingInfoResp extends BaseResponse {
    /**
     * Stays null until setData is called, and getData returns it unchanged, so callers must check
     * for null before reading any booking field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The message and status overrides only read and write the fields inherited from BaseResponse
     * and add no behaviour of their own.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * DataBean is a static nested class, so it can be created without an outer instance. Its
     * object fields start as null and its numeric fields start at zero.
     */
    public static class DataBean {

        /**
         * cancelTime and confirmTime are held as text, while startTime, endTime and orderTime
         * below are long values, so the two groups need different handling when compared or
         * formatted.
         */
        private String cancelTime;

        private String confirmTime;

        private String desc;

        private long endTime;

        private String id;

        private String lxr;

        private String mobile;

        private String orderNum;

        private long orderTime;

        private String room;

        private long startTime;

        /**
         * state is an int, so a record whose state was never set reads 0, which cannot be told
         * apart from an explicitly set 0.
         */
        private int state;

        private String unitName;

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLxr() {
            return lxr;
        }

        public void setLxr(String lxr) {
            this.lxr = lxr;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(long orderTime) {
            this.orderTime = orderTime;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }
    }

}
