/*
 * OkHttp interceptor that copies every entry of the map given at construction into each outgoing
 * request's headers.
 */
package com.solvatra.framework.network.interceptor;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 为每个请求添加固定请求头
 */
public class HeaderInterceptor implements Interceptor {
    private final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // addHeader appends rather than replaces, so a name already on the request ends up
            // with two values.
            builder.addHeader(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
