/*
 * Declares a contract whose presenter loginAction takes ID card, rand, phone and password in that
 * order. The model's loginAction takes the same four plus a Subscriber. The view's only callback
 * is a no-argument loginSuccess.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;

import rx.Subscriber;

public interface InsuredRegisterContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loginAction(String idCard, String rand, String phone, String pwd);//注册接口
    }

    interface View extends BaseView {
        void loginSuccess();
    }

    interface Model extends BaseModel {
        void loginAction(String idCard, String rand, String phone, String pwd, Subscriber subscriber);
    }
}
