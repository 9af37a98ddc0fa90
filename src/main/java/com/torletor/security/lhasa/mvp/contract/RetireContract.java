/*
 * Declares the retirement benefit query. The presenter and model getData methods take one date
 * string, and the model adds a Subscriber. The view's getData receives a Retire object.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.Retire;

import rx.Subscriber;

/**
 * 离退休待遇
 */

public interface RetireContract {
    abstract class Presenter extends BasePresenter<RetireContract.View, Model> {
        public abstract void getData(String date);
    }

    interface View extends BaseView {
        void getData(Retire retire);
    }

    interface Model extends BaseModel {
        void getData(String date, Subscriber subscriber);
    }
}
