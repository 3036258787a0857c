/*
 * Models a list response: message and status come from BaseResponse, and data holds a list of
 * DataBean entries, each with text fields, a person count, a state code and two long timestamps.
 * Every getter and setter only stores or returns a value, with no checks or copies, so getData
 * hands back the same list object that was last set.
 */
package com.yy.yfgl.data.net.model;

import java.util.List;

public class RoomBookingListResp extends BaseResponse {

    /**
     * Stays null until setData is called, so callers must check for null as well as for an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * These four overrides read and write the message and status fields inherited from
     * BaseResponse directly, adding no behaviour of their own.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One entry in the data list; fields that are never set keep Java defaults, null for strings
     * and 0 for numbers.
     */
    public static class DataBean {
        private String id;
        private String area;
        private String address;
        /**
         * A plain int, so an unset count reads as 0, which looks the same as a real count of zero.
         */
        private int persons;
        private String feeScale;
        private String desc;
        /**
         * The state code is a bare int with no constants defined here, so its meaning is set
         * outside this class.
         */
        private int state;
        private String name;
        private String image;
        /**
         * Both timestamps are longs kept exactly as given; no unit or time zone is applied here.
         */
        private long createTime;
        private long lastModifyTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getPersons() {
            return persons;
        }

        public void setPersons(int persons) {
            this.persons = persons;
        }

        public String getFeeScale() {
            return feeScale;
        }

        public void setFeeScale(String feeScale) {
            this.feeScale = feeScale;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getLastModifyTime() {
            return lastModifyTime;
        }

        public void setLastModifyTime(long lastModifyTime) {
            this.lastModifyTime = lastModifyTime;
        }
    }
}
