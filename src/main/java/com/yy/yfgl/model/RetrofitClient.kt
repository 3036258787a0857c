/*
 * Builds one shared Retrofit instance for the base URL. It runs on an OkHttp client with 15-second
 * read and connect timeouts, retry on connection failure, and a header interceptor. getClient
 * stores the given Context in the companion and then returns the lazily created Retrofit. The
 * interceptor later reads preferences through that stored Context, so getClient must run before
 * any request goes out. Every request gets a JSON Content-Type header, plus a JSESSIONID cookie
 * when the auth_token preference is non-empty.
 */
package com.yy.yfgl.model

import android.content.Context
import android.util.Log
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.yy.activity.prefs.PrefsHelper
import com.yy.yfgl.config.AppConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitClient {

    companion object {
        const val URL = AppConfig.BASE_URL
        private lateinit var context: Context

        /**
         * Created once on first access under a lock; later calls to getClient reuse it and do not
         * rebuild it. Scalars is registered before Gson, so String and primitive bodies are
         * converted by it and other types fall through to Gson.
         */
        private val client: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Retrofit.Builder()
                //设置网络请求的Url地址
                .client(getOkHttpClient())
                .baseUrl(URL)
                //设置数据解析器
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                //支持协程
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .build()
        }

        private fun getOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .readTimeout(15, TimeUnit.SECONDS)
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptorKt())
                .build()
        }

        fun getClient(context: Context): Retrofit {
            this.context = context
            return client
        }
    }


    class HeaderInterceptorKt : Interceptor {
        /**
         * Resolved on the first intercept from the Context that getClient last stored, and kept
         * for later requests even if a newer Context is stored.
         */
        private val preferencesUtil by lazy { PrefsHelper.getInstance(context) }

        override fun intercept(chain: Interceptor.Chain): Response {
            //获取Request
            val builder = chain.request().newBuilder()
            /**
             * 设置请求头
             * Content-Type(内容类型)
             */
            val cookie = "JSESSIONID=${preferencesUtil.getString("auth_token")}"
            builder.addHeader("Content-Type", "application/json; charset=UTF-8")
            Log.e("demo", "Token:  <hidden>")
            // When the token is null or empty, the Cookie header is skipped, even though the
            // cookie string above was already built.
            if (!preferencesUtil.getString("auth_token").isNullOrEmpty()) {
                builder.addHeader("Cookie", cookie)
            }
            return chain.proceed(builder.build())
        }
    }


}
