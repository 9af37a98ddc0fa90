/*
 * Defines the institution lookup. The presenter's query is mirrored by a model method that adds a
 * Subscriber. The view receives the matching Institutions.ListBean entries as one list.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.Institutions;

import java.util.List;

import rx.Subscriber;

public interface InstitutionsContract {
    /**
     * The presenter queries institutions by type and search keywords, both passed as strings.
     */
    abstract class Presenter extends BasePresenter<InstitutionsContract.View, InstitutionsContract.Model> {
        public abstract void organizationAction(String type, String keywords);
    }

    interface View extends BaseView {
        void getData(List<Institutions.ListBean> list);
    }

    interface Model extends BaseModel {
        /**
         * Arguments keep the presenter's order, type before keywords, with the Subscriber last.
         */
        void organizationAction(String type, String keywords, Subscriber subscriber);

    }
}
