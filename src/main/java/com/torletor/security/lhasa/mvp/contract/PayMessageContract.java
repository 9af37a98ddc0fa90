/*
 * Declares the payment-record query. The presenter's getPayment takes an int insurance type, start
 * and end date strings and an int query_btn. The model's getPayment takes them in the same order,
 * plus a Subscriber. The view gets the whole PayMentBean through getPayment and has three further
 * callbacks, each taking an InsuredBean.ListBean list.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.InsuredBean;
import com.torletor.security.lhasa.bean.PayMentBean;

import java.util.List;

import rx.Subscriber;

/**
 * 參保繳費信息的協議接口類
 */

public interface PayMessageContract {
    abstract class Presenter extends BasePresenter<PayMessageContract.View, PayMessageContract.Model> {
        /**
         * The two ints come first and last, with the date strings between them, and the model
         * method repeats that order.
         */
        public abstract void getPayment(int insurance_type, String start_date, String end_date, int query_btn);//个人繳費信息
    }

    interface View extends BaseView {
        void getPayment(PayMentBean payment);//个人繳費信息

        void getInsuredList(List<InsuredBean.ListBean> list);

        void getInsuredMedicalList(List<InsuredBean.ListBean> list);//医疗保险

        void getInsuredProvideList(List<InsuredBean.ListBean> list);
    }

    /**
     * insuranceType receives the insurance_type value from the presenter.
     */
    interface Model extends BaseModel {
        void getPayment(int insuranceType, String start_date, String end_date, int query_btn, Subscriber subscriber);
    }
}
