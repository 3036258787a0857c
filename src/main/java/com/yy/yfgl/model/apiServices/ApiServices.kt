/*
 * Declares the Retrofit endpoints the app calls, each path resolved against the base URL of the
 * Retrofit instance that implements it. The first two return an unstarted Call. The rest are
 * suspend functions returning Response, so HTTP error statuses come back as unsuccessful responses
 * and do not throw. The httpGET, httpPOST and other @Url methods take any path from the caller,
 * and the companion object supplies fixed path strings of that shape, some of them built by
 * appending "List" to another path. A few endpoints share one path but use different request or
 * result types.
 */
package com.yy.yfgl.model.apiServices

import com.yy.yfgl.data.net.model.BaseResponse
import com.yy.yfgl.data.net.model.DictResp
import com.yy.yfgl.data.net.model.EduGetDownloadUrl
import com.yy.yfgl.data.net.model.EduRequest
import com.yy.yfgl.data.net.model.EduResponse
import com.yy.yfgl.data.net.model.QueryCompanyHiddanListRequest
import com.yy.yfgl.data.net.model.QueryCompanyUserListResp
import com.yy.yfgl.data.net.model.QueryHiddanListRequest
import com.yy.yfgl.data.net.model.QueryHiddanListResp
import com.yy.yfgl.data.net.model.QueryKnowledgeListRequest
import com.yy.yfgl.data.net.model.QueryKnowledgeListResp
import com.yy.yfgl.data.net.model.QueryPushMsgListRequest
import com.yy.yfgl.data.net.model.QueryPushMsgListResp
import com.yy.yfgl.presenter.bean.BaseDataBean
import com.yy.yfgl.presenter.bean.KnowlegeHtml
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.yfgl.presenter.bean.SplashBean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 功能：API业务请求接口类
 *
 */

interface ApiServices {

    /**
     * Nothing is sent until the caller runs execute or enqueue on the returned Call. The leading
     * slash resolves the path from the host root of the base URL and drops any path segment the
     * base URL has.
     */
    @GET("/api/download")
    fun downloadPhotoFile(@Query("attId") attId:String): Call<ResponseBody>

    //启动页面
    @POST("/api/getsplashPhoto")
    fun checkSplashUpdate():Call<SplashBean>

    /**
     * 功能：基础示例
     * 接口GET调用
     * 返回结果为BaseDataBean<T>中指定的类型
     */
    @GET
    suspend fun httpGET(@Url httpURL: String): Response<BaseDataBean<Any>>

    /**
     * 功能：基础示例
     * 接口GET调用
     * 使用限制：使用自定的Body实体，返回结果为BaseDataBean<T>中指定的类型
     * A GET cannot carry a body (Retrofit and OkHttp refuse it), so the body goes out by POST.
     */
    @POST
    suspend fun httpGET(@Url httpURL: String, @Body bean: RequestBody): Response<BaseDataBean<Any>>

    /**
     * 功能：基础示例
     * 接口GET调用，以map方式传参
     * 返回结果为BaseDataBean<T>中指定的类型
     */
    @GET
    suspend fun httpGET(@Url httpURL: String, @QueryMap map: Map<String, String>): Response<BaseDataBean<Any>>

    /**
     * 功能：基础示例
     * 接口POST调用
     * 返回结果为BaseDataBean<T>中指定的类型
     */
    @POST
    suspend fun httpPOST(@Url httpURL: String): Response<BaseDataBean<Any>>

    /**
     * 功能：基础示例
     * 接口POST调用
     * 使用限制：使用自定的Body实体，返回结果为BaseDataBean<T>中指定的类型
     */
    @POST
    suspend fun httpPOST(@Url httpURL: String, @Body bean: RequestBody): Response<BaseDataBean<Any>>

    /**
     * The caller supplies the whole path or URL, and whatever comes back is parsed as
     * QueryCompanyUserListResp, whatever the endpoint.
     */
    @GET
    suspend fun querySimpleChooseData(@Url requestUrl: String): Response<QueryCompanyUserListResp>

    @GET
    @Streaming
    suspend fun getEduFileData(@Url requestUrl: String): Response<ResponseBody>

    /**
     * The caller supplies the path, and the reply is parsed into KnowlegeHtml.
     */
    @GET
    suspend fun queryKnowledgeById(@Url requestUrl: String): Response<KnowlegeHtml>

    /**
     * When companyId is null, Retrofit leaves the parameter out of the query string instead of
     * sending an empty value.
     */
    @GET("/api/queryCompanyUser")
    suspend fun queryCompanyUser(@Query("companyId") companyId: Int?): Response<QueryCompanyUserListResp>

    /**
     * Uses the same path and response type as queryHiddanList. Only the request body type differs.
     */
    @POST("/api/queryHiddanList")
    suspend fun queryCompanyHiddanList(@Body request: QueryCompanyHiddanListRequest):Response<QueryHiddanListResp>

    @GET("/api/queryDict")
    suspend fun queryEduType(@Query("dictCode")  code: String):Response<DictResp>

    /**
     * A POST with no body: attId goes in the query string, and the reply is parsed as
     * EduGetDownloadUrl, not streamed like getEduFileData.
     */
    @POST("/api/downloadByPath")
    suspend fun queryEduDownloadFileUrl(@Query("attId")  code: String):Response<EduGetDownloadUrl>

    /**
     * The request object is serialized into the POST body by the Retrofit converter, and the next
     * two endpoints work the same way.
     */
    @POST("/api/queryEduAndTrain")
    suspend fun queryEduAndTrainList(@Body request: EduRequest):Response<EduResponse>

    @POST("/api/queryKnowledge")
    suspend fun queryKnowledge(@Body request: QueryKnowledgeListRequest):Response<QueryKnowledgeListResp>

    @POST("/api/queryPushMessage")
    suspend fun queryPushMessage(@Body request: QueryPushMsgListRequest):Response<QueryPushMsgListResp>

    @POST("/api/queryHiddanList")
    suspend fun queryHiddanList(@Body request: QueryHiddanListRequest):Response<QueryHiddanListResp>

    /**
     * messageId is a non-null Int, so it is always present in the query.
     */
    @GET("/api/readMessage")
    suspend fun updateReadMessage(@Query("messageId") code: Int):Response<BaseResponse>

    companion object {
        fun checkUpdate(): String {
            return "/api/queryAppVersion"
        }

        fun queryCompanyQingDan(): String {
            return "/api/companyDailyCheckList"
        }

        // Returns the same path as queryDictItemList.
        fun queryHiddenClassified(): String {
            return "/api/queryDictItemList"
        }

        fun queryNextRegionList(): String {
            return "/api/queryNextRegionList"
        }

        fun queryOnLineList(): String {
            return "/api/queryInspectCompanyList"
        }

        fun queryOnLineCompanyType(): String {
            return "/api/getIndustryType"
        }

        fun queryOnLineDetailList(): String {
            return "/api/queryInspectCompanyDetail"
        }

        fun queryTotalRisks(): String {
            return "/api/queryTotalRisks"
        }

        fun saveOnlineZhifa(): String {
            return "/api/saveInspectCompany"
        }

        fun queryCompanyQingDanDetail(): String {
            return "/api/hiddanTotalList"
        }

        fun queryHiddanRectifiOverdue(): String {
            return "/api/queryHiddanRectifiOverdue"
        }

        fun queryDangerChemicalRectifiOverdue(): String {
            return "/api/queryDangerChemicalRectifiOverdue"
        }

        // Appends "List" to the base path, giving "/api/queryDangerChemicalRectifiOverdueList".
        // The other ...List builders below follow the same rule with their own base path.
        fun queryDangerChemicalRectifiOverdueList(): String {
            return queryDangerChemicalRectifiOverdue()+"List"
        }

        fun querySafeStatusEvaluateRectifiOverdue(): String {
            return "/api/querySafeStatusEvaluateRectifiOverdue"
        }

        fun querySafeStatusEvaluateRectifiOverdueList(): String {
            return querySafeStatusEvaluateRectifiOverdue()+"List"
        }

        fun queryStandardRectifiOverdue(): String {
            return "/api/queryStandardRectifiOverdue"
        }

        fun queryStandardRectifiOverdueList(): String {
            return queryStandardRectifiOverdue()+"List"
        }

        fun queryEmergencyPlanRectifiOverdue(): String {
            return "/api/queryEmergencyPlanRectifiOverdue"
        }

        fun queryEmergencyPlanRectifiOverdueList(): String {
            return queryEmergencyPlanRectifiOverdue()+"List"
        }

        fun queryManCardRectifiOverdue(): String {
            return "/api/queryManCardRectifiOverdue"
        }

        fun queryManCardRectifiOverdueList(): String {
            return queryManCardRectifiOverdue()+"List"
        }

        fun queryDictItemList(): String {
            return "/api/queryDictItemList"
        }

        // Uses the same append, which yields "/api/queryHiddanRectifiOverdueList".
        fun queryChaoQiList(): String{
            return queryHiddanRectifiOverdue()+"List"
        }
    }
}
