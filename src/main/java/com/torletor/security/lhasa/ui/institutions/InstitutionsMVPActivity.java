/*
 * Shows a list of institutions in a RecyclerView and fetches it through the presenter, using the
 * "type" intent extra and the text in the search box. startAction sets the title from the "title"
 * extra and calls initView. initView builds the adapter chain over one shared list and sends the
 * first request. The query button, and a click on publicPopup (wired in onResume), send the same
 * request again. getData swaps in the new results, noData shows the popup, and the base class
 * progress dialog shows while a request runs.
 */
package com.torletor.security.lhasa.ui.institutions;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.tools.AppUtils;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.InstitutionsAdapterForRv;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.Institutions;
import com.torletor.security.lhasa.mvp.contract.InstitutionsContract;
import com.torletor.security.lhasa.mvp.model.InstitutionsModel;
import com.torletor.security.lhasa.mvp.presenter.InstitutionsPresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class InstitutionsMVPActivity extends BaseBusinessMvpActivity<InstitutionsPresenter, InstitutionsModel> implements InstitutionsContract.View {
    @BindView(R.id.institutions_rv)
    RecyclerView institutions_rc;
    @BindView(R.id.search_et)
    EditText search_et;
    /**
     * The adapter is built on this list. getData clears and refills this same instance and never
     * assigns a new one.
     */
    private List<Institutions.ListBean> list;
    private InstitutionsAdapterForRv institutionsAdapterForRv;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Read from the intent before the first request. getStringExtra gives null when the extra is
     * absent, and that null is passed to the presenter unchanged.
     */
    private String type;

    private void initView() {
        list = new ArrayList<>();
        type = getIntent().getStringExtra("type");

        institutionsAdapterForRv = new InstitutionsAdapterForRv(this, list);
        institutions_rc.setLayoutManager(new LinearLayoutManager(this));
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(institutionsAdapterForRv);
        // The item adapter is wrapped for headers and footers, then for load-more. Only this
        // outermost wrapper is attached to the RecyclerView, so change notifications must go
        // through it.
        mLoadMoreWrapper = new LoadMoreWrapper(mHeaderAndFooterWrapper);
        institutions_rc.setAdapter(mLoadMoreWrapper);
        institutionsAdapterForRv.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The first query uses whatever the search field holds at this point, the same call that
        // later searches repeat.
        mPresenter.organizationAction(type, search_et.getText().toString());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume. A click on the popup retries the query with the current type and
        // search text.
        publicPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.organizationAction(type, search_et.getText().toString());
            }
        });
    }


    @Override
    protected int setContentLayout() {
        return R.layout.activity_institutions_layout;
    }


    @Override
    protected void startAction(Bundle savedInstanceState) {
        setTitleTv(getIntent().getStringExtra("title"));
        initView();
    }

    @Override
    public void showHintToast(String s) {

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
    public void getData(List<Institutions.ListBean> datalist) {
        // An empty or null result only adds a toast and does not return. The code goes on to clear
        // the list, so results from the previous search disappear.
        if (datalist == null || datalist.size() == 0)
        {
            AppUtils.ToastUtil.showToast(this, "未搜索到相关信息");
        }
        list.clear();
        // Needed because the toast branch above falls through with a possibly null datalist.
        if (datalist != null) {
            list.addAll(datalist);
        }
        // Notifies the outer load-more wrapper, because that is the adapter the RecyclerView
        // holds.
        mLoadMoreWrapper.notifyDataSetChanged();
    }


    /**
     * The query button repeats the request with the current type and search text.
     */
    @OnClick(R.id.query)
    void onClicks() {
        mPresenter.organizationAction(type, search_et.getText().toString());
    }
}
