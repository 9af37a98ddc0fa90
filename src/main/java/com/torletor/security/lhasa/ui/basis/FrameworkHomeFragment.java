/*
 * Builds a pull-to-refresh list of notices and opens the tapped notice in a web page. When the
 * view is set up, the notice adapter is created first and wrapped twice: once for headers and
 * footers, then for load-more. The outer load-more wrapper is the adapter attached to the
 * RecyclerView. getAffiche fetches the notices, refills the list that the inner adapter holds, and
 * notifies the outer wrapper. The same fetch runs once on first display, with a loading dialog,
 * and again on each pull-down refresh.
 */
package com.torletor.security.lhasa.ui.basis;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.solvatra.framework.fragment.BaseFragment;
import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.HomeAdapterForRv;
import com.torletor.security.lhasa.bean.Affiche;
import com.torletor.security.lhasa.bean.BannerItemData;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.tools.DynamicTimeFormat;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.torletor.security.lhasa.utils.RecycleViewDivider;
import com.torletor.security.lhasa.widgets.LoadingDialog;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class FrameworkHomeFragment extends BaseFragment implements OnBannerListener {


    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    /**
     * Read only by OnBannerClick, which indexes it by banner position; initView creates it empty.
     */
    private ArrayList<BannerItemData> bannerList;
    private HomeAdapterForRv homeAdapter;
    /**
     * The inner adapter holds this same list instance, so getAffiche changes it in place rather
     * than assigning a new list.
     */
    private List<Affiche.ListBean> affichesList;
    private List<String> images = new ArrayList<>();
    private View homeHeaderview;
    private LayoutInflater mInflater;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Outermost adapter and the one set on homeRv, so data-change notifications must go through it
     * for the list to redraw.
     */
    private LoadMoreWrapper mLoadMoreWrapper;
    private LoadingDialog loadingDialog;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_framewirk_home_layout;
    }

    @Override
    protected void onAfterSetView(View parentView) {
        super.onAfterSetView(parentView);
        // Must run before initView, because initView wraps mHeaderAndFooterWrapper and sets a
        // click listener on homeAdapter; in the other order both would still be null.
        initHeaderAndFooter();
        initView();
    }


    private void initView() {
        // Shown before the first request and dismissed in both the success and the error callback
        // of getAffiche.
        loadingDialog = new LoadingDialog(getActivity(), R.style.ShareDialog);
        loadingDialog.show();
        bannerList = new ArrayList<>();

        mLoadMoreWrapper = new LoadMoreWrapper<>(mHeaderAndFooterWrapper);

        homeRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a vertical-list divider 10 units thick in the base line colour between rows.
        homeRv.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 10, getResources().getColor(R.color.base_line_color)));
        //设置mAdapter
        homeRv.setAdapter(mLoadMoreWrapper);

        homeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), WebViewCommonActivity.class);
                intent.putExtra("web_view_title", affichesList.get(position).getTitle());
                intent.putExtra("web_view_url", "http://service-portal.example:3281/portal" + affichesList.get(position).getUrl());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        initRefreshLayout();

        getAffiche();

    }

    private void initHeaderAndFooter() {
        // No header is added, so a row's adapter position is its index in affichesList.
        affichesList = new ArrayList<>();
        homeAdapter = new HomeAdapterForRv(getContext(), affichesList);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(homeAdapter);

    }


    private void initRefreshLayout() {
        // Random offset below one week in milliseconds (7*24*60*60*1000 = 604,800,000, which fits
        // in an int), so the header's "last updated" time falls somewhere in the past seven days.
        int deta = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        ClassicsHeader mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        if (mClassicsHeader != null) {
            mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - deta));
            mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
            mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        }
        // Only pull-down refresh is enabled; the list never asks for another page.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                refreshLayout.finishRefresh();
                // A refresh simply runs the same notice fetch again, and its result replaces the
                // whole list.
                getAffiche();
            }
        });
    }




    @Override
    public void OnBannerClick(int position) {
        // Opens the banner entry at this position, building its URL from the portal base and the
        // entry's url in the same way as a notice row.
        Intent intent = new Intent(getContext(), WebViewCommonActivity.class);
        intent.putExtra("web_view_title",bannerList.get(position).getTitle());
        intent.putExtra("web_view_url","http://service-portal.example:3281/portal"+bannerList.get(position).getUrl());
        startActivity(intent);
    }

    public void getAffiche() {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        // The callbacks get the server's notice list on success, or a status and message on
        // failure; a failure leaves the current list unchanged.
        HttpAppendUtils.appendParam(httpManager.getRequest(RequestAPI.class).AfficheAction(), new HttpResultSubscriber<ArrayList<Affiche.ListBean>>() {
            @Override
            public void _onError(int status, String msg) {
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(ArrayList<Affiche.ListBean> affiches) {
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                // Clearing and then adding to the shared list makes the new response replace old
                // rows instead of being appended to them; an empty response empties the list.
                affichesList.clear();
                affichesList.addAll(affiches);
                mLoadMoreWrapper.notifyDataSetChanged();


            }

        });
    }


}
