/*
 * Requests payment data for an insurance type, a start and end time and a type code, all passed
 * straight to the model. The progress dialog covers the call and is hidden on both outcomes, and
 * only success delivers the bean to the view.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.PayMentBean;
import com.torletor.security.lhasa.mvp.contract.PayMessageContract;

public class PayMessagePresenter extends PayMessageContract.Presenter {
    @Override
    public void getPayment(int insuranceType,String startTime,String endTime,
                                int type) {
        mView.showDialog();
        mModel.getPayment(insuranceType, startTime, endTime, type,
                new HttpResultSubscriber<PayMentBean>() {
            @Override
            public void onSuccess(PayMentBean paymentBean) {
                mView.hideDialog();
                mView.getPayment(paymentBean);
            }

            @Override
            public void _onError(int status, String msg) {
                mView.hideDialog();
            }
        });
    }
}
