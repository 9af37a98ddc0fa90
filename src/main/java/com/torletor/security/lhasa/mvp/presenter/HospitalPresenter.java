/*
 * Runs a hospital search for the view: it shows the progress dialog and hands the query to the
 * model. On reply it passes the result list to the view before hiding the dialog.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.HospitalQueryBean;
import com.torletor.security.lhasa.mvp.contract.HospitalContract;

/**
 * Presenter for hospital search; the three filters and the page number go straight through to the
 * model as strings.
 */
public class HospitalPresenter extends HospitalContract.Presenter{

    @Override
    public void queryHospital(String keywords, String yy_quyu, String yy_dengji, String pageNumber) {
        mView.showDialog();
        mModel.queryHospitalAction(keywords, yy_quyu, yy_dengji, pageNumber, new HttpResultSubscriber<HospitalQueryBean>() {
            @Override
            public void onSuccess(HospitalQueryBean hospitalQueryBean) {
                mView.getQueryData(hospitalQueryBean.getList());
                mView.hideDialog();
            }

            @Override
            public void _onError(int status, String msg) {
                // On failure only the dialog is closed, so the view keeps the list it showed
                // before and gets no error message.
                mView.hideDialog();
            }
        });
    }
}
