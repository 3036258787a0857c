/*
 * An update-check response like CheckUpdateResp, but with an AppVersionInfo payload and int codes
 * in public non-final static fields: 0 for a prompted update and 1 for a forced one.
 */
package com.yy.yfgl.data.net.model;

import com.yy.yfgl.data.net.model.yfgl.AppVersionInfo;

/**
 * 检查升级.
 */
public class CheckUpdateResp2 extends BaseResponse {

    public static int notify_update = 0;// 通知升级.
    public static int force_update = 1;// 强制升级.
    /**
     * data
     */
    private AppVersionInfo data;

    public AppVersionInfo getData() {
        return data;
    }

    public void setData(AppVersionInfo data) {
        this.data = data;
    }

}
