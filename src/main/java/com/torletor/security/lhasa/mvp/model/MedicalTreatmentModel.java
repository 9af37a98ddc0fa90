/*
 * Fetches medical insurance data for a date range. The start and end values go unchanged to
 * RequestAPI's getMedical, and the Observable is handed with the caller's Subscriber to
 * HttpAppendUtils.appendParam.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.MedicalTreatmentContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

/**
 * 医疗保险
 */

public class MedicalTreatmentModel implements MedicalTreatmentContract.Model {
    @Override
    public void getData(String start, String end, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        // Both bounds are strings, so swapping start and end would still compile.
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .getMedical(start, end);
        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
