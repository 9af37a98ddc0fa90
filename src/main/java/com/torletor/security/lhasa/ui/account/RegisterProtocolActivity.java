/*
 * Shows the protocol page in a BaseWebView and goes on to RegisterActivity only after the user
 * ticks the checkbox and taps accept. Accepting finishes this screen, so Back from registration
 * does not return here. onDestroy tears the web view down before the base class cleanup runs.
 */
package com.torletor.security.lhasa.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.widgets.BaseWebView;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;

public class RegisterProtocolActivity extends BaseBusinessActivity {

    private static final String PROTOCOL_URL = "http://portal.example:3281/lssb/jf/itf/api/get_fuwu_xieyi?isapp=1";

    @BindView(R.id.register_protocol_cb)
    CheckBox checkBox;

    @BindView(R.id.web_view_content)
    BaseWebView mWebView;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register_protocol;
    }

    @Override
    protected void startAction(Bundle bundle) {
        mWebView.loadUrl(PROTOCOL_URL);
    }

    @Override
    public int getTitleById() {
        return R.string.register_protocol_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

    @OnClick(R.id.register_button_accept_action)
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.register_button_accept_action:
                if (checkBox.isChecked()) {
                    startActivity(RegisterActivity.class, null, null);
                    // Finishing here keeps the protocol screen out of the back stack once
                    // registration opens.
                    finish();
                } else {
                    AppUtils.ToastUtil.showToast(RegisterProtocolActivity.this, "请先阅读协议");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Blanks the content and clears the history, then removes the view from its parent
            // before destroy(). Setting the field to null makes the guard skip this block on any
            // later call.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
