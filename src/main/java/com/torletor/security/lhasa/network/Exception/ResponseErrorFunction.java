/*
 * Replaces any stream error with an error carrying the ApiException built by
 * OverallException.handleException, so subscribers receive only that type.
 */
package com.torletor.security.lhasa.network.Exception;

import rx.Observable;
import rx.functions.Func1;

public class ResponseErrorFunction implements Func1<Throwable, Observable> {

    @Override
    public Observable call(Throwable throwable) {
        return Observable.error(OverallException.handleException(throwable));
    }
}
