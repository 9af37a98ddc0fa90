/*
 * Sends the login-related requests. Each of the three methods gets a RequestAPI from HttpManager,
 * builds one request Observable and hands it, with the caller's Subscriber, to
 * HttpAppendUtils.appendParam. Login passes idCard, password, authCode, smsCode and rand in the
 * contract's order, the SMS call reorders them, and EntryAction forwards only the ID card, as
 * HomeModel does.
 */
package com.torletor.security.lhasa.mvp.model;

import com.solvatra.framework.network.HttpManager;
import com.torletor.security.lhasa.mvp.contract.LoginContract;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import rx.Observable;
import rx.Subscriber;

public class LoginModel implements LoginContract.Model {

    @Override
    public void loginAction(String idCard, String password, String authCode, String smsCode, String rand, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();

        // Argument order here must match RequestAPI.loginAction, since all five are strings and a
        // swap would still compile.
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .loginAction(idCard, password, authCode, smsCode,rand);

        HttpAppendUtils.appendParam(observable, subscriber);
    }

    @Override
    public void sendSMS(String idCard, String password, String phone, String authCode, String rand, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();

        // the request takes the phone number last
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .getSMS(idCard, password, authCode,rand,phone);

        HttpAppendUtils.appendParam(observable, subscriber);
    }

    @Override
    public void EntryAction( String  idCard, Subscriber subscriber) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();

        // The same single-argument request HomeModel sends, so both screens reach one endpoint
        // with the same ID card.
        Observable observable = httpManager.getRequest(RequestAPI.class)
                .EntryAction(idCard);

        HttpAppendUtils.appendParam(observable, subscriber);
    }
}
