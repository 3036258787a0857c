/*
 * Adds a fixed set of headers to every request that passes through an OkHttp chain;
 * RetrofitClient2 uses it to attach the Cookie header for authenticated services.
 */
package com.yy.yfgl.e.d;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

public class AuthInterceptor implements Interceptor {

    Map<String, String> headers;

    public AuthInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        if (this.headers == null || this.headers.isEmpty()) {
            return chain.proceed(builder.build());
        } else {
            for (Map.Entry<String ,String> entry : headers.entrySet()) {
                // addHeader appends rather than replaces, so a header already on the request under
                // the same name is sent twice.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            return chain.proceed(builder.build());
        }
    }
}
