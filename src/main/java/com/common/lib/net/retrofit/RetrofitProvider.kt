/*
 * Supplies preset Retrofit builders, to which each caller adds the base URL that Retrofit requires
 * before build().
 */
package com.common.lib.net.retrofit

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A new Retrofit builder that reads and writes bodies as JSON with Gson and answers callbacks on
 * the main thread, as Retrofit does on a device.
 */
object RetrofitProvider {
    /**
     * A getter, not a stored value: each read returns a fresh builder, so one caller's settings
     * never reach another's.
     */
    val retrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
}
