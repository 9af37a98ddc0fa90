/*
 * Requests injury data for a state value and a date range, with the progress dialog shown while
 * the model works. On success the whole bean goes to the view; on failure the dialog is only
 * hidden.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.Injury;
import com.torletor.security.lhasa.mvp.contract.InjuryContract;

public class InjuryPresenter extends InjuryContract.Presenter {
    @Override
    public void getData(int state, String start_date, String end_date) {
        mView.showDialog();
        mModel.getData(state, start_date, end_date, new HttpResultSubscriber<Injury>() {
            @Override
            public void onSuccess(Injury bean) {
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
