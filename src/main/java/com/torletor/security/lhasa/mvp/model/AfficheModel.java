/*
 * Fetches one page of announcements. It gets a RequestAPI from HttpManager and builds the list
 * request from the caller's page number and a fixed page size. It then hands the Observable and
 * Subscriber to HttpAppendUtils.appendParam.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.AfficheContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

public class AfficheModel implements AfficheContract.Model {
    /**
     * This is static and not final, so every instance sends the same size and a change applies to
     * all later requests.
     */
    private static String pageSize = "10";

    @Override
    public void AfficheListAction(String pageNo, Subscriber subscriber) {

        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();

        Observable observable = httpManager.getRequest(RequestAPI.class)
                .AfficheListAction(pageNo, pageSize);

        HttpAppendUtils.appendParam(observable, subscriber);

    }

}
