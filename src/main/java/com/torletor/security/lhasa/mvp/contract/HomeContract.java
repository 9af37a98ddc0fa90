/*
 * Groups the home screen's presenter, view and model. The presenter exposes three actions: level,
 * area and entry by ID card. Each is mirrored by a model method that adds an RxJava Subscriber.
 * The view receives level and area names as string lists, and one string through login.
 */
package com.torletor.security.lhasa.mvp.contract;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.mvp.BaseView;

import java.util.List;

import rx.Subscriber;

public interface HomeContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getLevelAction();

        public abstract void getAreaAction();

        public abstract void EntryAction(String  idCard); //入口独立接口

    }

    interface View extends BaseView {

        void getLevelData(List<String> mData);

        void getAreaData(List<String> mData);

        void login(String  s);
    }

    interface Model extends BaseModel {

        void getLevelAction(Subscriber subscriber);

        void getAreaAction(Subscriber subscriber);

        void EntryAction( String  idCard, Subscriber subscriber);

    }

}
