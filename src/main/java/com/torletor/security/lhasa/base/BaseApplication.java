/*
 * Sets up process-wide services once, when the app process starts: crash reporting, a device token
 * in shared preferences, debug mode, an activity lifecycle listener and the shared HTTP client. It
 * then requests the server's app configuration. onCreate fixes the order of these steps, and the
 * config callback rewrites the returned paths into full addresses before caching them in shared
 * preferences under "app_version_info" and "welcome_img_url".
 */
package com.torletor.security.lhasa.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.solvatra.framework.images.ImageUtils;
import com.solvatra.framework.monitor.ActivityLifecycleListener;
import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.OtherInterceptor;
import com.solvatra.framework.network.OtherRetrofitFactor;
import com.solvatra.framework.network.converter.ResponseConverterFactory;
import com.solvatra.framework.network.interceptor.InterceptorManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.tools.DebugTools;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.bean.AppConfigData;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.interceptor.CommonInterceptor;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.utils.StringUtils;
import com.tencent.bugly.Bugly;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class BaseApplication extends Application {

    private static BaseApplication application; //上下文

    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must stay directly after super, because the interceptor setup in initHttpClient and
        // the config callback both read the static field instead of this.
        application = this;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, null); //初始化bugly
        initDevice();        //初始化设备
        setDebugParam();     //设置DEBUG 参数
        // initSystem registers activityLifecycleListener. That field's initializer runs when the
        // Application object is constructed, so it is already non-null at this point.
        initSystem();        //初始化系统设置
        initHttpClient();    //初始化ok_http框架
        // This runs after initHttpClient because it gets its request interface from the
        // HttpManager configured there.
        getAppConfig();      //获取服务器app配置信息 保存到本地
        initOther();         //初始化其它
    }

    /**
     * 初始化设备
     */
    private void initDevice() {
        // The same fixed token is stored on every launch, overwriting any earlier value under
        // "device_token".
        String deviceToken = "ABCDEFG";
        SharedPreferencesUtil.saveData(this, "device_token", deviceToken);
    }

    /**
     * 其它初始化内容
     */
    private void initOther() {

    }

    /**
     * 初始化框架设置
     */
    private void initHttpClient() {
        HttpManager.getInstance().init("http://api.example:3281/", new OtherInterceptor() {
            @Override
            public void interceptor(OkHttpClient.Builder builder) {
                // OkHttp runs application interceptors in the order they are added, so logging
                // comes first, then the cache, header and CommonInterceptor steps.
                builder.addInterceptor(InterceptorManager.createdLoggingInterceptor());
                builder.addInterceptor(InterceptorManager.createdCacheInterceptor(application));
                builder.addInterceptor(InterceptorManager.createdHeaderInterceptor());
                builder.addInterceptor(new CommonInterceptor());
            }
        }, new OtherRetrofitFactor() {
            @Override
            public void retrofitFactor(Retrofit.Builder builder) {
                //设置自己的转化框架
                builder.addConverterFactory(ResponseConverterFactory.create());
            }
        });
    }

    /**
     * 初始化系统 设置 用于设置全局数据
     */
    private void initSystem() {
        //注册生命周期方法
        registerActivityLifecycleCallbacks(activityLifecycleListener);
    }


    /**
     * Activity 生命周期监听
     */
    private ActivityLifecycleListener activityLifecycleListener = new ActivityLifecycleListener() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            super.onActivityCreated(activity, savedInstanceState);

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            super.onActivityDestroyed(activity);

        }
    };


    /**
     * 设置DEBUG 参数
     */
    private void setDebugParam() {
        //开启调试
        DebugTools.init(true);
    }


    /**
     * 获取系统配置
     */
    private void getAppConfig() {
        //获取http的请求实例
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        //执行请求
        HttpAppendUtils.appendParam(httpManager.getRequest(RequestAPI.class).getAppConfig(), new HttpResultSubscriber<AppConfigData>() {
            // A failed request leaves whatever an earlier launch saved under both preference keys
            // in place.
            @Override
            public void _onError(int status, String msg) {
            }

            @Override
            public void onSuccess(AppConfigData data) {
                if(data == null){
                    return;
                }
                // The full address is always built, but it is written back only when
                // StringUtils.isNotBlank accepts the path. For example, "apk/a.apk" becomes the
                // base address followed by "app/apk/a.apk".
                String url = "http://api.example:3281/app/" + data.getAndroid_url();
                if(StringUtils.isNotBlank(data.getAndroid_url())){
                    // The JSON that Gson saves next under "app_version_info" therefore holds
                    // either the full address or the server's blank value unchanged.
                    data.setAndroid_url(url);
                }
                //保存参数
                SharedPreferencesUtil.saveData(application, "app_version_info",
                        new Gson().toJson(data));
                //获取启动页面
                String imageUrl = "http://api.example:3281/app" + data.getWelcome_img();
                // The prefix ends in "app" with no slash, so the server's path must supply one;
                // "/img/w.jpg" gives the base address plus "app/img/w.jpg".
                if (!TextUtils.isEmpty(data.getWelcome_img())) {
                    SharedPreferencesUtil.saveData(application, "welcome_img_url", imageUrl);
                    //加载图片显示
                    ImageView imageView = new ImageView(application);
                    // The target ImageView is created here and never added to any layout.
                    ImageUtils.loadImages(application, imageUrl, imageView);
                }
            }
        });
    }


}
