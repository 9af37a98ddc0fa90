/*
 * Loads one page of notices: it shows the progress dialog and requests the page from the model.
 * When the reply comes it hides the dialog and hands the list to the view, or calls noData on
 * error.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.bean.Affiche;
import com.torletor.security.lhasa.mvp.contract.AfficheContract;

import java.util.ArrayList;

public class AffichePresenter extends AfficheContract.Presenter {
    @Override
    public void AfficheListAction(String page) {
        mView.showDialog();
        mModel.AfficheListAction(page, new HttpResultSubscriber<Affiche>() {
            @Override
            public void onSuccess(Affiche affiches) {
                mView.hideDialog();
                // The cast needs the model's list to be an ArrayList at runtime.
                mView.getData((ArrayList<Affiche.ListBean>) affiches.getList());
            }

            @Override
            public void _onError(int status, String msg) {
                mView.hideDialog();
                mView.noData();
            }
        });
    }
}
