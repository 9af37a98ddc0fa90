/*
 * Builds the hospital search request from RequestAPI, passing keyword, region, level and page
 * number in the contract's order. It hands the Observable, with the Subscriber, to
 * HttpAppendUtils.appendParam.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.HospitalContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

public class HospitalModel implements HospitalContract.Model {


    @Override
    public void queryHospitalAction(String keyword, String region, String level, String pageNo, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class).hosptialQuery(keyword, region, level, pageNo);
        // No argument is checked or defaulted here, so empty strings go into the request as given.
        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
