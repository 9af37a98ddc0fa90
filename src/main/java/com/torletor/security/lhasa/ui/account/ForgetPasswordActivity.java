/*
 * Lets a user reset their password in three steps: a captcha image keyed by a random number, an
 * SMS code request, and a submit that sends every field. The rand field ties these steps together.
 * The same value fetches the image and goes with both the SMS request and the reset request, so
 * the typed captcha must match the latest image. Sending an SMS disables the send link until the
 * request fails or a 60-second countdown ends. On a successful reset the server's message is shown
 * and the screen closes, and onDestroy stops any running countdown.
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
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseBusinessActivity {

    @BindView(R.id.input_id_card_edt)
    EditText idCardEdt;
    @BindView(R.id.input_password_edt)
    EditText passwordEdt;
    @BindView(R.id.input_user_name_edt)
    EditText userNameEdt;
    @BindView(R.id.input_phone_edt)
    EditText phoneEdt;
    @BindView(R.id.input_auth_code_edt)
    EditText authCodeEdt;
    @BindView(R.id.auth_code_imv)
    ImageView authCodeImv;
    @BindView(R.id.input_sms_code_edt)
    EditText smsCodeEdt;
    @BindView(R.id.send_sms_tv)
    TextView smsSendTv;

    /**
     * Key of the captcha now on screen. It is replaced whenever the image is refreshed, so each
     * request carries the key of the image the user sees.
     */
    private String rand;

    /**
     * Countdown started after an SMS is sent. It is kept so it can be stopped when it ends or when
     * the activity is destroyed.
     */
    Subscription subscriptionSMS;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // rand must be set before the image is requested, because the image URL is built from it.
        createRand();
        getAuthCode(rand);
    }

    @Override
    public int getTitleById() {
        return R.string.forget_password_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

    @OnClick({R.id.forget_password_action_btn, R.id.send_sms_tv, R.id.auth_code_imv})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.forget_password_action_btn:
                checkSubmit();
                break;
            case R.id.auth_code_imv:
                createRand();
                getAuthCode(rand);
                break;
            case R.id.send_sms_tv:
                // Disabled at once to block repeat taps; sendSMSFail or the end of the countdown
                // turns it back on.
                smsSendTv.setEnabled(false);
                sendSMSCode(idCardEdt.getText().toString().trim(), "23456746", phoneEdt.getText().toString().trim(), authCodeEdt.getText().toString().trim(), rand);
                break;
            default:
                break;
        }
    }

    public void sendSMSCode(String idCard, String password, String phone, String authCode, String rand) {
        // Every failure path calls sendSMSFail, because the caller already disabled the send link
        // and it would otherwise stay off.
        if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(authCode)) {
            AppUtils.ToastUtil.showToast(this, "信息填写不全");
            sendSMSFail();
            return;
        }
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class).getSMS(idCard, password, authCode, rand, phone);
        HttpResultSubscriber httpResultSubscriber = new HttpResultSubscriber() {
            @Override
            public void onSuccess(Object o) {
                AppUtils.ToastUtil.showToast(ForgetPasswordActivity.this, "发送成功");
                sendSMSSuccess();
            }

            @Override
            public void _onError(int errorCode, String message) {
                AppUtils.ToastUtil.showToast(ForgetPasswordActivity.this, message);
                sendSMSFail();
            }
        };
        HttpAppendUtils.appendParam(observable, httpResultSubscriber);
    }

    /**
     * Ticks once a second on the main thread, with the first tick, 0, after one second. Ticks 0 to
     * 60 show 60 down to 0 seconds left. Tick 61, about 62 seconds after the send, re-enables the
     * link, restores its text and stops the timer.
     */
    public void sendSMSSuccess() {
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

    /**
     * Puts the send link back to its default text and enabled state so the user can ask again.
     */
    public void sendSMSFail() {
        smsSendTv.setText(getResources().getString(R.string.sms_default_text));
        smsSendTv.setEnabled(true);
    }

    /**
     * 检查提交前的条件
     */
    private void checkSubmit() {
        String idCard = idCardEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString().trim();
        String authCode = authCodeEdt.getText().toString().trim();
        String smsCode = smsCodeEdt.getText().toString().trim();
        String phone = phoneEdt.getText().toString().trim();
        String userName = userNameEdt.getText().toString().trim();
        // All six fields must be non-empty after trimming, and then the password needs at least 8
        // characters: 7 characters are rejected and 8 are submitted.
        if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(authCode) || TextUtils.isEmpty(smsCode)
                || TextUtils.isEmpty(phone) || TextUtils.isEmpty(userName)) {
            AppUtils.ToastUtil.showToast(this, "信息填写不完整");
        } else if (password.length() < 8) {
            AppUtils.ToastUtil.showToast(this, "密码必须大于8位");
        } else {
            //提交
            forgetAction(idCard, password, authCode, smsCode, phone, userName);
        }
    }

    private void forgetAction(String idCard, String password, String authCode, String smsCode, String phone, String userName) {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        Observable observable = httpManager.getRequest(RequestAPI.class).forgetPassword(idCard, password, authCode, smsCode, phone, userName, rand);
        // On success the server's string is shown as the toast and the screen closes. On error the
        // form stays open for correction.
        HttpResultSubscriber<String> subscriber = new HttpResultSubscriber<String>() {
            @Override
            public void onSuccess(String data) {
                AppUtils.ToastUtil.showToast(ForgetPasswordActivity.this, data);
                finish();
            }

            @Override
            public void _onError(int status, String message) {
                AppUtils.ToastUtil.showToast(ForgetPasswordActivity.this, message);
            }
        };
        HttpAppendUtils.appendParam(observable, subscriber);
    }

    /**
     * The image request carries rand as a query value, and rand is also handed to
     * ImageUtils.loadImages.
     */
    private void getAuthCode(String rand) {
        String url = "http://auth.example:3281/lssb/jf/platform/authImg?rand=" + rand;
        ImageUtils.loadImages(this, url, authCodeImv, rand);
    }

    public void createRand() {
        // nextInt(10000) yields 0 to 9999 as an unpadded string, for example 42 becomes "42", so
        // two refreshes can produce the same key.
        Random random = new Random();
        rand = "" + random.nextInt(10000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer touch the views of a destroyed activity.
        if (subscriptionSMS != null) {
            subscriptionSMS.unsubscribe();
        }
    }
}
