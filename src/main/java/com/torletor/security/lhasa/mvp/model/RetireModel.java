/*
 * Fetches retirement benefit data for one date string through RequestAPI's getRetire. It then
 * hands the resulting Observable and the caller's Subscriber to HttpAppendUtils.appendParam. The
 * class keeps no state between calls.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.RetireContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

/**
 * 离退休待遇
 */

public class RetireModel implements RetireContract.Model {

    @Override
    public void getData(String date, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .getRetire(date);
        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
