package com.torletor.security.lhasa.network.Exception;

import com.solvatra.framework.network.Exception.ApiException;

import rx.Observable;
import rx.functions.Func1;

public class ResponseErrorFunction implements Func1<Throwable, Observable> {

    @Override
    public Observable call(Throwable throwable) {
        ApiException exception;
        exception = OverallException.handleException(throwable);
        return Observable.error(exception);
    }
}
