/*
 * Groups the insured person's basic-information screen. The presenter and model methods both take
 * an id and a username, and the model adds a Subscriber. The view has two separate callbacks: one
 * for the InsuredBean list entries and one for a UserInfo.UserBean.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.InsuredBean;
import com.torletor.security.lhasa.bean.UserInfo;

import java.util.List;

import rx.Subscriber;

/**
 * 参保人基本信息
 */

public interface InsuredMessageContract {
    abstract class Presenter extends BasePresenter<InsuredMessageContract.View, InsuredMessageContract.Model> {
        public abstract void getInsuredMessageData(String id, String username);
    }

    interface View extends BaseView {
        void insuredMessage(List<InsuredBean.ListBean> mData);

        void getUserInfo(UserInfo.UserBean userBean);
    }

    interface Model extends BaseModel {

        void getInsuredMessageData(String id, String username, Subscriber subscriber);

    }
}
