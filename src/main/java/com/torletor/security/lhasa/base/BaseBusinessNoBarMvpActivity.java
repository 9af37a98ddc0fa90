/*
 * MVP base screen without an app bar. onAfterSetView only defers to the framework, and the three
 * BaseActivityInterface getters return -1, null and -1, which no code here reads.
 */
package com.torletor.security.lhasa.base;

import com.solvatra.framework.mvp.BaseMVPActivity;
import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;

public abstract class BaseBusinessNoBarMvpActivity<P extends BasePresenter, M extends BaseModel> extends BaseMVPActivity<P, M> implements BaseActivityInterface {
    @Override
    protected void onAfterSetView() {
        super.onAfterSetView();

    }

    @Override
    public int getTitleById() {
        return -1;
    }

    @Override
    public String getTitleByStr() {
        return null;
    }

    @Override
    public int getAppBarLeftRes() {
        return -1;
    }
}
