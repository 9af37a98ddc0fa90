/*
 * Declares the pieces for the paged announcement list. The presenter takes a page number as a
 * string, and the model method takes the same page number plus an RxJava Subscriber. The view
 * receives the list items.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;
import com.torletor.security.lhasa.bean.Affiche;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * 公告的协议接口类
 */

public interface AfficheContract {
    abstract class Presenter extends BasePresenter<View, AfficheContract.Model> {
        public abstract void AfficheListAction(String pageNo);//公告列表
    }

    interface View extends BaseView {
        void getData(ArrayList<Affiche.ListBean> data);
    }

    interface Model extends BaseModel {
        void AfficheListAction(String pageNo, Subscriber subscriber);
    }
}
