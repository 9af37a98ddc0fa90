/*
 * Defines the hospital search. The presenter's queryHospital takes keyword, region, level and page
 * number, all as strings. The model's queryHospitalAction takes the same four in the same order,
 * plus a Subscriber. Results reach the view as HospitalItemData items.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.HospitalItemData;

import java.util.List;

import rx.Subscriber;

public interface HospitalContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryHospital(String keyword, String region, String level, String pageNo);
    }

    interface View extends BaseView {
        void getQueryData(List<HospitalItemData> data);
    }

    interface Model extends BaseModel {
        void queryHospitalAction(String keyword, String region, String level, String pageNo, Subscriber subscriber);
    }
}
