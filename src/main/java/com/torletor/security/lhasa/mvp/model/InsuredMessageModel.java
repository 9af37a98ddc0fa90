/*
 * Fetches the insured person's basic information. The id and username go unchanged to RequestAPI's
 * getInformation, and the Observable is passed with the caller's Subscriber to
 * HttpAppendUtils.appendParam.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.InsuredMessageContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

/**
 * 參保人基本信息
 */

public class InsuredMessageModel implements InsuredMessageContract.Model {

    @Override
    public void getInsuredMessageData(String id, String username, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .getInformation(id, username);
        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
