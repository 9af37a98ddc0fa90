/*
 * Declares the medical insurance query. The presenter and model getData methods both take start
 * and end strings, and the model adds a Subscriber. The view's getData shares the name but
 * receives one MedicalBean result instead of the range.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.MedicalBean;

import rx.Subscriber;

/**
 * 医疗保险
 */

public interface MedicalTreatmentContract {
    abstract class Presenter extends BasePresenter<MedicalTreatmentContract.View, Model> {
        public abstract void getData(String start, String end);
    }

    interface View extends BaseView {

        void getData(MedicalBean medical);

    }

    interface Model extends BaseModel {

        void getData(String start, String end, Subscriber subscriber);

    }

}
