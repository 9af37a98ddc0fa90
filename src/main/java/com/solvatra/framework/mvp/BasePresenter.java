/*
 * Presenter base holding the view and model that initVM stores; unSubscribe drops only the view
 * and keeps the model.
 */
package com.solvatra.framework.mvp;

/**
 * 逻辑控制层基类
 */
public abstract class BasePresenter<V, M> {
    protected V mView;
    protected M mModel;

    public void initVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * 页面销毁时释放 View，回调中需判断 mView 是否为空
     */
    public void unSubscribe() {
        mView = null;
    }
}
