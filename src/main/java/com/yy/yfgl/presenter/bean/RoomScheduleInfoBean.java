package com.yy.yfgl.presenter.bean;

/**
 * One schedule row with public fields and no accessors or checks.
 */
public class RoomScheduleInfoBean {

    public String dataStr;

    public String weekDataStr;

    /**
     * 上午会议室的状态
     */
    public String amState;

    /**
     * 下午会议室的状态
     */
    public String pmState;
}
