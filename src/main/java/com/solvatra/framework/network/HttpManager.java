package com.solvatra.framework.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 工厂类
 */

@SuppressWarnings("UnusedDeclaration")
public class HttpManager<T> {
    private static Retrofit retrofit;
    private T request;
    private static HttpManager mInstance;

    /**
     * One shared instance, created lazily under a class lock on first call; init() must run before
     * getRequest(), or retrofit is still null.
     */
    public static HttpManager getInstance()
    {
        if(mInstance==null)
        {
            synchronized (HttpManager.class){
                if(mInstance==null)
                {
                    mInstance=new HttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each call rebuilds the client and replaces the shared Retrofit; the cached service is
     * dropped, so the next getRequest() creates it on the new Retrofit.
     */
    public void init(String HOST,OtherInterceptor otherInterceptor,OtherRetrofitFactor otherRetrofitFactor){
        OkHttpClient.Builder okHttpBuild  = new OkHttpClient.Builder();
        // The hook sees the builder before build(), so interceptors and timeouts it adds become
        // part of the client.
        if(otherInterceptor!=null)
            otherInterceptor.interceptor(okHttpBuild);
        final OkHttpClient mHttpClient = okHttpBuild.build();
        Retrofit.Builder retrofitBuild=new Retrofit.Builder()
                .client(mHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(HOST);
        // A custom factor replaces the default Gson converter entirely, so it must add its own
        // converter or bodies cannot be parsed.
        if(otherRetrofitFactor!=null)
            otherRetrofitFactor.retrofitFactor(retrofitBuild);
        else
            retrofitBuild.addConverterFactory(GsonConverterFactory.create());
        retrofit=retrofitBuild.build();
        request=null;
    }

    public void init(String HOST) {
       init(HOST,null,null);
    }
    public void init(String HOST,OtherInterceptor otherInterceptor) {
        init(HOST,otherInterceptor,null);
    }
    public void init(String HOST,OtherRetrofitFactor otherRetrofitFactor) {
        init(HOST,null,otherRetrofitFactor);
    }

    /**
     * The service is created once and cached; a call with another interface creates and caches
     * that one instead.
     */
    public T getRequest(Class<T> service) {
        if (!service.isInstance(this.request)) {
            this.request = retrofit.create(service);
        }
        return this.request;
    }

}
