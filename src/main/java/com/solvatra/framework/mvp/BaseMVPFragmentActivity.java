/*
 * Adds a presenter and model to BaseFragmentActivity for subclasses implementing BaseView. They
 * are built in onAfterSetView, so initVM runs before ButterKnife binding and before startAction.
 * onDestroy unsubscribes the presenter when one was created.
 */
package com.solvatra.framework.mvp;

import com.solvatra.framework.activity.BaseFragmentActivity;
import com.solvatra.framework.tools.InstanceUtil;

public abstract class BaseMVPFragmentActivity<P extends BasePresenter, M extends BaseModel> extends BaseFragmentActivity {

    protected P mPresenter;//逻辑控制层
    protected M mModel;//数据处理层

    /**
     * 初始化Presenter和Model
     */
    @Override
    protected void onAfterSetView() {
        super.onAfterSetView();
        if (this instanceof BaseView){
            mPresenter= InstanceUtil.getInstance(this,0);
            mModel= InstanceUtil.getInstance(this,1);
            mPresenter.initVM(this,mModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.unSubscribe();
    }


}
