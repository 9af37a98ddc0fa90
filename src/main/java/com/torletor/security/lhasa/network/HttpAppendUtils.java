/*
 * Wraps a request Observable with retrying, scheduling and error mapping, then subscribes the
 * given Subscriber and returns the Subscription so the caller can cancel it.
 */
package com.torletor.security.lhasa.network;

import com.solvatra.framework.network.request.RetryWithDelay;
import com.solvatra.framework.network.transformer.SchedulersTransformer;
import com.torletor.security.lhasa.network.Exception.ResponseErrorFunction;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Description : TODO 可根据具体情况重写该方法封装网络请求数据
 */
public class HttpAppendUtils {
    public HttpAppendUtils() {
    }

    /**
     * retry comes before onErrorResumeNext, so ResponseErrorFunction, and any toast it shows, runs
     * once after RetryWithDelay stops retrying rather than on each failed attempt.
     */
    public static Subscription appendParam(Observable observable, Subscriber subscriber) {
        return observable.retry(new RetryWithDelay())
                .compose(SchedulersTransformer.schedulersTransformer())
                .onErrorResumeNext(new ResponseErrorFunction()).subscribe(subscriber);
    }
}
