/*
 * Creates the client on first read of okHttpClient under Kotlin's default synchronized lazy, so
 * all threads share one instance and its 15-second timeouts.
 */
package com.common.lib.net.okhttp

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one shared OkHttp client; callers derive clients with extra interceptors from it.
 */
object OkHttpProvider {
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
    }
}
