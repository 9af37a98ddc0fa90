/*
 * Declares the work-injury insurance query. The presenter and model getData methods both take an
 * int state and start and end strings, and the model adds a Subscriber. The view gets the whole
 * Injury result and, separately, one InjuryDaiyuListBean entry.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.Injury;

import rx.Subscriber;

/**
 * 工伤保险
 */

public interface InjuryContract {
    abstract class Presenter extends BasePresenter<InjuryContract.View, Model> {

        public abstract void getData(int state, String start, String end);
    }

    interface View extends BaseView {

        void getData(Injury injury);

        void setInfo(Injury.InjuryDaiyuListBean ib);

    }

    interface Model extends BaseModel {

        void getData(int state, String start, String end, Subscriber subscriber);

    }

}
