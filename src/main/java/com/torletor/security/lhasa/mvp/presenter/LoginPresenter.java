/*
 * Drives the login screen: it checks required fields, sends the login or SMS-code request through
 * the model, and turns each reply into view calls. A successful login is stored in UseridManager
 * and UserInfoManager before the view is told. EntryAction forwards an ID string and passes the
 * model's reply to the view's login method.
 */
package com.torletor.security.lhasa.mvp.presenter;

import android.text.TextUtils;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.LoginResultBean;
import com.torletor.security.lhasa.mvp.contract.LoginContract;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.tools.UseridManager;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void loginAction(String idCard, String password, String authCode, String smsCode, String rand) {
        // Only the ID card and password are required here; the codes and rand go to the model as
        // given, even when empty.
        if (TextUtils.isEmpty(idCard) ||TextUtils.isEmpty(password)) {
            mView.showHintToast("信息填写不全");
            return;
        }
        mView.showDialog();
        mModel.loginAction(idCard, password, authCode, smsCode, rand, new HttpResultSubscriber<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean result) {
                // The dialog is hidden whatever the result; a null result counts as a failed login.
                mView.hideDialog();
                if (result == null) {
                    mView.loginFail();
                } else {
                    mView.showHintToast(result.getState_desc());

                    // The description is toasted for every state, and only state 1 counts as
                    // success.
                    if (result.getState() == 1) {
                        // The user is marked locked and saved to both stores before loginSuccess
                        // is called, so anything the view does next already sees the saved user.
                        result.getUser().setLockstatus(true);
                        UseridManager.saveUserInfo(result.getUser().getLs_id());
                        UserInfoManager.saveUserInfo(result.getUser());
                        mView.loginSuccess();
                    } else {
                        mView.loginFail();
                    }
                }
            }

            @Override
            public void _onError(int status, String msg) {
                mView.hideDialog();
                mView.showHintToast(msg);
                mView.loginFail();
            }
        });
    }

    @Override
    public void sendSMSCode(String idCard, String password, String phone, String authCode, String rand) {
        // The SMS request needs the ID card, password and auth code, and the phone is not checked.
        // A missing field toasts and calls sendSMSFail, as the network-error path does.
        if (TextUtils.isEmpty(idCard) ||TextUtils.isEmpty(password) || TextUtils.isEmpty(authCode))
        {
            mView.showHintToast("信息填写不全");
            mView.sendSMSFail();
            return;
        }

        mModel.sendSMS(idCard, password, phone,authCode, rand, new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object result) {
                // Success shows a toast and starts the countdown; the result body is not read.
                mView.showHintToast("发送成功");
                mView.sendSMSSuccess();
            }

            @Override
            public void _onError(int status, String msg) {
                mView.showHintToast(msg);
                mView.sendSMSFail();
            }
        });
    }

    @Override
    public void EntryAction(String ids) {
        // No dialog is shown here, but errors still hide it.
        mModel.EntryAction(ids, new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                mView.login(result);

            }

            @Override
            public void _onError(int status, String msg) {
                mView.showHintToast(msg);
                mView.hideDialog();
            }


        });

    }


}
