/*
 * Builds Retrofit service proxies against BASE_URL through a lazily created process-wide
 * singleton. The two static helpers fetch the singleton with the application context and call
 * createService, which takes its client from buildHttpClient: either the shared OkHttp client
 * unchanged, or a copy whose AuthInterceptor adds a Cookie header carrying the stored auth_token
 * as JSESSIONID. Each createService call builds a new Retrofit instance, and an authenticated one
 * also reads the token at that moment, so a proxy keeps the token it was created with.
 */
package com.yy.yfgl.e;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.lib.net.okhttp.OkHttpProvider;
import com.common.lib.net.retrofit.RetrofitProvider;
import com.yy.activity.prefs.PrefsHelper;
import com.yy.yfgl.ZApplication;
import com.yy.yfgl.config.AppConfig;
import com.yy.yfgl.e.d.AuthInterceptor;

import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

public class RetrofitClient2 {

    /**
     * volatile is what makes the double-checked locking in getInstance work, so another thread can
     * never see a half-built instance.
     */
    private static volatile RetrofitClient2 instance = null;

    /**
     * Public and not final, and read on every createService call, so a new value affects only
     * services created afterwards.
     */
    public static String BASE_URL = AppConfig.BASE_URL;

    /**
     * 创建api服务，无鉴权头
     *
     * @param service   Service Class
     * @param <T>       T
     * @return T
     */
    public static <T> T createServiceWithoutAuth(Class<T> service) {
        return RetrofitClient2.getInstance(ZApplication.getAppContext()).createService(service, false);
    }

    /**
     * 创建api服务，带鉴权头
     *
     * @param service   Service Class
     * @param <T>       T
     * @return T
     */
    public static <T> T createServiceWithAuth(Class<T> service) {
        return RetrofitClient2.getInstance(ZApplication.getAppContext()).createService(service, true);
    }

    private Context context;

    private RetrofitClient2(Context context) {
        // Keeping only the application context stops the long-lived singleton from holding on to
        // whichever Activity first asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance and ignore it.
     */
    public static RetrofitClient2 getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (RetrofitClient2.class) {
                if (instance == null) {
                    instance = new RetrofitClient2(context);
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> service, boolean checkAuth) {
        return RetrofitProvider.INSTANCE.getRetrofitBuilder()
                .client(buildHttpClient(checkAuth))
                .baseUrl(BASE_URL)
                .build()
                .create(service);
    }

    public OkHttpClient buildHttpClient(boolean checkAuth) {

        OkHttpClient okHttpClient = OkHttpProvider.INSTANCE.getOkHttpClient();

        if (checkAuth) {
            // The token is read from preferences here, so clients built before a new login keep
            // sending the old value.
            String cookie = "JSESSIONID=" + PrefsHelper.getInstance(context).getString("auth_token");
            Map<String, String> headerParamMap = new HashMap<>(1);
            headerParamMap.put("Cookie", cookie);

            // newBuilder shares the base client's connection pool and dispatcher while adding the
            // interceptor only to this copy, leaving unauthenticated clients without the cookie.
            return okHttpClient.newBuilder()
                    .addInterceptor(new AuthInterceptor(headerParamMap))
                    .build();
        } else {
            return okHttpClient;
        }
    }
}
