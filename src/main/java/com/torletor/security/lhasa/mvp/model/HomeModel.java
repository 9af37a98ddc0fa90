/*
 * Turns each home-model call into a RequestAPI request. Each method gets HttpManager's instance,
 * asks it for a RequestAPI and calls the matching request method. It then passes the resulting
 * Observable, with the caller's Subscriber, to HttpAppendUtils.appendParam. Area and level
 * requests take no arguments, and EntryAction forwards the ID card unchanged, issuing the same
 * request as LoginModel's EntryAction.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.HomeContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

public class HomeModel implements HomeContract.Model {

    @Override
    public void getAreaAction(Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .AreaAction();
        // The Subscriber is not used before this hand-off, so whatever it receives comes through
        // appendParam.
        HttpAppendUtils.appendParam(observable, subscriber);
    }

    @Override
    public void getLevelAction(Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .LevelAction();
        HttpAppendUtils.appendParam(observable, subscriber);
    }

    @Override
    public void EntryAction(String idCard, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();

        Observable observable = httpManager.getRequest(RequestAPI.class)
                .EntryAction(idCard);

        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
