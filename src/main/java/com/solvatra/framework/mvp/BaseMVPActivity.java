/*
 * Adds a presenter and model to BaseActivity. After the layout is set, a subclass implementing
 * BaseView gets both from InstanceUtil, with indices 0 and 1, and the presenter receives this view
 * and the model. onDestroy unsubscribes the presenter when one exists.
 */
package com.solvatra.framework.mvp;

import com.solvatra.framework.activity.BaseActivity;
import com.solvatra.framework.tools.InstanceUtil;

public abstract class BaseMVPActivity<P extends BasePresenter,M extends BaseModel> extends BaseActivity {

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
            mModel=InstanceUtil.getInstance(this,1);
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
