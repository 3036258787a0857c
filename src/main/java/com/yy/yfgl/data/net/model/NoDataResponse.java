package com.yy.yfgl.data.net.model;

/**
 * Reply that carries only status and message.
 */
public class NoDataResponse extends BaseResponse {
}
