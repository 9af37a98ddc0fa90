/*
 * Drives a registration form that checks a picture code, sends an SMS code and then registers. A
 * random token in rand ties the three steps together: it names the picture code image and is sent
 * with both the SMS request and the register request. A successful SMS send starts a one-second
 * countdown held in subscriptionSMS, which onDestroy cancels. A successful registration saves the
 * returned user, posts CloseLoginPageEvent and opens HomeFrameworkActivity.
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
import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.tools.AppUtils;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;
import com.torletor.security.lhasa.bean.LoginResultBean;
import com.torletor.security.lhasa.event.CloseLoginPageEvent;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.ui.basis.HomeFrameworkActivity;
import com.torletor.security.lhasa.widgets.LoadingDialog;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseBusinessActivity {

    @BindView(R.id.auth_code_imv)
    ImageView authCodeImv;

    @BindView(R.id.user_name_edt)
    EditText userNameEdt;

    @BindView(R.id.user_id_card_edt)
    EditText userIdCardEdt;

    @BindView(R.id.user_auth_code_edt)
    EditText userAuthCodeEdt;

    @BindView(R.id.user_password_edt)
    EditText userPasswordEdt;

    @BindView(R.id.user_begin_password_edt)
    EditText userBeginPasswordEdt;

    @BindView(R.id.user_phone_edt)
    EditText userPhoneEdt;

    @BindView(R.id.user_sms_code_edt)
    EditText userSMSCodeEdt;

    @BindView(R.id.send_sms_tv)
    TextView smsSendTv;

    /**
     * Countdown started by sendSMSSuccess; kept so onNext can stop it after 60 seconds and
     * onDestroy can cancel it.
     */
    Subscription subscriptionSMS;

    /**
     * Decimal string from 0 to 9999 that names the current picture code. The SMS and register
     * requests send this field, so whenever it is regenerated the image must be reloaded to match,
     * as both callers of createRand do.
     */
    private String rand;

    private LoadingDialog loadingDialog;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void startAction(Bundle bundle) {
        // rand must exist before the image request; the loading dialog is only needed later by the
        // send and register clicks.
        createRand();
        getAuthCode(rand);
        loadingDialog = new LoadingDialog(this, R.style.ShareDialog);
    }

    @Override
    public int getTitleById() {
        return R.string.register_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

    @OnClick({R.id.register_button_register_action, R.id.auth_code_imv, R.id.send_sms_tv})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.register_button_register_action:
                checkoutInput();
                break;
            case R.id.auth_code_imv:
                createRand();
                getAuthCode(rand);
                break;
            case R.id.send_sms_tv:
                // The button is disabled before the request to block repeat taps; sendSMSFail or
                // the end of the countdown enables it again.
                smsSendTv.setEnabled(false);
                sendSMSCode(userIdCardEdt.getText().toString().trim(), userPasswordEdt.getText().toString().trim(), userPhoneEdt.getText().toString().trim(), userAuthCodeEdt.getText().toString().trim(), rand);
                break;
        }
    }

    /**
     * Requires all seven trimmed fields to be non-empty and the password to equal its confirmation
     * before it starts register. It returns true only in that case, but onClicks ignores the
     * result.
     */
    private boolean checkoutInput() {
        boolean inputCorrect = false;
        String name = userNameEdt.getText().toString().trim();
        String idCard = userIdCardEdt.getText().toString().trim();
        String authCode = userAuthCodeEdt.getText().toString().trim();
        String password = userPasswordEdt.getText().toString().trim();
        String beginPassword = userBeginPasswordEdt.getText().toString().trim();
        String phone = userPhoneEdt.getText().toString().trim();
        String smsCode = userSMSCodeEdt.getText().toString().trim();
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard) && !TextUtils.isEmpty(authCode) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(beginPassword) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(smsCode)) {
            if (!TextUtils.equals(password, beginPassword)) {
                AppUtils.ToastUtil.showToast(RegisterActivity.this, "2次密码输入不一致");
            } else {
                // Only the name is URL-encoded; the other fields are sent as typed, after
                // trimming.
                name = URLEncoder.encode(name);
                register(name, idCard, authCode, password, phone, smsCode);
                inputCorrect = true;
            }
        } else {
            AppUtils.ToastUtil.showToast(RegisterActivity.this, "信息不完整");
        }
        return inputCorrect;
    }


    //获取图形验证码
    private void getAuthCode(String rand) {
        // The rand query parameter requests the image for the current token.
        String url = "http://portal.example:3281/lssb/jf/platform/authImg?rand=" + rand;
        ImageUtils.loadImages(RegisterActivity.this, url, authCodeImv, rand);
    }

    //发送短信验证
    public void sendSMSCode(String id, String pwd, String phoneNum, String authCode, String rand) {
        // Only the ID, phone and picture code are checked here, so an empty password can still be
        // sent. On failure the else branch re-enables the button that onClicks disabled.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(authCode)) {
            loadingDialog.show();
            HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
            // getSMS takes its arguments in a different order from this method: id, pwd, authCode,
            // rand, phoneNum.
            HttpAppendUtils.appendParam(httpManager.<RequestAPI>getRequest(RequestAPI.class).getSMS(id, pwd, authCode, rand, phoneNum), new HttpResultSubscriber() {
                @Override
                public void onSuccess(Object object) {
                    loadingDialog.dismiss();
                    AppUtils.ToastUtil.showToast(RegisterActivity.this, "发送成功");
                    sendSMSSuccess();
                }

                @Override
                public void _onError(int code, String message) {
                    loadingDialog.dismiss();
                    AppUtils.ToastUtil.showToast(RegisterActivity.this, message);
                    sendSMSFail();
                }
            });
        } else {
            AppUtils.ToastUtil.showToast(RegisterActivity.this, "信息填写不全");
            sendSMSFail();
        }

    }

    public void register(String name, String id, String authCode, String pwd, String phone, String smsCode) {
        loadingDialog.show();
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        // The request sends the field rand, not a parameter, so it must still match the picture
        // code the user typed.
        HttpAppendUtils.appendParam(httpManager.<RequestAPI>getRequest(RequestAPI.class).registerAction(name, id, pwd, authCode, phone, smsCode, rand), new HttpResultSubscriber<LoginResultBean>() {
            @Override
            public void onSuccess(LoginResultBean bean) {
                loadingDialog.dismiss();
                // If bean is null, only the dialog is dismissed and no message is shown. State 1
                // counts as success, and any other state shows state_desc.
                if (null != bean) {
                    if (bean.getState() == 1) {
                        AppUtils.ToastUtil.showToast(RegisterActivity.this, "注册成功！");
                        // The user is marked locked before it is stored. The close event is posted
                        // before the home screen starts, so any subscribers react first.
                        bean.getUser().setLockstatus(true);
                        UserInfoManager.saveUserInfo(bean.getUser());
                        EventBus.getDefault().post(new CloseLoginPageEvent());
                        startActivity(HomeFrameworkActivity.class, null, null);
                    } else {
                        AppUtils.ToastUtil.showToast(RegisterActivity.this, bean.getState_desc());
                    }
                }
            }

            @Override
            public void _onError(int code, String message) {
                loadingDialog.dismiss();
                AppUtils.ToastUtil.showToast(RegisterActivity.this, message);
            }
        });

    }

    public void createRand() {
        SecureRandom random = new SecureRandom();
        // For example, nextInt giving 42 yields "42", with no zero padding.
        this.rand = random.nextInt(10000) + "";
    }

    public void sendSMSSuccess() {
        // interval emits 0, 1, 2, … one second apart. At 0 the label shows 60 seconds, at 60 it
        // shows 0, and at 61 it is reset, enabled and unsubscribed, so the lockout lasts about 61
        // seconds.
        subscriptionSMS = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        // interval never completes on its own, so this runs only through onError.
                        onKeyBack();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onCompleted();
                    }

                    @Override
                    public void onNext(Long second) {
                        if (second > 60) {
                            smsSendTv.setEnabled(true);
                            smsSendTv.setText(getResources().getString(R.string.sms_default_text));
                            if (subscriptionSMS != null)
                                subscriptionSMS.unsubscribe();
                        } else {
                            smsSendTv.setText((60 - second) + "秒后重发");
                        }
                    }
                });
    }

    public void sendSMSFail() {
        // Restores the default label and re-enables sending after a rejected or incomplete
        // request.
        smsSendTv.setText(getResources().getString(R.string.sms_default_text));
        smsSendTv.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it no longer updates smsSendTv after the activity is
        // destroyed.
        if (subscriptionSMS != null) {
            subscriptionSMS.unsubscribe();
        }
    }
}
