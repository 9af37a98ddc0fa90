/*
 * Builds the system message screen: it sets the title from a string resource and prepares a
 * vertical RecyclerView. The adapter chain is SystemMessageAdapterForRv, wrapped by a
 * HeaderAndFooterWrapper and then by a LoadMoreWrapper. The presenter and model types reach the
 * base class through its type parameters, and the class implements the InstitutionsContract.View
 * callbacks.
 */
package com.torletor.security.lhasa.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.SystemMessageAdapterForRv;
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

/**
 * 系统消息
 */
public class SystemMessageMVPActivity extends BaseBusinessMvpActivity<InstitutionsPresenter, InstitutionsModel>
        implements InstitutionsContract.View {
    private SystemMessageAdapterForRv systemMessageAdapterForRv;
    private List<Institutions> list;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    @BindView(R.id.institutions_rv)
    RecyclerView institutions_rc;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_sysytem_message_layout;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        setTitleTv(getResources().getString(R.string.title_system_message));
        initView();
    }

    private void initView() {
        // This list is the inner adapter's backing data from construction on, so rows can come
        // only from this same object.
        list = new ArrayList<>();
        systemMessageAdapterForRv = new SystemMessageAdapterForRv(this, list);
        institutions_rc.setLayoutManager(new LinearLayoutManager(this));
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(systemMessageAdapterForRv);
        mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
        // Only the outermost wrapper is set on the RecyclerView, so any later data change would
        // have to be announced through mLoadMoreWrapper.
        institutions_rc.setAdapter(mLoadMoreWrapper);
        systemMessageAdapterForRv.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void showHintToast(String msg) {

    }

    @Override
    public void getData(List<Institutions.ListBean> list) {

    }
}
