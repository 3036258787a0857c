/*
 * Creates ApiServices proxies from the shared Retrofit client and handles request failures for
 * callers. Each function comes in two forms: one takes a caller's Context and the other uses the
 * application Context. The error handlers log the exception message and stop any refresh or
 * load-more animation on the main thread. They show a toast only when the message contains the
 * text for a failed connection.
 */
@file:JvmName("RetrofitClientKt")

package com.yy.yfgl.model

import android.content.Context
import android.util.Log
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yy.a.util.ToastUtils
import com.yy.yfgl.ZApplication
import com.yy.yfgl.model.apiServices.ApiServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds a new service proxy on each call, while the Retrofit instance behind it stays shared.
 */
fun httpRequest(context:Context): ApiServices = RetrofitClient.getClient(context).create(ApiServices::class.java)

suspend fun showHttpError(
    context: Context?,
    e: Exception?,
    viewRefreshLayout: SmartRefreshLayout? = null
) {

    val errorMsg = e?.message
    Log.e("demo", "errorMsg:  $errorMsg")

    withContext(Dispatchers.Main) {
        if (viewRefreshLayout != null) {
            viewRefreshLayout.finishRefresh()
            viewRefreshLayout.finishLoadMore()
        }
    }
    // A null exception or message gets only the log and the layout reset. Other failures show no
    // toast.
    if (errorMsg != null) {
        if (errorMsg.contains("Failed to connect to")) {
            withContext(Dispatchers.Main) {
                ToastUtils.showToastText(context, "无法连接到服务器")
            }
        }
    }
}

fun httpRequest(): ApiServices = RetrofitClient.getClient(ZApplication.getInstance().applicationContext).create(ApiServices::class.java)

suspend fun showHttpError(
    e: Exception?,
    viewRefreshLayout: SmartRefreshLayout? = null
) {

    val errorMsg = e?.message
    Log.e("demo", "errorMsg:  $errorMsg")

    withContext(Dispatchers.Main) {
        if (viewRefreshLayout != null) {
            viewRefreshLayout.finishRefresh()
            viewRefreshLayout.finishLoadMore()
        }
    }
    if (errorMsg != null) {
        if (errorMsg.contains("Failed to connect to")) {
            withContext(Dispatchers.Main) {
                ToastUtils.showToastText(ZApplication.getInstance().applicationContext, "无法连接到服务器")
            }
        }
    }
}
