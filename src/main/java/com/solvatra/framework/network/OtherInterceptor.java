/*
 * Hook for configuring the OkHttp client builder before it is built.
 */
package com.solvatra.framework.network;

import okhttp3.OkHttpClient;

public interface OtherInterceptor {
    void interceptor(OkHttpClient.Builder builder);
}
