/*
 * Shows the user information screen; the base activity takes its layout, title string and app bar
 * left icon from these overrides.
 */
package com.torletor.security.lhasa.ui.personal;

import android.os.Bundle;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;

/**
 * 用户信息
 */
public class UserMessageActivity extends BaseBusinessActivity {
    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_message;
    }

    /**
     * No setup beyond what the base class does.
     */
    @Override
    protected void startAction(Bundle savedInstanceState) {

    }

    @Override
    public int getTitleById() {
        return R.string.user_message_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }


}
