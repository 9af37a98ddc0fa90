/*
 * Subscriber that unwraps the envelope's Data into onSuccess and maps any error to _onError with a
 * code and message. It then calls onCompleted itself after either path.
 */
package com.solvatra.framework.network.response;

import com.solvatra.framework.network.Exception.ApiException;

import rx.Subscriber;

public abstract class HttpResultSubscriber<T> extends Subscriber<ResponseEntity<T>> {
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(ResponseEntity<T> response) {
        onSuccess(response.Data);
        onCompleted();
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(e instanceof ApiException){
            _onError(((ApiException) e).getCode(),((ApiException) e).getDisplayMessage());
        }else{
            // Errors other than ApiException get code -999 and the throwable's own message, which
            // may be null.
            _onError(-999,e.getMessage());
        }
        onCompleted();
    }

    /**
     * 自定义异常处理
     */
    public abstract void _onError(int code, String message);
}
