/*
 * Sets or changes the gesture password. If a gesture is stored under lock_pass, the user first
 * draws it. A local match switches the view to drawing mode and also sends the gesture to the
 * server, and a server error switches the view back to checking. A newly drawn gesture is sent to
 * the server, and only on success is it saved locally, the user's lock status set and the screen
 * closed. The stored gesture is read once at start into lockpass, and a loading dialog covers each
 * server call.
 */
package com.torletor.security.lhasa.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseApplication;
import com.torletor.security.lhasa.base.BaseBusinessActivity;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.widgets.LoadingDialog;
import com.torletor.security.lhasa.widgets.LockView;

import rx.Observable;

public class LockActivity extends BaseBusinessActivity {
    @BindView(R.id.lock_view)
    LockView lockView;

    @BindView(R.id.reset)
    TextView reset;
    /**
     * Last gesture drawn in drawing mode; it stays empty until one is drawn.
     */
    private String lockStr = "";
    /**
     * Gesture stored on this device, read once in startAction. When it is empty, none has been set
     * and the screen starts in drawing mode.
     */
    private String lockpass;
    private LoadingDialog loadingDialog;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_setlock_mvp;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this, R.style.ShareDialog);
        lockpass = (String) SharedPreferencesUtil.getData(this, "lock_pass", "");
        if (!TextUtils.isEmpty(lockpass)) {
            setTitleTv(getResources().getString(R.string.title_lock_old));
            // Reset is hidden while the old gesture is checked and shown only in drawing mode.
            reset.setVisibility(View.INVISIBLE);
            // verify the existing gesture
            lockView.setMode(33);
        } else {
            // draw a new gesture
            lockView.setMode(22);
            setTitleTv(getResources().getString(R.string.title_lock_new));
            reset.setVisibility(View.VISIBLE);
        }
        lockView.setGestureListener(new LockView.CreateGestureListener() {
            @Override
            public void onGestureCreated(String pass) {
                lockStr = pass;
                SetLockAction(lockStr);
            }
        });

        lockView.setOnUnlockListener(new LockView.OnUnlockListener() {


            @Override
            public boolean isUnlockSuccess(String unlockPass) {
                // The gesture is compared with the one stored locally, so a wrong gesture returns
                // false and never reaches the server. A match switches to drawing mode before the
                // server answers.
                if (lockpass.equals(unlockPass)) {
                    lockView.setMode(22);
                    LockLogin(unlockPass);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onSuccess() {
                setTitle(getResources().getString(R.string.title_lock_new));
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "密码正确");
            }

            @Override
            public void onFailure() {
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "密码错误");
            }
        });
    }

    public void SetLockAction(final String passwd) {
        loadingDialog.show();
        loadingDialog.setTitle("正在设置手势密码...");
        // Requires a stored user, since getIds is called on whatever getUserInfo returns.
        final String ids = UserInfoManager.getUserInfo().getIds();
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class).SetLockAction(ids, passwd);
        HttpResultSubscriber<String> httpResultSubscriber = new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                loadingDialog.dismiss();
                // Saved only once the server has taken the new gesture.
                SharedPreferencesUtil.saveData(LockActivity.this, "lock_pass", passwd);
                UserInfoManager.getUserInfo().setLockstatus(true);
                finish();
            }

            @Override
            public void _onError(int status, String message) {
                loadingDialog.dismiss();
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), message);
            }
        };
        HttpAppendUtils.appendParam(observable, httpResultSubscriber);
    }

    public void LockLogin(String passwd) {
        loadingDialog.show();
        loadingDialog.setTitle("正在验证手势密码...");
        final String ids = UserInfoManager.getUserInfo().getIds();
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class).LockLoginAction(ids, passwd);
        HttpResultSubscriber<UserInfo> httpResultSubscriber = new HttpResultSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // Puts the screen in drawing mode with the new-gesture title and the reset link,
                // the same state a user without a stored gesture starts in.
                lockView.setMode(22);
                setTitleTv(getResources().getString(R.string.title_lock_new));
                reset.setVisibility(View.VISIBLE);
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "设置手势密码");
                loadingDialog.dismiss();
            }

            @Override
            public void _onError(int status, String message) {
                // Back to checking the old gesture, which the user may draw again.
                lockView.setMode(33);
                loadingDialog.dismiss();
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), message);
            }
        };
        HttpAppendUtils.appendParam(observable, httpResultSubscriber);

    }

    @OnClick({R.id.reset})
    void OnClicks(View view) {
        switch (view.getId()) {
            case R.id.reset:
                lockView.reset();
                break;
        }
    }
}
