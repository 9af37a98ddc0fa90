/*
 * Searches by type and keywords, with the progress dialog shown while the model runs the query and
 * hidden afterwards. On success only the bean's list is handed to the view, and errors just close
 * the dialog.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.Institutions;
import com.torletor.security.lhasa.mvp.contract.InstitutionsContract;

public class InstitutionsPresenter extends InstitutionsContract.Presenter {
    @Override
    public void organizationAction(String type, String keywords) {
        mView.showDialog();
        mModel.organizationAction(type, keywords, new HttpResultSubscriber<Institutions>() {
            @Override
            public void onSuccess(Institutions institutions) {
                mView.hideDialog();
                mView.getData(institutions.getList());
            }

            @Override
            public void _onError(int status, String msg) {
                mView.hideDialog();
            }
        });
    }
}
