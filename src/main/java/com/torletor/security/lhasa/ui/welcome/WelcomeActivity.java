/*
 * Shows a welcome image for four seconds, then opens either the guide or the login screen. The
 * image comes from the URL saved under "welcome_img_url" in shared preferences, or from the
 * bundled background when none is stored. The timer subscription is kept in a field so that
 * onDestroy can cancel a pending route.
 */
package com.torletor.security.lhasa.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvatra.framework.images.ImageUtils;
import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;
import com.torletor.security.lhasa.ui.account.LoginMvpActivity;
import com.torletor.security.lhasa.ui.guide.GuideActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * describe 欢迎页
 */
public class WelcomeActivity extends BaseBusinessActivity {

    @BindView(R.id.welcome_content_imv)
    ImageView contentImv;

    private Subscription subscription;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void startAction(Bundle bundle) {
        // The default is an empty string, so a missing key takes the else branch.
        // TextUtils.isEmpty also treats null as empty.
        String imgUrl= (String) SharedPreferencesUtil.getData(this,"welcome_img_url","");
        if(!TextUtils.isEmpty(imgUrl)){
            ImageUtils.loadImages(this,imgUrl,contentImv);
        }else {
            contentImv.setImageResource(R.mipmap.welcome_bg);
        }
        // After 4000 ms the timer emits once on the main thread, then completes; onNext routes
        // forward and onCompleted calls onKeyBack, so this screen leaves after routing; leaving
        // before then cancels it.
        subscription = Observable.timer(4000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
                onKeyBack();
            }

            @Override
            public void onError(Throwable e) {
                // A timer error is handled like completion: the screen closes without opening the
                // next one.
                onCompleted();
                //出现异常
            }

            @Override
            public void onNext(Long aLong) {
                //当前app版本
                int version = AppUtils.AppInfoUtil.getVersionCode(getApplicationContext());
                //已保存的APP版本
                int oldVersion=  (int) SharedPreferencesUtil.getData(WelcomeActivity.this,"app_version_sp",0);
                if(version>oldVersion){//新版本
                    Intent it = new Intent(WelcomeActivity.this, GuideActivity.class);
                    startActivity(it);
                    // The version is saved only on this branch, so the guide appears once per
                    // version increase.
                    SharedPreferencesUtil.saveData(WelcomeActivity.this,"app_version_sp",version);
                }else{
                    Intent it = new Intent(WelcomeActivity.this, LoginMvpActivity.class);
                    startActivity(it);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is assigned only in startAction, so it stays null if that never ran.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
