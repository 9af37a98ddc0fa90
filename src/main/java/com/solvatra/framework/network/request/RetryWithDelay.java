package com.solvatra.framework.network.request;

import com.solvatra.framework.network.Exception.ApiException;

import rx.functions.Func2;

/**
 * retray机制，失败后重试
 */

public class RetryWithDelay implements Func2<Integer, Throwable, Boolean> {
    @Override
    public Boolean call(Integer attempt, Throwable throwable) {
        if(throwable instanceof ApiException){
            // The server refused the request: sending it again would get the same answer.
            return false;
        }
        if(attempt>2){
            return false;
        }else{
            return true;
        }
    }
}
