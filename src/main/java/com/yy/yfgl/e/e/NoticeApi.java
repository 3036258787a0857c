/*
 * Declares the call that fetches one notice's detail by putting the id into the URL path.
 */
package com.yy.yfgl.e.e;

import com.yy.yfgl.data.net.model.NoticeDetailResp;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface NoticeApi {


    /**
     * encoded=true inserts the id without escaping, so a slash in it would add a path segment.
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @GET("/appclient/open/v1/notices/{id}")
    Call<NoticeDetailResp> getNoticeDetail(@Path(value = "id", encoded = true) String id);
}
