/*
 * Logs a user in by gesture. Each drawn gesture goes straight to the server with the stored user's
 * id, or with an empty id when no user is stored. The view always reports the gesture as accepted,
 * so only the server judges it. On success a stored user is marked as having a gesture lock,
 * saved, and the home screen opens. Without a stored user, a toast asks for one password login
 * first.
 */
package com.torletor.security.lhasa.ui.account;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.ui.basis.HomeFrameworkActivity;
import com.torletor.security.lhasa.widgets.LoadingDialog;
import com.torletor.security.lhasa.widgets.LockView;

import rx.Observable;

public class LockLoginActivity extends BaseBusinessActivity {
    @BindView(R.id.lock_view)
    LockView lockView;

    private String lockpass;
    private LoadingDialog loadingDialog;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_locklogin_mvp;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this, R.style.ShareDialog);
        setTitleTv(getResources().getString(R.string.title_lock_login));
        lockpass = (String) SharedPreferencesUtil.getData(this, "lock_pass", "");
        // verify the existing gesture
        lockView.setMode(33);
        lockView.setGestureListener(new LockView.CreateGestureListener() {
            @Override
            public void onGestureCreated(String pass) {
            }
        });

        lockView.setOnUnlockListener(new LockView.OnUnlockListener() {


            @Override
            public boolean isUnlockSuccess(String unlockPass) {
                // Returns true at once, before the server replies; the real outcome is handled in
                // LockLogin's subscriber.
                LockLogin(unlockPass);
                return true;
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @OnClick({R.id.back})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public void LockLogin(String passwd) {
        loadingDialog.show();
        loadingDialog.setTitle("正在验证手势密码...");
        // Starts empty so the request is still sent when no user is stored.
        String ids = "";
        if (UserInfoManager.getUserInfo() != null) {
            ids = UserInfoManager.getUserInfo().getIds();
        }
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class).LockLoginAction(ids, passwd);
        HttpResultSubscriber<UserInfo> httpResultSubscriber = new HttpResultSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                loadingDialog.dismiss();
                // Reads the stored user again. When it is null the activity stays open and only a
                // toast is shown; otherwise the lock status is saved back through UserInfoManager
                // before home opens.
                UserInfo.UserBean userBean = UserInfoManager.getUserInfo();
                if (userBean != null) {
                    userBean.setLockstatus(true);
                    UserInfoManager.saveUserInfo(userBean);
                    startActivity(HomeFrameworkActivity.class, null, null);
                    finish();
                } else {
                    AppUtils.ToastUtil.showToast(getApplicationContext(), "请先进行一次密码登录");
                }
            }

            @Override
            public void _onError(int status, String message) {
                // The view is left in checking mode, so the user can draw again after the server
                // message.
                loadingDialog.dismiss();
                AppUtils.ToastUtil.showToast(getApplicationContext(), message);
            }
        };
        HttpAppendUtils.appendParam(observable, httpResultSubscriber);
    }
}
