package com.yy.yfgl.data.net.model;

/**
 * Reply of /api/queryRegionByPid. Only status is read; CompanyHelper caches the whole body as JSON.
 */
public class QueryRegionListResp extends BaseResponse {
}
