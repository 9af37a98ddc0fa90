/*
 * Fetches the data for one year-month string: the dialog is shown, the model is queried, and the
 * dialog is hidden before the bean reaches the view. A failure only hides the dialog.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.Retire;
import com.torletor.security.lhasa.mvp.contract.RetireContract;

public class RetirePresenter extends RetireContract.Presenter {
    @Override
    public void getData(String yearmonth) {
        mView.showDialog();
        mModel.getData(yearmonth, new HttpResultSubscriber<Retire>() {
            @Override
            public void onSuccess(Retire bean) {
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
