/*
 * Implements the three LoginContract.Model methods; each body is empty and ignores its arguments,
 * including the Subscriber.
 */
package com.torletor.security.lhasa.mvp.model;

import com.torletor.security.lhasa.mvp.contract.LoginContract;

import rx.Subscriber;

public class InsuredRegisterModel implements LoginContract.Model {

    @Override
    public void loginAction(String idCard, String password,String authCode, String smsCode,String rand, Subscriber subscriber) {

    }

    @Override
    public void sendSMS(String idCard, String password,String phone, String authCode,String rand, Subscriber subscriber) {

    }

    @Override
    public void EntryAction( String  idCard, Subscriber subscriber) {

    }
}
