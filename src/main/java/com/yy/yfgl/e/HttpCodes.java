/*
 * Names the HTTP status 401 that BaseCallback routes to its unauthorized handling.
 */
package com.yy.yfgl.e;

/**
 * 网络相关错误码
 */

public class HttpCodes {

    public static final int UNAUTHORIZED_CODE = 401; // 未认证

}
