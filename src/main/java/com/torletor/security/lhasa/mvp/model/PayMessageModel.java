/*
 * Fetches payment records. The int insurance type, the two date strings and the int query_btn go
 * in contract order to RequestAPI's getPayment. The Observable is then passed, with the
 * Subscriber, to HttpAppendUtils.appendParam.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.PayMessageContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

/**
 * 參保繳費信息
 */

public class PayMessageModel implements PayMessageContract.Model {

    /**
     * The first parameter is named insurance_type here and insuranceType in the interface; Java
     * matches parameters by position, so only the order matters.
     */
    @Override
    public void getPayment(int insurance_type, String start_date, String end_date, int query_btn, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .getPayment(insurance_type, start_date, end_date, query_btn);
        HttpAppendUtils.appendParam(observable, subscriber);
    }

}
