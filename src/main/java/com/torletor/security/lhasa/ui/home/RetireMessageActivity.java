/*
 * Shows a person's retirement benefit rows for a chosen month, with the header details and a
 * summed total. On start it asks the presenter for data with an empty month. The search button and
 * the retry popup ask again with the yyyyMM text held by the time view, which the year-month
 * picker fills. getData receives the Retire reply: it first rebuilds the list and both totals,
 * then fills any non-blank header fields. noData shows the retry popup, and showDialog and
 * hideDialog wrap the loading dialog.
 */
package com.torletor.security.lhasa.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.Retire;
import com.torletor.security.lhasa.mvp.contract.RetireContract;
import com.torletor.security.lhasa.mvp.model.RetireModel;
import com.torletor.security.lhasa.mvp.presenter.RetirePresenter;
import com.torletor.security.lhasa.utils.BasisTimesUtils;
import com.torletor.security.lhasa.utils.DateUtil;
import com.torletor.security.lhasa.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class RetireMessageActivity extends BaseBusinessMvpActivity<RetirePresenter, RetireModel> implements RetireContract.View, View.OnClickListener{
    @BindView(R.id.idCards)
    TextView idCards;
    @BindView(R.id.list_layout)
    LinearLayout list_layout;
    @BindView(R.id.ls_name)
    TextView ls_name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.search)
    LinearLayout search;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.state)
    TextView state;
    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    @BindView(R.id.total_1)
    TextView total_1;
    @BindView(R.id.total_2)
    TextView total_2;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.time)
    TextView time;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_retire_message;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // The first load sends an empty month, since nothing has been picked yet; the time view's
        // text is only used once search or retry is tapped.
        mPresenter.getData("");
        // time_layout is routed through the activity's own onClick switch to open the picker.
        // Search has its own listener and reads whatever month the time view holds at the moment
        // it is tapped.
        time_layout.setOnClickListener(this);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getData(time.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The retry action is set on every resume and repeats the query of the month shown.
        publicPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getData(time.getText().toString());
            }
        });
    }

    @Override
    public int getTitleById() {
        return R.string.retire_message_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

    @Override
    public void getData(Retire bean) {

        // The list is drawn before the header fields; a reply without retirement info (a person
        // without a record) leaves the header as it is.
        setList(bean.getRetire_daiyu_list());
        if (bean.getRetire_info() == null)
            return;

        // Each header field is written only when its value is non-null and non-blank, so a blank
        // value keeps the text from an earlier reply or from the layout.
        if(bean.getRetire_info().getName() !=null
                && StringUtils.isNotBlank(bean.getRetire_info().getName()))
            ls_name.setText(bean.getRetire_info().getName());

        if(bean.getRetire_info().getIdCards() !=null
                && StringUtils.isNotBlank(bean.getRetire_info().getIdCards()))
            idCards.setText(bean.getRetire_info().getIdCards());

        if(bean.getRetire_info().getState() !=null
                && StringUtils.isNotBlank(bean.getRetire_info().getState()))
            state.setText(bean.getRetire_info().getState());

        if(bean.getRetire_info().getStartTime() !=null
                && StringUtils.isNotBlank(bean.getRetire_info().getStartTime()))
            startTime.setText(bean.getRetire_info().getStartTime());

        if(bean.getRetire_info().getUnit() !=null
                && StringUtils.isNotBlank(bean.getRetire_info().getUnit()))
            unit.setText(bean.getRetire_info().getUnit());

        if(bean.getRetire_info().getPhone() !=null
                && StringUtils.isNotBlank(bean.getRetire_info().getPhone()))
            phone.setText(bean.getRetire_info().getPhone());
    }

    /**
     * Old rows are removed first so that repeated searches replace the list instead of stacking
     * onto it. Example: treatments "1200.50" and "800.25" give a total of 2000.75, and both total
     * views then show "2000.75元".
     */
    private void setList(List<Retire.RetireDaiyuListBean> list) {
        list_layout.removeAllViews();
        BigDecimal total = BigDecimal.ZERO;
        if(list !=null && list.size()>0) {
            for (int i = 0; i < list.size(); i++) {

                // Treatment is parsed as a decimal, so a null or non-numeric value throws and stops
                // the rest of the rows; the sum keeps the amounts' two places.
                total  = total.add(new BigDecimal(list.get(i).getTreatment()));
                View view = LinearLayout.inflate(RetireMessageActivity.this, R.layout.item_column3_center_layout, null);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                TextView text2 = (TextView) view.findViewById(R.id.text2);
                TextView text3 = (TextView) view.findViewById(R.id.text3);

                text1.setText(list.get(i).getYearMonth());
                text2.setText(list.get(i).getIdCards());
                text3.setText(list.get(i).getTreatment());

                // The divider of the last row is hidden so the list ends without a trailing line.
                if (i == list.size() - 1)
                    view.findViewById(R.id.line).setVisibility(View.GONE);

                list_layout.addView(view);
            }
        }else{
            // A null or empty list shows one no-data row, and the total stays at zero.
            View view= LinearLayout.inflate(RetireMessageActivity.this, R.layout.nodata_layout,null);
            list_layout.addView(view);
        }
        // Both total views get the same sum with the 元 suffix, 0 for an empty result.
        total_1.setText(total+"元");
        total_2.setText(total+"元");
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
    public void showHintToast(String msg) {

    }
    @Override
    public void noData() {
        publicPopup.show();
    }

    @Override
    public void onClick(View v) {
        // Only time_layout uses this listener; any other id falls through and does nothing.
        switch (v.getId()){
            case R.id.time_layout:
                showYearMonthPicker();
                break;
        }
    }

    private void showYearMonthPicker() {
        // Today's date is split on "-" into year, month and day to seed the picker. The string
        // must have three numeric parts, or Integer.valueOf throws.
        String[] dates = DateUtil.CareateDateToDay().split("-");
        // setDayGone hides the day column, so only the year and month are chosen, and onConfirm
        // ignores the day.
        BasisTimesUtils.showDatePickerDialog(this, true, "选择查询年月",
                Integer.valueOf(dates[0]), Integer.valueOf(dates[1]),
                Integer.valueOf(dates[2]), new BasisTimesUtils.OnDatePickerListener() {
                    @Override
                    public void onConfirm(int year, int month, int day) {
                        // yyyyMM, the month padded: 2019 and 3 give "201903".
                        time.setText(String.format("%d%02d", year, month));
                    }

                    // Cancelling leaves the month shown, and any later search, unchanged.
                    @Override
                    public void onCancel() {
                    }
                }).setDayGone();

    }

}
