/*
 * Shows the loading layout under the default loading title with a back icon in the app bar.
 * startAction is empty, so the screen fetches and binds nothing.
 */
package com.torletor.security.lhasa.ui;

import android.os.Bundle;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;

public class LoadingActivity extends BaseBusinessActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.loading_layout;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {

    }

    @Override
    public int getTitleById() {
        return R.string.default_loading;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

}
