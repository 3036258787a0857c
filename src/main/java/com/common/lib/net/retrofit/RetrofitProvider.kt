package com.common.lib.net.retrofit

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A new Retrofit builder that reads and writes bodies as JSON with Gson.
 */
object RetrofitProvider {
    val retrofitBuilder: Retrofit.Builder
        get() = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
}
