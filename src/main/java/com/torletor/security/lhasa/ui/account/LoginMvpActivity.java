/*
 * The password login screen, acting as the view of an MVP pair whose presenter makes the network
 * calls and reports back through the LoginContract.View methods. Start-up loads a captcha keyed by
 * a random rand. When UseridManager holds an id, start-up also fills it in and calls the
 * presenter's EntryAction behind the loading dialog; login then closes the dialog and opens
 * gesture login when the result is "2". Clicks route to login, SMS code, register, forgot
 * password, captcha refresh and gesture login. An SMS send starts a 60-second countdown, which
 * onDestroy stops.
 */
package com.torletor.security.lhasa.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.images.ImageUtils;
import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseApplication;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.event.CloseLoginPageEvent;
import com.torletor.security.lhasa.mvp.contract.LoginContract;
import com.torletor.security.lhasa.mvp.model.LoginModel;
import com.torletor.security.lhasa.mvp.presenter.LoginPresenter;
import com.torletor.security.lhasa.network.URLConstant;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.tools.UseridManager;
import com.torletor.security.lhasa.ui.basis.HomeFrameworkActivity;
import com.torletor.security.lhasa.utils.StringUtils;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginMvpActivity extends BaseBusinessMvpActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.login_id_card_edt)
    EditText idCardEdt;
    @BindView(R.id.login_password_edt)
    EditText passwordEdt;
    @BindView(R.id.login_auth_code_edt)
    EditText authCodeEdt;
    @BindView(R.id.auth_code_imv)
    ImageView authCodeImv;
    @BindView(R.id.login_sms_code_edt)
    EditText smsCodeEdt;
    @BindView(R.id.send_sms_tv)
    TextView smsSendTv;
    /**
     * Captcha key shared by the image URL, the SMS request and the login request, and replaced on
     * every refresh.
     */
    private String rand;

    Subscription subscriptionSMS;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_login_mvp;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        isRespondExitLogin = false;
        createRand();
        getAuthCode(rand);
        // A stored id triggers an automatic entry check; with a blank id only the captcha is
        // prepared.
        String id = UseridManager.getId();
        if (StringUtils.isNotBlank(id)) {
            idCardEdt.setText(id);
            loadingDialog.show();
            mPresenter.EntryAction(id);
        }
    }

    @Override
    public int getTitleById() {
        return R.string.login_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

    @Override
    public void loginSuccess() {
        finish();
        startActivity(HomeFrameworkActivity.class, null, null);
    }

    @Override
    public void loginFail() {

    }

    @Override
    public void login(String data) {
        loadingDialog.dismiss();
        // Any other result only closes the dialog and leaves the user on this screen.
        if ("2".equals(data)) {
            startActivity(LockLoginActivity.class, null, null);
        }
    }

    @Override
    public void sendSMSSuccess() {
        // Ticks once a second from 0: ticks 0 to 60 show 60 down to 0 seconds left, and tick 61
        // re-enables the send link, restores its text and unsubscribes.
        subscriptionSMS = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
                onKeyBack();
            }

            @Override
            public void onError(Throwable throwable) {
                onCompleted();
            }

            @Override
            public void onNext(Long aLong) {
                if (aLong > 60L) {
                    smsSendTv.setEnabled(true);
                    smsSendTv.setText(getResources().getString(R.string.sms_default_text));
                    if (subscriptionSMS != null) {
                        subscriptionSMS.unsubscribe();
                    }
                } else {
                    smsSendTv.setText((60L - aLong) + "秒后重发");
                }
            }
        });
    }

    @Override
    public void sendSMSFail() {
        // Undoes the disable done when the send link was tapped, so a failed request leaves the
        // link usable.
        smsSendTv.setText(getResources().getString(R.string.sms_default_text));
        smsSendTv.setEnabled(true);
    }


    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        hideProgressDialog();
    }

    @Override
    public void noData() {
    }

    @Override
    public void showHintToast(String msg) {
        AppUtils.ToastUtil.showToast(this, msg);
    }

    @OnClick({R.id.login_button_lock_action, R.id.send_sms_tv, R.id.login_button_login_action, R.id.login_button_register_action, R.id.login_forget_password_action, R.id.auth_code_imv})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.login_button_login_action:
                // The presenter gets the trimmed fields plus the current rand, so the captcha text
                // must match the image loaded last.
                mPresenter.loginAction(idCardEdt.getText().toString().trim(), passwordEdt.getText().toString().trim(), authCodeEdt.getText().toString().trim(), smsCodeEdt.getText().toString().trim(), rand);
                break;
            case R.id.login_button_register_action:
                startActivity(RegisterProtocolActivity.class, null, null);
                break;
            case R.id.login_forget_password_action:
                startActivity(ForgetPasswordActivity.class, null, null);
                break;
            case R.id.auth_code_imv:
                createRand();
                getAuthCode(rand);
                break;
            case R.id.send_sms_tv:
                // Disabled before the request so repeat taps are ignored; sendSMSFail or the
                // countdown turns it back on.
                smsSendTv.setEnabled(false);
                mPresenter.sendSMSCode(idCardEdt.getText().toString().trim(), passwordEdt.getText().toString().trim(), "", authCodeEdt.getText().toString().trim(), rand);
                break;
            case R.id.login_button_lock_action:
                // Gesture login needs both a stored user and a stored gesture. If either is
                // missing, the same toast is shown and the user stays here.
                if (UserInfoManager.getUserInfo() == null) {
                    AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "请先进行一次密码登录");
                    return;
                }

                String lockpass = (String) SharedPreferencesUtil.getData(LoginMvpActivity.this, "lock_pass", "");
                if (!TextUtils.isEmpty(lockpass)) {
                    startActivity(LockLoginActivity.class, null, null);
                } else {
                    AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), "请先进行一次密码登录");
                }
                break;
            default:
                break;
        }
    }

    private void getAuthCode(String rand) {
        // rand is appended directly after URLConstant.HOST plus GET_AUTH_CODE and is also handed
        // to ImageUtils.loadImages.
        ImageUtils.loadImages(this, URLConstant.HOST + URLConstant.GET_AUTH_CODE + rand, authCodeImv, rand);
    }

    public void createRand() {
        Random random = new Random();
        // nextInt(10000) gives 0 to 9999 as an unpadded string, for example 7 becomes "7".
        rand = "" + random.nextInt(10000);
    }

    @Subscribe
    public void closeLoginEvent(CloseLoginPageEvent event) {
        onKeyBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the views after destruction.
        if (subscriptionSMS != null) {
            subscriptionSMS.unsubscribe();
        }
    }
}
