/*
 * Runs HTTP calls for screens on coroutines and turns the data field of the server's reply
 * envelope into the class each caller asks for. A request joins AppConfig.BASE_URL with a path and
 * calls httpRequest on the IO dispatcher. The envelope status is then checked on the main thread,
 * where a nonzero status shows its message as a toast. Finally the data is written back to text
 * with fastjson and read into the target class with Gson. The shared scopeJob ties the class
 * together: cancelRequests, onCleared and an unauthorized status all cancel it, and every request
 * path checks or runs under it.
 */
package com.yy.yfgl.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.google.gson.GsonBuilder
import com.yy.yfgl.ZApplication
import com.yy.yfgl.config.AppConfig
import com.yy.yfgl.e.HttpCodes
import com.yy.yfgl.model.httpRequest
import com.yy.yfgl.presenter.bean.BaseDataBean
import com.yy.yfgl.presenter.bean.RequestBody
import com.yy.a.util.ToastUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutines started with launch here run under coroutineContext, so they depend on scopeJob
 * rather than on viewModelScope.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {
    /**
     * Holds the last nonzero envelope status; only sendHttp sets it, and always on the main
     * thread.
     */
    val statusLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }

    /**
     * A cancelled Job is never replaced, so after any cancel every later launch in this instance
     * is cancelled at once and sendHttp returns null.
     */
    protected val scopeJob: Job by lazy {
        Job()
    }

    /**
     * Coroutines started with launch begin on the main thread, so they can invoke UI callbacks
     * directly.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeJob + Dispatchers.Main

    companion object {
        /**
         * Chooses the toast text by substring of an exception message; a null message falls
         * through to the last branch and shows "error: null".
         */
        fun showError(msg: String?) {
            when {
                msg?.contains("Failed to connect to") == true -> {
                    ToastUtils.showToastText(
                        ZApplication.getInstance().applicationContext,
                        "无法连接到服务器"
                    )
                }
                msg?.contains("Unable to resolve host") == true -> {
                    ToastUtils.showToastText(
                        ZApplication.getInstance().applicationContext,
                        "无法解析主机"
                    )
                }
                else -> {
                    ToastUtils.showToastText(
                        ZApplication.getInstance().applicationContext,
                        "error: $msg"
                    )
                }
            }
        }
    }

    /**
     * The data usually arrives as untyped maps or lists from the envelope parse, so it is
     * serialized again and re-read as cls. For example, a list [1,2] becomes {data:[1,2]}, so a
     * target class meant for a list needs a data field.
     */
    private fun <T> fromJson(data: Any?, cls: Class<T>?): T? {
        val result = JSON.toJSONString(data)
        Log.e("wwww", "cfAndroid:  $result")
        return if (result != null) {
            var json = result
            // 判断是否为集合
            if (json.startsWith("[") && json.endsWith("]")) {
                // The key is unquoted, and the Gson parser accepts it only because setLenient is
                // set below.
                json = "{data:$json}"
            }
            GsonBuilder()
                .setLenient()
                .create()
                .fromJson<T>(json, cls).apply {
                    Log.e("cfAndroid", "result:  $json")
                }
        } else {
            null
        }
    }



    /**
    * 终止所有请求
    * */
    fun cancelRequests() {
        scopeJob.cancel()
    }

    /**
     * viewModelScope.run only supplies a receiver and starts nothing; the work happens in
     * withContext on IO. The result is null on a cancelled scope, on any exception, or when
     * parsing fails.
     */
    suspend fun <T> sendHttp(url: String?, clazz: Class<T>?):T?{
        // 启动携程
        return viewModelScope.run {
            withContext(Dispatchers.IO) {
                if (!scopeJob.isActive) return@withContext null
                val msg : BaseDataBean<Any>?
                try{
                    // 定议网络源
                    var baseUrl = AppConfig.BASE_URL
                    // A trailing slash is removed because paths are joined directly. For example,
                    // base "x/" with url "/y" gives "x/y".
                    if (baseUrl.endsWith("/")) {
                        baseUrl = baseUrl.substring(0, baseUrl.length - 1)
                    }

                    Log.e("demo", "senHttp:  $baseUrl$url")
                    val response = httpRequest().httpGET(baseUrl+url)
                    // An expired session answers HTTP 401 with the envelope in the error body.
                    msg = response.body() ?: GsonBuilder().create().fromJson(response.errorBody()?.string(), BaseDataBean::class.java) as BaseDataBean<Any>?
                    withContext(Dispatchers.Main){
                        msg?.run {
                            if (status != 0){
                                // Cancelling here makes later sendHttp calls stop at the isActive
                                // check. This call still goes on to parse its own data.
                                if (status == HttpCodes.UNAUTHORIZED_CODE){
                                    // 终止所有任务
                                    scopeJob.cancel()
                                }
                                //弹出错误提示
                                ToastUtils.showToastText(ZApplication.getInstance().applicationContext,message)
                                // 给后续页面一个状态
                                statusLiveData.value = status
                            }
                        }
                    }
                }catch (e:Exception){
                    Log.e("cfAndroid", e.message.toString())
                    return@withContext null
                }
                // Parse errors are caught separately from network errors, but both return null.
                try{
                    return@withContext if ("${msg?.data}".isNotEmpty()){
                        fromJson(msg?.data,clazz)
                    }else{
                        null
                    }
                }catch (e:Exception){
                    Log.e("cfAndroid", e.message.toString())
                    return@withContext null
                }
            }
        }
    }

    /**
     * Callback form of a request: block runs on the main thread with the parsed result or null. It
     * is skipped if scopeJob is cancelled.
     */
    fun <T> sendHttpWithMethod(url: String,
                     clazz: Class<T>,
                     block: (T?) -> Unit,
                     map: Map<String, String>? = null,
                     httpMethod: String = "GET",
                     body: RequestBody? = null){
        // 启动携程
        launch {
            val result = withContext(Dispatchers.IO){
                var msg: BaseDataBean<Any>?
                try{
                    // 定议网络源
                    var baseUrl = AppConfig.BASE_URL
                    if (baseUrl.endsWith("/")) {
                        baseUrl = baseUrl.substring(0, baseUrl.length - 1)
                    }
                    Log.e("cfAndroid", "senHttp:  $baseUrl$url")
                    val path = baseUrl+url
                    // For GET, a non-empty map is used instead of body; body is sent only when map
                    // is null or empty. Any method other than GET or POST leaves msg null.
                    msg = when(httpMethod){
                        "GET" -> if (map.isNullOrEmpty()){
                            if (body != null){
                                httpRequest().httpGET(path,body).body()
                            }else{
                                httpRequest().httpGET(path).body()
                            }
                        }else{
                            httpRequest().httpGET(path,map).body()
                        }
                        "POST" -> if (body != null){
                            httpRequest().httpPOST(path,body).body()
                        }else{
                            httpRequest().httpPOST(path).body()
                        }
                        else -> null
                    }
                    // Unlike sendHttp, this path sets no statusLiveData and never cancels on an
                    // unauthorized status.
                    withContext(Dispatchers.Main){
                        msg?.run {
                            if (status != 0){
                                //弹出错误提示
                                ToastUtils.showToastText(ZApplication.getInstance().applicationContext,message)
                            }
                        }
                    }
                    val dataStr = "${msg?.data}"
                    Log.e("cfAndroid", "dataStr:  $dataStr")

                    return@withContext if (dataStr.isNotEmpty()){
                        fromJson(msg?.data,clazz)
                    }else{
                         null
                    }
                }catch (e: Exception){
                    // Only connection and host-resolution failures get a toast; other exceptions
                    // are only logged, and block still receives null.
                    showErrorMsg(e.message)
                    Log.e("cfAndroid", "catch:  ${e.message}")
                    return@withContext null
                }
            }
            withContext(Dispatchers.Main){
                Log.e("cfAndroid", "block(it)")
                block(result)
            }
        }
    }

    private suspend fun showErrorMsg(msg: String?) {
        withContext(Dispatchers.Main){
            when {
                msg?.contains("Failed to connect to") == true -> {
                    ToastUtils.showToastText(
                        ZApplication.getInstance().applicationContext,
                        "无法连接到服务器"
                    )
                }
                msg?.contains("Unable to resolve host") == true -> {
                    ToastUtils.showToastText(
                        ZApplication.getInstance().applicationContext,
                        "无法解析主机"
                    )
                }
            }
        }
    }

    /**
     * scopeJob is separate from viewModelScope, so it has to be cancelled here as well.
     */
    override fun onCleared() {
        super.onCleared()
        scopeJob.cancel()
    }
}
