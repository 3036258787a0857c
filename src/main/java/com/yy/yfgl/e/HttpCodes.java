package com.yy.yfgl.e;

/**
 * 网络相关错误码
 */

public class HttpCodes {

    /**
     * BaseCallback switches on the literal 401, not on this field.
     */
    public static int UNAUTHORIZED_CODE = 401; // 未认证

}
