/*
 * Rewrites each outgoing OkHttp request so its URL carries the app version, fixed device-type and
 * identification values, the stored device token and, when UserInfoManager holds a user, that
 * user's ids. Form fields are read into a map before the URL is rebuilt, and the body itself is
 * passed on unchanged. Only the method and path are logged.
 */
package com.torletor.security.lhasa.network.interceptor;

import android.text.TextUtils;
import android.util.Log;

import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.base.BaseApplication;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.tools.UserInfoManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request oldRequest = chain.request();

        // 添加新的参数
        String token = null;
        // When no user is stored the token stays null, and the ids parameter is left out further
        // down.
        UserInfo.UserBean userInfo = UserInfoManager.getUserInfo();
        if (userInfo != null) {
            token = userInfo.getIds();
        }


        // 收集表单参数用于签名
        if (oldRequest.body() instanceof FormBody) {
            FormBody oldFormBody = (FormBody) oldRequest.body();
            Map<String, Object> paramsMap = new HashMap<>();
            for (int i = 0; i < oldFormBody.size(); i++) {
                paramsMap.put(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
            getByteSign(paramsMap);
        }


        // addQueryParameter appends rather than replaces, so a parameter of the same name already
        // in the URL stays alongside the new one.
        HttpUrl.Builder authorizedUrlBuilder = oldRequest.url()
                .newBuilder()
                .scheme(oldRequest.url().scheme())
                .host(oldRequest.url().host())
                .addQueryParameter("version", AppUtils.AppInfoUtil.getVersionName(BaseApplication.getInstance()).replace(".", ""))
                .addQueryParameter("Equipment_type", "2")
                .addQueryParameter("Identification", "5")
                .addQueryParameter("et_code", (String) SharedPreferencesUtil.getData(BaseApplication.getInstance(),"device_token",""));

        if (!TextUtils.isEmpty(token))
            authorizedUrlBuilder.addQueryParameter("ids", token);

        // The method and the original body are carried over, so POST form data reaches the server
        // untouched and only the URL changes.
        Request newRequest = oldRequest.newBuilder()
                .method(oldRequest.method(), oldRequest.body())
                .url(authorizedUrlBuilder.build())
                .build();
        // 只记录方法和路径，避免把 token 写进日志
        Log.i("okh", newRequest.method() + " " + newRequest.url().encodedPath());
        return chain.proceed(newRequest);
    }

    public static String getByteSign(Map<String, Object> kvs) {
        return null;
    }


}
