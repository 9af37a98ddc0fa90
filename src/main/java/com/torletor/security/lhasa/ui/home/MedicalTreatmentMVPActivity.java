/*
 * Medical insurance screen. startAction requests data with an open range and wires the two month
 * pickers and the search button, and getData fills the account header, the yearly summary and the
 * detail rows from one MedicalBean. The picker writes the chosen month into its TextView as
 * yyyyMM, and search sends both TextViews' text, empty when unchosen, back to the presenter, whose
 * answer again arrives in getData.
 */
package com.torletor.security.lhasa.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.MedicalBean;
import com.torletor.security.lhasa.mvp.contract.MedicalTreatmentContract;
import com.torletor.security.lhasa.mvp.model.MedicalTreatmentModel;
import com.torletor.security.lhasa.mvp.presenter.MedicalTreatmentPresenter;
import com.torletor.security.lhasa.utils.BasisTimesUtils;
import com.torletor.security.lhasa.utils.DateUtil;

import java.util.List;

/**
 * 医疗保险：医保账户信息、年度支出汇总、按起止年月查询支出明细
 */
public class MedicalTreatmentMVPActivity extends BaseBusinessMvpActivity<MedicalTreatmentPresenter, MedicalTreatmentModel>
        implements MedicalTreatmentContract.View, View.OnClickListener {

    @BindView(R.id.medical_unitname)
    TextView medical_unitname;//参保单位
    @BindView(R.id.el_ye)
    TextView el_ye;//账户余额
    @BindView(R.id.medical_medicalstate)
    TextView medical_medicalstate;//参保状态
    @BindView(R.id.zhichu_info)
    TextView zhichu_info;//年度支出汇总
    @BindView(R.id.start_layout)
    LinearLayout start_layout;
    @BindView(R.id.end_layout)
    LinearLayout end_layout;
    @BindView(R.id.start_view)
    TextView start_view;
    @BindView(R.id.end_view)
    TextView end_view;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.list_layout)
    LinearLayout list_layout;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_medical_treatment;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // 首次进入不限定起止年月
        mPresenter.getData("", "");
        // start_layout, end_layout and search all route to onClick below, told apart by view id.
        start_layout.setOnClickListener(this);
        end_layout.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    @Override
    public int getTitleById() {
        return R.string.medical_treatment_title;
    }

    @Override
    public void getData(MedicalBean bean) {
        MedicalBean.UserBean user = bean.getUser();
        medical_unitname.setText(user.getMedical_unitname());
        // The yuan sign is prefixed to the balance as plain text; no number formatting is applied.
        el_ye.setText("¥" + user.getEl_ye());
        // String.valueOf makes text of any type; an int passed straight to setText would be read
        // as a string resource id.
        medical_medicalstate.setText(String.valueOf(user.getMedical_medicalstate()));
        MedicalBean.YiliaoZhichuInfoBean info = bean.getYiliao_zhichu_info();
        // medical_zhichu_format takes six arguments in this order: year, outpatient,
        // hospitalization, hospitalization medical, outpatient large, hospitalization large.
        zhichu_info.setText(getString(R.string.medical_zhichu_format, info.getYear(), info.getOutpatientYear(),
                info.getHospitalizationYear(), info.getHospitalizationMedicalYear(),
                info.getOutpatientYearLarge(), info.getHospitalizationLarge()));
        setList(bean.getYiliao_list());
    }

    private void setList(List<MedicalBean.ListBean> list) {
        // The list is rebuilt from scratch each time, so a new search replaces the old rows; null
        // or empty shows one no-data view.
        list_layout.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Row columns are time, name and money; for example, two items make two rows and
                // only the second hides its divider.
                View view = LinearLayout.inflate(this, R.layout.item_column3_center_layout, null);
                ((TextView) view.findViewById(R.id.text1)).setText(list.get(i).getTime());
                ((TextView) view.findViewById(R.id.text2)).setText(list.get(i).getName());
                ((TextView) view.findViewById(R.id.text3)).setText(list.get(i).getMoney());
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
        loadingDialog.show();
    }

    @Override
    public void hideDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void noData() {
        publicPopup.show();
    }

    @Override
    public void showHintToast(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_layout:
                showYearMonthPicker(start_view);
                break;
            case R.id.end_layout:
                showYearMonthPicker(end_view);
                break;
            case R.id.search:
                // 未选择的年月为空串（占位文字是 hint）
                mPresenter.getData(start_view.getText().toString(), end_view.getText().toString());
                break;
        }
    }

    private void showYearMonthPicker(final TextView textView) {
        // The split expects at least three dash-separated numeric fields from DateUtil, used as
        // year, 1-based month and day to start the picker.
        String[] date = DateUtil.CareateDateToDay().split("-");
        // setDayGone is chained onto the shown dialog, leaving only the year and month wheels.
        BasisTimesUtils.showDatePickerDialog(this, true, "选择查询年月", Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]), new BasisTimesUtils.OnDatePickerListener() {
            // For example, picking March gives the year followed by 03, the same shape the search
            // sends.
            @Override
            public void onConfirm(int year, int month, int day) {
                // yyyyMM，月份补零
                textView.setText(String.format("%d%02d", year, month));
            }

            @Override
            public void onCancel() {
            }
        }).setDayGone();
    }
}
