/*
 * Answers every loginAction by calling the view's loginSuccess at once, and its four arguments are
 * not read.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.torletor.security.lhasa.mvp.contract.InsuredRegisterContract;

public class InsuredRegisterPresenter extends InsuredRegisterContract.Presenter {
    @Override
    public void loginAction(String idCard, String password, String extraCode, String msgCode) {
mView.loginSuccess();
    }
}
