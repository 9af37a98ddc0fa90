package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;

import rx.Subscriber;

public interface LoginContract {
    /**
     * Both calls take idCard and password first and rand last; sendSMSCode puts
     * phone before authCode.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loginAction(String idCard,String password,String authCode,String smsCode, String rand);//登陆接口

        public abstract void sendSMSCode(String idCard, String password, String phone, String authCode,String rand);//短信验证码

        public abstract void EntryAction( String  idCard); //入口独立接口

    }

    /**
     * Login and SMS sending each have their own success and failure callbacks.
     */
    interface View extends BaseView {
        void loginSuccess();

        void login(String  im);

        void loginFail();

        void sendSMSSuccess();//发送短信成功

        void sendSMSFail();//发送短信失败
    }

    /**
     * sendSMS takes its arguments in the presenter's order; LoginModel reorders them for the
     * request.
     */
    interface Model extends BaseModel {
        void loginAction(String idCard,String password,String authCode, String smsCode,String rand, Subscriber subscriber);

        void sendSMS(String idCard,String password,String phone, String authCode, String rand, Subscriber subscriber);

        void EntryAction( String  idCard, Subscriber subscriber);
    }
}
