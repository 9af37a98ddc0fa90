/*
 * Issues the occupational injury query. The int state and the start and end strings go unchanged
 * to RequestAPI's getOccupationalInjury. The Observable it returns is handed, with the Subscriber,
 * to HttpAppendUtils.appendParam.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.InjuryContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

public class InjuryModel implements InjuryContract.Model {
    @Override
    public void getData(int state, String start, String end, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .getOccupationalInjury(state, start, end);
        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
