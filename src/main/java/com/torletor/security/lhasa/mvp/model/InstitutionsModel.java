/*
 * Builds the institution query through RequestAPI's OrganizationAction from type and keywords. It
 * passes the Observable, with the caller's Subscriber, to HttpAppendUtils.appendParam. The model
 * holds no state, so calls are independent.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.InstitutionsContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

public class InstitutionsModel implements InstitutionsContract.Model {
    @Override
    public void organizationAction(String type, String keywords, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        // Type and keywords are sent as given, with no defaults for empty values.
        Observable observable = httpManager.getRequest(RequestAPI.class).OrganizationAction(type,keywords);
        // Nothing here subscribes directly; the Subscriber reaches the request only through
        // appendParam.
        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
