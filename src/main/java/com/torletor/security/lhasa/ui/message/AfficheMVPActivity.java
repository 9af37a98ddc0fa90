/*
 * Shows a paged, pull-to-refresh list of announcements and opens a tapped item in a web view
 * screen. startAction sets the title, builds the list and its adapter chain, asks the presenter
 * for page 1, and then wires the refresh and load-more listeners. affichesList is shared by the
 * inner adapter, the click handler and getData. The page field holds the last page requested:
 * refresh resets it to 1, load-more raises it by one, and noData lowers it again when it is above
 * 1.
 */
package com.torletor.security.lhasa.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.HomeAdapterForRv;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.Affiche;
import com.torletor.security.lhasa.mvp.contract.AfficheContract;
import com.torletor.security.lhasa.mvp.model.AfficheModel;
import com.torletor.security.lhasa.mvp.presenter.AffichePresenter;
import com.torletor.security.lhasa.tools.DynamicTimeFormat;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.torletor.security.lhasa.utils.RecycleViewDivider;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 公告 list
 */
public class AfficheMVPActivity extends BaseBusinessMvpActivity<AffichePresenter, AfficheModel>
        implements AfficheContract.View {

    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    /**
     * The same list object is handed to the inner adapter and is only changed in place by getData,
     * so it must not be replaced with a new list.
     */
    private List<Affiche.ListBean> affichesList;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private HomeAdapterForRv homeAdapter;
    @BindView(R.id.aff_rv)
    RecyclerView aff_rv;
    /**
     * Page number for the next request, starting at 1 and sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_affiche_layout;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        setTitleTv(getResources().getString(R.string.home_latest_announcement));
        initView();
        initRefreshLayout();
    }

    private void initView() {
        affichesList = new ArrayList<>();
        homeAdapter = new HomeAdapterForRv(this, affichesList);
        aff_rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter chain is the inner adapter, then a header/footer wrapper, then a load-more
        // wrapper; only the outermost one is set on the RecyclerView, so it is the one notified
        // after data changes.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(homeAdapter);
        mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);
        aff_rv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.base_line_color)));
        aff_rv.setAdapter(mLoadMoreWrapper);
        homeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(AfficheMVPActivity.this, WebViewCommonActivity.class);
                intent.putExtra("web_view_title", affichesList.get(position).getTitle());
                // The page address is a fixed base address followed by the item's relative url,
                // and the item's title goes with it under the web_view_title extra.
                intent.putExtra("web_view_url", "http://portal.example:3281/app" + affichesList.get(position).getUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        // mPresenter comes from the base class; this first request runs before the refresh
        // listeners are attached.
        mPresenter.AfficheListAction(String.valueOf(page));
    }

    private void initRefreshLayout() {
        // The bound 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms, one week, which fits in an int, so
        // the shown last-update time falls somewhere within the past week.
        int deta = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        ClassicsHeader mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        if (mClassicsHeader != null) {
            mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - deta));
            mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
            mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                refreshLayout.finishRefresh();
                // Setting page back to 1 makes getData take its replace branch, so the old rows
                // are dropped.
                page = 1;
                mPresenter.AfficheListAction(String.valueOf(page));
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer closes after a fixed 1000 ms, whether or not the request has
                // finished.
                refreshlayout.finishLoadmore(1000);
                // Page is incremented before the request; noData rolls it back when the page
                // fails or comes empty, so the same page is asked for again.
                page++;
                mPresenter.AfficheListAction(String.valueOf(page));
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
        // The guard keeps page at 1 or more; on the first page an empty result changes nothing.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void showHintToast(String msg) {

    }

    /**
     * Page 1 replaces the whole list, even with empty data; later pages append only when
     * non-empty, so an empty page leaves the list unchanged and is asked for again.
     */
    @Override
    public void getData(ArrayList<Affiche.ListBean> data) {

        if (page > 1) {
            // Example: if page 3 comes back empty, noData lowers page to 2, so the next load-more
            // asks for page 3 again.
            if (data.size() != 0) {
                affichesList.addAll(data);
                mLoadMoreWrapper.notifyDataSetChanged();
            } else {
                noData();
            }
        } else {
            // Clearing and refilling keeps the list object the adapter holds; with 20 rows on
            // screen and 10 returned, exactly 10 remain.
            affichesList.clear();
            affichesList.addAll(data);
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }
}
