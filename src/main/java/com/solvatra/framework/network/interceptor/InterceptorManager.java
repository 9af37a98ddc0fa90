/*
 * Static factories for OkHttp interceptors: one adds a fixed header map, one is built from a
 * Context for caching, and one logs requests.
 */
package com.solvatra.framework.network.interceptor;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 自定义拦截器管理类
 */

public class InterceptorManager {
    public static Interceptor createdHeaderInterceptor(){
        // Each call builds a new map and a new interceptor.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("key","value");
        return new HeaderInterceptor(headerMap);
    }

    public static Interceptor createdCacheInterceptor(Context context){
        return new CacheInterceptor(context);
    }

    public static Interceptor createdLoggingInterceptor(){
        HttpLoggingInterceptor logging=new HttpLoggingInterceptor();
        // BASIC logs request and response lines, without headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }

}
