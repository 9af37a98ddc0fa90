/*
 * Searches medical institutions by name, with optional area and level filters, and shows the
 * results in a RecyclerView. initView wraps the adapter in a header/footer wrapper and then a
 * load-more wrapper, sets the outer one on the list, and runs a first query with no area or level.
 * The query button, and the retry popup through it, builds the filters from the two label texts
 * and the search box. getQueryData refills the shared list and refreshes through the outer
 * wrapper. Area and level choices come from objects saved in SharedPreferences under "area" and
 * "level" and are picked in a bottom popup that writes into the labels.
 */
package com.torletor.security.lhasa.ui.hospital;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.HospitalAdapterForRv;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.Area;
import com.torletor.security.lhasa.bean.HospitalItemData;
import com.torletor.security.lhasa.bean.Level;
import com.torletor.security.lhasa.mvp.contract.HospitalContract;
import com.torletor.security.lhasa.mvp.model.HospitalModel;
import com.torletor.security.lhasa.mvp.presenter.HospitalPresenter;
import com.torletor.security.lhasa.widgets.SlideFromBottomPopup;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class HospitalMVPActivity extends BaseBusinessMvpActivity<HospitalPresenter, HospitalModel> implements HospitalContract.View {

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.level_name)
    TextView level_name;
    @BindView(R.id.area_name)
    TextView area_name;
    @BindView(R.id.institutions_rv)
    RecyclerView institutions_rc;

    /**
     * The adapter is built with this list. getQueryData clears and refills this same list object
     * instead of assigning a new one, then notifies the outer wrapper.
     */
    private List<HospitalItemData> list = new ArrayList<>();
    private HospitalAdapterForRv hospitalAdapterForRv;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LoadMoreWrapper mLoadMoreWrapper;
    private SlideFromBottomPopup slideFromBottomPopup;

    /**
     * Sent with every query; nothing here changes it, so each search asks for page "1".
     */
    private String pageNumber = "1";

    private void initView() {

        hospitalAdapterForRv = new HospitalAdapterForRv(this,list);

        institutions_rc.setLayoutManager(new LinearLayoutManager(this));
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(hospitalAdapterForRv);
        // Adapters are nested in this order: the RecyclerView holds mLoadMoreWrapper, which wraps
        // the header/footer wrapper, which wraps the row adapter. Change notifications must
        // therefore go to mLoadMoreWrapper.
        mLoadMoreWrapper = new LoadMoreWrapper(mHeaderAndFooterWrapper);
        institutions_rc.setAdapter(mLoadMoreWrapper);

        hospitalAdapterForRv.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        //加载第一页数据
        mPresenter.queryHospital(search_et.getText().toString(),"",""
                ,pageNumber);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_hospital_layout;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        setTitleTv(getResources().getString(R.string.title_hospital));
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Retry repeats the search with the picked area and level filters, as the query button does.
        publicPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(findViewById(R.id.hospital_query_action));
            }
        });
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
        publicPopup.show();
    }

    @Override
    public void showHintToast(String msg) {

    }

    @Override
    public void getQueryData(List<HospitalItemData> hospitalItemDataList) {
        // A null or empty reply shows a toast but still clears the list, so the results of the
        // previous search disappear.
        if(hospitalItemDataList==null || hospitalItemDataList.size()==0){
            AppUtils.ToastUtil.showToast(this,"未搜索到相关信息");
        }
        list.clear();
        if(hospitalItemDataList!=null)
            list.addAll(hospitalItemDataList);
        // The notification goes to the outermost adapter, the one set on the RecyclerView.
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    @OnClick({R.id.hospital_query_action,R.id.area_name,R.id.level_name})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.hospital_query_action: {
                String yy_quyu = "";
                String yy_dengji = "";

                // The placeholder label text means nothing has been picked, and "全部" means all.
                // Both send an empty filter, and any other label text is sent as it is. Example:
                // level "全部" and a picked area give yy_dengji "" and yy_quyu set to that area's
                // name.
                if (!level_name.getText().equals("选择等级")) {
                    yy_dengji = level_name.getText().toString();
                    if (level_name.getText().equals("全部"))
                        yy_dengji = "";
                }
                if (!area_name.getText().equals("选择区域")) {
                    yy_quyu = area_name.getText().toString();
                    if (area_name.getText().equals("全部"))
                        yy_quyu = "";
                }

                mPresenter.queryHospital(search_et.getText().toString(), yy_quyu, yy_dengji
                        , pageNumber);
                break;
            }
            case R.id.area_name:{
                // A null object means no areas are saved. The user gets a toast, and no popup
                // opens.
                Area area = (Area) SharedPreferencesUtil.getObject(HospitalMVPActivity.this, "area");
                if (area == null) {
                    AppUtils.ToastUtil.showToast(HospitalMVPActivity.this, "暂无区域");
                    break;
                }
                List<String> areaData = area.getData();
                // The field is replaced each time a picker opens, and the item listener dismisses
                // through the field, which closes the popup created most recently. Picking an item
                // only sets the label; the search runs when the query button is tapped.
                slideFromBottomPopup = new SlideFromBottomPopup(HospitalMVPActivity.this,
                        areaData, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        area_name.setText(areaData.get(position));
                        slideFromBottomPopup.dismiss();
                    }
                });
                slideFromBottomPopup.showPopupWindow();
                break;
            }
            case R.id.level_name:{
                // Works like the area picker, but reads the list saved under "level" and writes
                // the choice into level_name.
                Level level = (Level) SharedPreferencesUtil.getObject(HospitalMVPActivity.this, "level");
                if (level == null) {
                    AppUtils.ToastUtil.showToast(HospitalMVPActivity.this, "暂无等级");
                    break;
                }
                List<String> levelData = level.getData();
                slideFromBottomPopup = new SlideFromBottomPopup(HospitalMVPActivity.this,
                        levelData, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        level_name.setText(levelData.get(position));
                        slideFromBottomPopup.dismiss();
                    }
                });
                slideFromBottomPopup.showPopupWindow();
                break;
            }
        }
    }
}
