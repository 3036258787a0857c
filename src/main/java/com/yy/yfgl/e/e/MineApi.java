package com.yy.yfgl.e.e;

import com.yy.yfgl.data.net.model.AppIntroductionResp;
import com.yy.yfgl.data.net.model.BindCompanyResultRequest;
import com.yy.yfgl.data.net.model.BinderEnterpriseRequest;
import com.yy.yfgl.data.net.model.CompanyInfoResp;
import com.yy.yfgl.data.net.model.NoDataResponse;
import com.yy.yfgl.data.net.model.UpdateUserInfoRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 *
 * retrofit interface
 *
 * 根据实际情况使用@Path, @Query @QueryMap @Field等注解
 *
 */
public interface MineApi {

    /**
     * 修改用户信息
     *
     * @param body Json Param
     * @return NoDataResponse
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @PUT("/appclient/auth/v1/mines/updateInfo")
    Call<NoDataResponse> updateUserInfo(@Body UpdateUserInfoRequest body);


    /**
     * 获取关于我们
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @GET("/appclient/auth/v1/mines/appIntroduction")
    Call<AppIntroductionResp> getAppIntroduction();


    /**
     * 获取公司信息
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @GET("/appclient/auth/v1/ents")
    Call<CompanyInfoResp> queryCompanyInfo(@Query("name") String name);


    /**
     * 绑定公司
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/appclient/auth/v1/mines/bindenterprise")
    Call<BindCompanyResultRequest> bindEnterprise(@Body BinderEnterpriseRequest body);


}
