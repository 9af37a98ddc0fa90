/*
 * Fetches the card record without a presenter. startAction shows the inherited loading dialog,
 * requests UserAction with the user's Ids and subscribes through HttpAppendUtils. Success fills
 * six text views and reveals data_layout, while an error reveals no_car_layout; both paths dismiss
 * the dialog first.
 */
package com.torletor.security.lhasa.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.CarInfo;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.tools.UserInfoManager;

/**
 * 领卡证明：按当前用户的 Ids 查询社保卡信息，无卡时显示无卡提示
 */
public class ReceiptOfCardProveMVPActivity extends BaseBusinessMvpActivity<BasePresenter, BaseModel> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.ids)
    TextView ids;
    @BindView(R.id.yl_lb)
    TextView yl_lb;
    @BindView(R.id.jf_lb)
    TextView jf_lb;
    @BindView(R.id.status_desc)
    TextView status_desc;
    @BindView(R.id.no_car_layout)
    LinearLayout no_car_layout;
    @BindView(R.id.data_layout)
    LinearLayout data_layout;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_receipt_of_card_prove;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // Shown before the request so the screen is covered until one of the two callbacks
        // dismisses it.
        loadingDialog.show();
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        // UserInfoManager must already hold a user, whose Ids is the only request parameter.
        HttpAppendUtils.appendParam(httpManager.getRequest(RequestAPI.class).UserAction(UserInfoManager.getUserInfo().getIds()), new HttpResultSubscriber<CarInfo>() {
            @Override
            public void onSuccess(CarInfo carInfo) {
                loadingDialog.dismiss();
                name.setText(carInfo.getName());
                sex.setText(carInfo.getSex());
                ids.setText(carInfo.getIds());
                yl_lb.setText(carInfo.getYl_lb());
                jf_lb.setText(carInfo.getJf_lb());
                status_desc.setText(carInfo.getStatus_desc());
                // data_layout is made visible only here, so the filled fields show only after
                // success.
                data_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void _onError(int status, String message) {
                // 无卡时服务端返回 {"Success":false,"Data":msg}
                loadingDialog.dismiss();
                // Any error, not only the no-card case, shows the no-card layout; status and
                // message are not used.
                no_car_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getTitleById() {
        return R.string.receipt_of_card_prove_title;
    }
}
