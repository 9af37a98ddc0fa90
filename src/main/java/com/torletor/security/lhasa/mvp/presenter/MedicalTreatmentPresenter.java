/*
 * Fetches data for a start and end date, with the progress dialog shown during the model call and
 * hidden on either outcome. The bean is passed to the view only on success.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.MedicalBean;
import com.torletor.security.lhasa.mvp.contract.MedicalTreatmentContract;

public class MedicalTreatmentPresenter extends MedicalTreatmentContract.Presenter {
    @Override
    public void getData(String start_date, String end_date) {
        mView.showDialog();
        mModel.getData(start_date, end_date, new HttpResultSubscriber<MedicalBean>() {
            @Override
            public void onSuccess(MedicalBean bean) {
                mView.hideDialog();
                mView.getData(bean);
            }

            @Override
            public void _onError(int status, String msg) {
                mView.hideDialog();
            }
        });
    }
}
