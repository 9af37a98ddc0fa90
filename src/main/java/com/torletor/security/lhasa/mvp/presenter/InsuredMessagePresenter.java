/*
 * Loads the insured person's records for an ID card number and a user name. The dialog is shown
 * and the model is queried, and a reply is split into the insured list and the user info, in that
 * order, each passed to its own view method.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.InsuredBean;
import com.torletor.security.lhasa.mvp.contract.InsuredMessageContract;

public class InsuredMessagePresenter extends InsuredMessageContract.Presenter {
    @Override
    public void getInsuredMessageData(String idCards,String username) {
        mView.showDialog();
        mModel.getInsuredMessageData(
                idCards, username, new HttpResultSubscriber<InsuredBean>() {
            @Override
            public void onSuccess(InsuredBean insuredBean) {
                // The view may be gone when the reply arrives, so it is checked; a null body only
                // closes the dialog.
                if(insuredBean!=null&&mView!=null) {
                    mView.insuredMessage(insuredBean.getInsured_list());
                    mView.getUserInfo(insuredBean.getUser());
                }
                if (mView != null) {
                    mView.hideDialog();
                }
            }

            @Override
            public void _onError(int status, String msg) {
                // On failure the view gets no data, only the closed dialog.
                mView.hideDialog();
            }
        });
    }
}
