/*
 * Shows three service-point rows and opens InstitutionsMVPActivity for whichever row is tapped.
 * Butter Knife sends clicks on the three bound rows to onClicks, which puts a type code and a
 * display title into the Intent extras. The screen title is set in onAfterSetView, after the base
 * class setup has run.
 */
package com.torletor.security.lhasa.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;
import com.torletor.security.lhasa.ui.institutions.InstitutionsMVPActivity;

/**
 * 服务网点
 */
public class ServiceOutletsActivity extends BaseBusinessActivity {

    @Override
    protected int setContentLayout() {
        return R.layout.activity_service_outlets_layout;
    }

    @Override
    protected void onAfterSetView() {
        // The base version runs first, so its setup is done before the title is set.
        super.onAfterSetView();
        setTitleTv(getResources().getString(R.string.title_institutions));
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {

    }

    @OnClick({R.id.institutions_layout, R.id.certificate_layout, R.id.car_layout})
    void onClicks(View v) {
        // A single Intent is built before the switch; because @OnClick binds only these three ids,
        // every click reaches one of the cases and starts the activity.
        Intent intent = new Intent(this, InstitutionsMVPActivity.class);
        switch (v.getId()) {
            case R.id.institutions_layout://经办机构
                // Type codes follow the layout's row order (institutions "1", social security card "2",
                // digital certificate "3"); only the cases below are listed out of order.
                intent.putExtra("type", "1");
                intent.putExtra("title", "社会经办机构");
                startActivity(intent);
                break;
            case R.id.certificate_layout://数字证书
                intent.putExtra("type", "3");
                intent.putExtra("title", "数字证书服务网点");
                startActivity(intent);
                break;
            case R.id.car_layout://社保卡
                intent.putExtra("type", "2");
                intent.putExtra("title", "社保卡服务网点");
                startActivity(intent);
                break;
        }
    }
}
