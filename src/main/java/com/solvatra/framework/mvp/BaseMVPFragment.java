/*
 * Adds a presenter and model to BaseFragment. In onAfterSetView, a fragment implementing
 * BaseFragmentView gets them from InstanceUtil, with indices 0 and 1, and initVM links this view
 * with the model. Otherwise both stay null, which the null check in onDestroy covers.
 */
package com.solvatra.framework.mvp;

import android.view.View;

import com.solvatra.framework.fragment.BaseFragment;
import com.solvatra.framework.tools.InstanceUtil;

public abstract class BaseMVPFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment {
    protected T mPresenter;//逻辑控制层

    protected E mModel;//数据处理层

    /**
     * 初始化Presenter和Model
     */
    @Override
    protected void onAfterSetView(View parentView) {
        super.onAfterSetView(parentView);
        if (this  instanceof BaseFragmentView) {
            mPresenter = InstanceUtil.getInstance(this, 0);
            mModel=InstanceUtil.getInstance(this,1);
            mPresenter.initVM(this, mModel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.unSubscribe();
    }


}
