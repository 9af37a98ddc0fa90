/*
 * Fetches the option lists for the area and level filters, and forwards the entry request. Each
 * goes through the model with a callback that reports back to the view. Neither list load shows
 * the progress dialog.
 */
package com.torletor.security.lhasa.mvp.presenter;

import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.mvp.contract.HomeContract;

import java.util.List;

public class HomePresenter extends HomeContract.Presenter{
    @Override
    public void getAreaAction() {
mModel.getAreaAction(new HttpResultSubscriber<List<String>>() {
    @Override
    public void onSuccess(List<String> area) {
        // A null reply sends nothing to the view.
        if(area!=null){
            // A leading 全部 entry is inserted into the list, so a reply of [A, B] reaches the view
            // as [全部, A, B], and index 0 is always the added entry.
            area.add(0,"全部");
            mView.getAreaData(area);
        }
    }

    // Failures are ignored, and the view gets no call.
    @Override
    public void _onError(int status, String msg) {

    }
});
    }

    @Override
    public void getLevelAction() {
        mModel.getLevelAction(new HttpResultSubscriber<List<String>>() {
            @Override
            public void onSuccess(List<String> levels) {
                if(levels!=null){
                    levels.add(0,"全部");
                    mView.getLevelData(levels);
                }
            }

            @Override
            public void _onError(int status, String msg) {

            }
        });
    }

    @Override
    public void EntryAction(String ids) {
        mModel.EntryAction(ids, new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                mView.login(result);
            }

            @Override
            public void _onError(int status, String msg) {
                mView.showHintToast(msg);
                mView.hideDialog();
            }
        });
    }
}
