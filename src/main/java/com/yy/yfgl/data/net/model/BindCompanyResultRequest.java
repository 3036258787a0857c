package com.yy.yfgl.data.net.model;

/**
 * Reply of /appclient/auth/v1/mines/bindenterprise. Callers only check status and message.
 */
public class BindCompanyResultRequest extends BaseResponse {
}
