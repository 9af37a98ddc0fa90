/*
 * Work-injury lookup screen built on an MVP presenter: it asks mPresenter.getData for records in a
 * start-to-end month range, and the InjuryContract.View methods here take the results.
 * getData(Injury) rebuilds the record list, one row per record showing time, ID number and
 * cognizance state, and fills the detail panel with the first record. Tapping a row refills the
 * panel with that record. The two month labels are set by a year-month picker, and their text is
 * what the search button and the no-data popup's button send. showDialog and hideDialog drive the
 * base class's loading dialog, and noData shows its popup.
 */
package com.torletor.security.lhasa.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.Injury;
import com.torletor.security.lhasa.mvp.contract.InjuryContract;
import com.torletor.security.lhasa.mvp.model.InjuryModel;
import com.torletor.security.lhasa.mvp.presenter.InjuryPresenter;
import com.torletor.security.lhasa.utils.BasisTimesUtils;
import com.torletor.security.lhasa.utils.DateUtil;
import com.torletor.security.lhasa.utils.StringUtils;

import java.util.List;

/**
* @Description: 工伤查询
*/
public class IndustrialInjuryActivity extends BaseBusinessMvpActivity<InjuryPresenter, InjuryModel>
        implements InjuryContract.View, View.OnClickListener {


    /**
     * Holds one inflated row per record, or a single no-data view when there are none; setList
     * rebuilds it on each result.
     */
    @BindView(R.id.list_layout)
    LinearLayout list_layout;
    @BindView(R.id.search)
    LinearLayout search;

    @BindView(R.id.idCards)
    TextView idCards;//证件号码
    @BindView(R.id.name)
    TextView name;//姓名
    @BindView(R.id.time)
    TextView time;//申请时间

    @BindView(R.id.injuryAppleState)
    TextView injuryAppleState;//受理状态

    @BindView(R.id.injuryCognizanceState)
    TextView injuryCognizanceState;//工伤认定状态

    @BindView(R.id.laborCapacityAppraisal)
    TextView laborCapacityAppraisal;//劳动能力鉴定

    @BindView(R.id.medicalAmount)
    TextView medicalAmount;//一次性医疗补助金

    @BindView(R.id.medicalState)
    TextView medicalState;//医疗补助金状态
    @BindView(R.id.injuryAmount)
    TextView injuryAmount;//一次性伤残补助金
    @BindView(R.id.lifeAmont)
    TextView lifeAmont;//生活护理费
    @BindView(R.id.lifeState)
    TextView lifeState;//生活护理费状态
    @BindView(R.id.dieAmount)
    TextView dieAmount;//一次性工亡补助金
    @BindView(R.id.dieState)
    TextView dieState;//工亡补助金状态
    @BindView(R.id.putState)
    TextView putState;//发放状态

    @BindView(R.id.start_layout)
    LinearLayout start_layout;//开始时间选择
    @BindView(R.id.end_layout)
    LinearLayout end_layout;//结束时间选择

    /**
     * The two month labels double as the search parameters: search and the popup's button read
     * their text directly.
     */
    @BindView(R.id.end_view)
    TextView end_view;//结束时间选择
    @BindView(R.id.start_view)
    TextView start_view;//开始时间选择

    @Override
    protected int setContentLayout() {
        return R.layout.activity_industrial_injury;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // Search with empty start and end months; they are sent to the server unchanged.
        mPresenter.getData(0,"","");
        start_layout.setOnClickListener(this);
        end_layout.setOnClickListener(this);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends what the month labels show; their placeholders are hints, so a month not yet
                // picked is sent as an empty string.
                mPresenter.getData(0,start_view.getText().toString(),end_view.getText().toString());
            }
        });
    }
    /**
     * The popup shown by noData gets a button that retries the search with the current month
     * labels; the listener is set again on each resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        publicPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getData(0,start_view.getText().toString(),end_view.getText().toString());
            }
        });
    }
    @Override
    public int getTitleById() {
        return R.string.industrial_injury_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

    /**
     * bean must not be null, since its list is read straight away. With a null or empty list, the
     * no-data view replaces the rows and the detail panel keeps whatever it showed before.
     */
    @Override
    public void getData(Injury bean) {
        setList(bean.getInjury_daiyu_list());
        // The first record fills the detail panel by default until a row is tapped.
        if (null != bean.getInjury_daiyu_list() && bean.getInjury_daiyu_list().size() > 0) {
            setInfo(bean.getInjury_daiyu_list().get(0));
        }
    }

    @Override
    public void setInfo( Injury.InjuryDaiyuListBean bean){
        // Cleared first, so a blank field of this record shows blank, not the last record's value.
        for (TextView field : new TextView[]{idCards, name, time, injuryAppleState, injuryCognizanceState, laborCapacityAppraisal,
                medicalAmount, medicalState, injuryAmount, lifeAmont, lifeState, dieAmount, dieState, putState}) {
            field.setText("");
        }
        // Each field is written only when its value is non-null and passes StringUtils.isNotBlank;
        // otherwise it stays as cleared above.
        if (null != bean.getIdCards() && StringUtils.isNotBlank(bean.getIdCards())) {
            idCards.setText(bean.getIdCards());
        }
        if (null != bean.getName() && StringUtils.isNotBlank(bean.getName())) {
            name.setText(bean.getName());
        }
        if (null != bean.getTime() && StringUtils.isNotBlank(bean.getTime())) {
            time.setText(bean.getTime());
        }
        if (null != bean.getInjuryAppleState() && StringUtils.isNotBlank(bean.getInjuryAppleState())) {
            injuryAppleState.setText(bean.getInjuryAppleState());
        }
        if (null != bean.getInjuryCognizanceState() && StringUtils.isNotBlank(bean.getInjuryCognizanceState())) {
            injuryCognizanceState.setText(bean.getInjuryCognizanceState());
        }
        if (null != bean.getLaborCapacityAppraisal() && StringUtils.isNotBlank(bean.getLaborCapacityAppraisal())) {
            laborCapacityAppraisal.setText(bean.getLaborCapacityAppraisal());
        }
        if (null != bean.getMedicalAmount() && StringUtils.isNotBlank(bean.getMedicalAmount())) {
            medicalAmount.setText(bean.getMedicalAmount());
        }
        if (null != bean.getMedicalState() && StringUtils.isNotBlank(bean.getMedicalState())) {
            medicalState.setText(bean.getMedicalState());
        }
        if (null != bean.getInjuryAmount() && StringUtils.isNotBlank(bean.getInjuryAmount())) {
            injuryAmount.setText(bean.getInjuryAmount());
        }
        if (null != bean.getLifeAmont() && StringUtils.isNotBlank(bean.getLifeAmont())) {
            lifeAmont.setText(bean.getLifeAmont());
        }
        if (null != bean.getLifeState() && StringUtils.isNotBlank(bean.getLifeState())) {
            lifeState.setText(bean.getLifeState());
        }
        if (null != bean.getDieAmount() && StringUtils.isNotBlank(bean.getDieAmount())) {
            dieAmount.setText(bean.getDieAmount());
        }
        if (null != bean.getDieState() && StringUtils.isNotBlank(bean.getDieState())) {
            dieState.setText(bean.getDieState());
        }
        if (null != bean.getPutState() && StringUtils.isNotBlank(bean.getPutState())) {
            putState.setText(bean.getPutState());
        }
    }

    /**
     * 设置item
     */

    private void setList(List<Injury.InjuryDaiyuListBean> list) {
        // Old rows go first, so a repeated search replaces the list instead of appending to it.
        list_layout.removeAllViews();
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                View view = LinearLayout.inflate(this,  R.layout.item_column3_center_layout,null);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                TextView text2 = (TextView) view.findViewById(R.id.text2);
                TextView text3 = (TextView) view.findViewById(R.id.text3);
                text1.setText(list.get(i).getTime());
                text2.setText(list.get(i).getIdCards());
                text3.setText(list.get(i).getInjuryCognizanceState());
                // The last row hides its divider line so the list does not end in a separator.
                if (i == (list.size() - 1)) {
                    view.findViewById(R.id.line).setVisibility(View.GONE);
                }
                // A final copy of the index is captured, since the click handler runs after the
                // loop has moved on; tapping row i shows record i in the detail panel.
                final int finalI = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setInfo(list.get(finalI));
                    }
                });
                list_layout.addView(view);
            }
        } else {
            // Reached for a null or empty list, so an empty result shows a placeholder rather than
            // a blank area.
            View view = LinearLayout.inflate(this,  R.layout.nodata_layout,null);
            list_layout.addView(view);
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

    /**
     * Routes each month layout to the picker for its own label; other views fall through the
     * switch unhandled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_layout:
                showYearMonthPicker(start_view);
                break;
            case R.id.end_layout:
                showYearMonthPicker(end_view);
                break;
        }
    }

    /**
     * Opens the picker at today's date. DateUtil's string is split on "-" and its first three
     * parts are read as year, month and day, so "2023-05-17" gives 2023, 5 and 17. A part that is
     * not a number makes Integer.valueOf throw. setDayGone hides the day column, so only a year
     * and month are chosen.
     */
    private void showYearMonthPicker(final TextView textView) {
        String[] date =  DateUtil.CareateDateToDay().split("-");
        BasisTimesUtils.showDatePickerDialog(this, true, "选择查询年月", Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]), new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                // yyyyMM, the month padded: 2023 and 5 give "202305".
                textView.setText(String.format("%d%02d", year, month));

            }
            @Override
            public void onCancel() {
            }
        }).setDayGone();

    }
}
