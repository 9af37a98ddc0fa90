/*
 * Shows the insured person's details. startAction asks the presenter for data with the logged-in
 * user's id and name, and the presenter answers through the contract callbacks: getUserInfo fills
 * the four header lines and insuredMessage rebuilds the row list. showDialog, hideDialog and
 * noData drive the base class's loading dialog and popup.
 */
package com.torletor.security.lhasa.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.InsuredBean;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.mvp.contract.InsuredMessageContract;
import com.torletor.security.lhasa.mvp.model.InsuredMessageModel;
import com.torletor.security.lhasa.mvp.presenter.InsuredMessagePresenter;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.ui.basis.HomeFrameworkActivity;

import java.util.List;

/**
 * 参保人基本信息：个人信息头部 + 险种列表
 */
public class InsuredMessageMvpActivity extends BaseBusinessMvpActivity<InsuredMessagePresenter, InsuredMessageModel>
        implements InsuredMessageContract.View {

    @BindView(R.id.name)
    TextView name;//姓名
    @BindView(R.id.insured_unit)
    TextView insured_unit;//缴费单位
    @BindView(R.id.insured_county)
    TextView insured_county;//缴费区县
    @BindView(R.id.monthly_salary)
    TextView monthly_salary;//申报月均工资
    @BindView(R.id.list_layout)
    LinearLayout list_layout;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_insured_message;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // UserInfoManager must already hold a logged-in user, since its fields are read without a
        // null check.
        UserInfo.UserBean user = UserInfoManager.getUserInfo();
        mPresenter.getInsuredMessageData(user.getLs_id(), user.getLs_name());
    }

    @Override
    public int getTitleById() {
        return R.string.insured_message_title;
    }

    @Override
    public void getUserInfo(UserInfo.UserBean userBean) {
        name.setText(String.format(HomeFrameworkActivity.nameStr, userBean.getLs_name()));
        insured_unit.setText(String.format(HomeFrameworkActivity.insuredUnit, userBean.getInsured_unit()));
        insured_county.setText(String.format(HomeFrameworkActivity.insuredCounty, userBean.getInsured_county()));
        monthly_salary.setText(String.format(HomeFrameworkActivity.incomeStr, userBean.getMonthly_salary()));
    }

    @Override
    public void insuredMessage(List<InsuredBean.ListBean> list) {
        // Clearing first keeps a repeated callback from stacking a second copy of the rows.
        list_layout.removeAllViews();
        // Null and empty lists both get the single no-data view.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // One three-column row per item, showing the insurance, its state and the pay
                // time; for example, three items give three rows with the divider hidden only on
                // index 2.
                View view = LinearLayout.inflate(this, R.layout.item_column3_center_layout, null);
                ((TextView) view.findViewById(R.id.text1)).setText(list.get(i).getInsurance());
                ((TextView) view.findViewById(R.id.text2)).setText(list.get(i).getInsuranceState());
                ((TextView) view.findViewById(R.id.text3)).setText(list.get(i).getPayTime());
                // 最后一行不显示分隔线
                if (i == list.size() - 1) {
                    view.findViewById(R.id.line).setVisibility(View.GONE);
                }
                list_layout.addView(view);
            }
        } else {
            list_layout.addView(LinearLayout.inflate(this, R.layout.nodata_layout, null));
        }
    }

    @Override
    public void showDialog() {
        // Inherited from BaseBusinessMvpActivity, as is the publicPopup used by noData.
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void noData() {
        // noData shows the inherited popup rather than the no-data row view.
        publicPopup.show();
    }

    @Override
    public void showHintToast(String msg) {

    }
}
