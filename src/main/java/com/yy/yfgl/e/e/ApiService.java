package com.yy.yfgl.e.e;

import com.yy.yfgl.data.net.model.BaseResponse;
import com.yy.yfgl.data.net.model.ChangePswRequest;
import com.yy.yfgl.data.net.model.DictResp;
import com.yy.yfgl.data.net.model.LoginRequest;
import com.yy.yfgl.data.net.model.LoginResponse;
import com.yy.yfgl.data.net.model.MyCompanyInfoResp;
import com.yy.yfgl.data.net.model.QueryCompanyHiddanListRequest;
import com.yy.yfgl.data.net.model.QueryCompanyListRequest;
import com.yy.yfgl.data.net.model.QueryCompanyListResp;
import com.yy.yfgl.data.net.model.QueryCompanyRiskListRequest;
import com.yy.yfgl.data.net.model.QueryCompanyUserListResp;
import com.yy.yfgl.data.net.model.QueryDayListResp;
import com.yy.yfgl.data.net.model.QueryHiddanCountResponse;
import com.yy.yfgl.data.net.model.QueryHiddanDetailRequest;
import com.yy.yfgl.data.net.model.QueryHiddanDetailResp;
import com.yy.yfgl.data.net.model.QueryHiddanListRequest;
import com.yy.yfgl.data.net.model.QueryHiddanListResp;
import com.yy.yfgl.data.net.model.QueryInfoRequest;
import com.yy.yfgl.data.net.model.QueryInfoResponse;
import com.yy.yfgl.data.net.model.QueryMyScoreResp;
import com.yy.yfgl.data.net.model.QueryRegionListRequest;
import com.yy.yfgl.data.net.model.QueryRegionListResp;
import com.yy.yfgl.data.net.model.QueryRiskDetailRequest;
import com.yy.yfgl.data.net.model.QueryRiskDetailResp;
import com.yy.yfgl.data.net.model.QueryRiskListRequest;
import com.yy.yfgl.data.net.model.QueryRiskListResp;
import com.yy.yfgl.data.net.model.QueryUnreadMsgCountResp;
import com.yy.yfgl.data.net.model.UpdatePushTokenRequest;
import com.yy.yfgl.data.net.model.UploadFileResp2;
import com.yy.yfgl.data.net.model.XunJianCommitRequest;
import com.yy.yfgl.data.net.model.yfgl.HiddanInfo;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 根据实际情况使用@Path, @Query @QueryMap @Field等注解
 */
public interface ApiService {

    //==============================================================================================
    //  User接口
    //==============================================================================================

    /**
     * 登录接口
     *
     * @param body Json Param
     * @return LoginResponse
     */
    @POST("/api/login")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<LoginResponse> login(@Body LoginRequest body);

    /**
     * 更新Token(推送)
     * 上传推送的token到服务器，用于更新
     *
     * @param body Json Param
     * @return BaseResponse
     */
    @POST("/api/updateToken")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<BaseResponse> updatePushToken(@Body UpdatePushTokenRequest body);

    /**
     * Logout
     *
     * @return BaseResponse
     */
    @POST("/api/logout")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<BaseResponse> logout();

    /**
     * 查询数据字典
     *
     * @param dictCode 数据字典码
     * @return DictResp
     */
    @GET("/api/queryDict")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<DictResp> queryDict(@Query("dictCode") String dictCode);

    //==============================================================================================
    //  地区管理
    //==============================================================================================

    /**
     * @param body Json Param
     * @return QueryRegionListResp
     */
    @POST("/api/queryRegionByPid")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryRegionListResp> queryRegionByPid(@Body QueryRegionListRequest body);


    //==============================================================================================
    //  企业
    //==============================================================================================

    /**
     * 查询企业列表
     *
     * @param body Json Param
     * @return QueryCompanyListResp
     */
    @POST("/api/queryCompanyList")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryCompanyListResp> queryCompanyList(@Body QueryCompanyListRequest body);

    //==============================================================================================
    //  隐患查询
    //==============================================================================================

    /**
     * 查询隐患数量
     *
     * @param companyId 公司id
     */
    @GET("/api/queryHiddanCount")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryHiddanCountResponse> queryHiddanCount(@Query("companyId") Integer companyId);

    /**
     * 隐患列表查询
     *
     * @param body Json param
     */
    @POST("/api/queryHiddanList")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryHiddanListResp> queryHiddanList(@Body QueryHiddanListRequest body);

    /**
     * 按企业查询隐患列表
     *
     * @param body Json param
     */
    @POST("/api/queryHiddanList")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryHiddanListResp> queryCompanyHiddanList(@Body QueryCompanyHiddanListRequest body);

    /**
     * 隐患详情查询
     *
     * @param body Json param
     */
    @POST("/api/queryHiddanInfo")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryHiddanDetailResp> queryHiddanInfo(@Body QueryHiddanDetailRequest body);

    /**
     * 查询公司用户
     */
    @GET("/api/queryCompanyUser")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryCompanyUserListResp> queryCompanyUser(@Query("companyId") Integer companyId);

    //==============================================================================================
    //  上传文件
    //==============================================================================================

    /**
     * 上传文件
     */
    @Multipart
    @POST("/api/upload")
    Call<UploadFileResp2> uploadFile(@Part MultipartBody.Part file);


    //==============================================================================================
    //  隐患
    //==============================================================================================

    /**
     * 创建隐患上报
     *
     * @param body 隐患创建信息
     * @return BaseResponse
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/api/saveHiddanInfo")
    Call<BaseResponse> saveHiddanInfo(@Body HiddanInfo body);

    /**
     * 隐患接收
     *
     * @param body 请求信息
     * @return BaseResponse
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/api/receiveHiddan")
    Call<BaseResponse> receiveHiddan(@Body HiddanInfo body);

    /**
     * 隐患整改上报
     *
     * @param body 隐患整改信息
     * @return BaseResponse
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/api/rectifyHiddan")
    Call<BaseResponse> rectifyHiddan(@Body HiddanInfo body);

    //==============================================================================================
    //  日巡检
    //==============================================================================================


    /**
     * 巡检列表查询
     *
     * @param body 巡检查询
     * @return QueryDayListResp
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/api/queryDailyCheckList")
    Call<QueryDayListResp> queryDailyCheckList(@Body QueryHiddanListRequest body);

    /**
     * 巡检提交
     *
     * @param body 巡检提交
     * @return BaseResponse
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/api/rectifyDailyCheck")
    Call<BaseResponse> rectifyDailyCheck(@Body XunJianCommitRequest body);

    /**
     * 巡检详情
     *
     * @param body 巡检查询信息
     * @return QueryInfoResponse
     */
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    @POST("/api/queryDailyCheckInfo")
    Call<QueryInfoResponse> queryDailyCheckInfo(@Body QueryInfoRequest body);

    //==============================================================================================
    // 消息
    //==============================================================================================

    /**
     * 查询未读消息数
     *
     * @return QueryUnreadMsgCountResp
     */
    @GET("/api/queryUnreadMessageCount")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryUnreadMsgCountResp> queryUnreadMessageCount();

    /**
     * 读消息
     *
     * @return BaseResponse
     */
    @GET("/api/readMessage")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<BaseResponse> readMessage(@Query("messageId") Integer messageId);

    //==============================================================================================
    // 我的
    //==============================================================================================

    /**
     * 修改密码
     *
     * @return BaseResponse
     */
    @POST("/api/changePwd")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<BaseResponse> changePassword(@Body ChangePswRequest body);

    /**
     * 查询综合评分
     *
     * @return QueryMyScoreResp
     */
    @POST("/api/queryMyScore")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryMyScoreResp> queryMyScore();

    /**
     * 查询公司信息
     *
     * @return 公司信息
     */
    @POST("/api/queryMyCompany")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<MyCompanyInfoResp> queryMyCompany();

    //==============================================================================================
    // 风险点
    //==============================================================================================

    /**
     * 查询风险点列表
     *
     * @return QueryRiskListResp
     */
    @POST("/api/queryRiskList")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryRiskListResp> queryRiskList(@Body QueryRiskListRequest body);

    /**
     * 查询带企业信息的风险点
     *
     * @return QueryRiskListResp
     */
    @POST("/api/queryRiskList")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryRiskListResp> queryCompanyRiskList(@Body QueryCompanyRiskListRequest body);

    /**
     * 查询风险点详情
     *
     * @return QueryRiskDetailResp
     */
    @POST("/api/queryRiskInfo")
    @Headers({"Content-Type: application/json; charset=UTF-8"})
    Call<QueryRiskDetailResp> queryRiskInfo(@Body QueryRiskDetailRequest body);

}
