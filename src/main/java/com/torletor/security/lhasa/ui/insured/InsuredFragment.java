/*
 * A paged list fragment that loads social security items for one category number and shows them in
 * a RecyclerView. Tapping an item opens WebViewCommonActivity with the item's title and a URL made
 * of a fixed base plus the item's url path. onAfterSetView creates the loading dialog, the shared
 * list and the pull handlers, then builds the adapters without loading anything. The host calls
 * setItemImage to choose a category and load page 1. Pull-to-refresh reloads page 1, and pull-up
 * asks for page + 1. getContents is the single loader for all three paths.
 */
package com.torletor.security.lhasa.ui.insured;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.solvatra.framework.fragment.BaseFragment;
import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.tools.AppUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.InsuredAdapterForRv;
import com.torletor.security.lhasa.base.BaseApplication;
import com.torletor.security.lhasa.bean.Insured;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.tools.DynamicTimeFormat;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.torletor.security.lhasa.widgets.LoadingDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class InsuredFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.insured_rv)
    RecyclerView insured_rv;
    private List<Insured.ListBean> list;
    private InsuredAdapterForRv insuredAdapterForRv;
    private LoadMoreWrapper mLoadMoreWrapper;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LoadingDialog loadingDialog;
    /**
     * The category number sent to the server, set to tab position + 1. It stays 0 until
     * setItemImage or getContents sets it, so a refresh before then requests category 0.
     */
    private int type;
    /**
     * The tab position, given to the adapter when it is built and again after every successful
     * load.
     */
    private int imagetype = 0;
    /**
     * The last page that arrived, starting at 1. Load-more requests page + 1.
     */
    private int page = 1;

    @Override
    protected int setContentLayout() {
        return R.layout.friagment_insured_layout;
    }

    @Override
    protected void onAfterSetView(final View parentView) {
        super.onAfterSetView(parentView);
        // Created before any load. getContents checks for null, so a load started before this line
        // skips the progress display.
        loadingDialog=new LoadingDialog(getActivity(),R.style.ShareDialog);
        list = new ArrayList<>();
        initRefreshLayout();
        // Only builds and attaches the adapter chain. The first request comes from setItemImage.
        lazyLoad();
    }

    private void lazyLoad() {
        insuredAdapterForRv = new InsuredAdapterForRv(getContext(), list, imagetype);
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(insuredAdapterForRv);
        mLoadMoreWrapper = new LoadMoreWrapper(mHeaderAndFooterWrapper);
        // If the RecyclerView is not bound, the adapters still exist but are not attached. Later
        // loads still fill the list and notify the wrapper.
        if (insured_rv != null) {
            insured_rv.setLayoutManager(new LinearLayoutManager(getContext()));
            insured_rv.setAdapter(mLoadMoreWrapper);
            insuredAdapterForRv.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(getContext(), WebViewCommonActivity.class);
                    intent.putExtra("web_view_title", list.get(position).getTitle());
                    intent.putExtra("web_view_url", "http://service.example:3281/lssb"+list.get(position).getUrl());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

        }
    }
    /**
     * Example: position 2 sets imagetype 2 and type 3, then loads page 1, which replaces the list.
     */
    public void setItemImage(int position) {
        imagetype = position;
        type = position + 1;
        Log.i("index", "1");
        getContents(1, type);
    }

    /**
     * Stores the type so that refresh and load-more reuse it. Both numbers are sent as strings.
     * The callback reads pageNumber to decide whether to replace or append.
     */
    public void getContents(int pageNumber, int type) {
        if (loadingDialog!=null){
            loadingDialog.show();
        }
        this.type = type;
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        HttpAppendUtils.appendParam(httpManager.getRequest(RequestAPI.class).SocialSecurityAction(String.valueOf(pageNumber), String.valueOf(type)), new HttpResultSubscriber<Insured>() {
            @Override
            public void onSuccess(Insured insured) {
                // Only page 1 replaces the list. Pages 2 and up are appended, so page 3 adds its
                // items after those of pages 1 and 2.
                if (pageNumber < 2) {
                    list.clear();
                }
                // Recorded once the page has come, so a failed load-more asks for the same page again.
                page = pageNumber;
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                list.addAll(insured.getList());
                // Set before the notify, so rows redrawn by it use the current tab's image type.
                insuredAdapterForRv.setImageType(imagetype);
                Log.i("index", "4");
                mLoadMoreWrapper.notifyDataSetChanged();
            }

            @Override
            public void _onError(int code, String msg) {
                if (loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                AppUtils.ToastUtil.showToast(BaseApplication.getInstance(), msg);
            }

        });
    }

    private void initRefreshLayout() {
        // A random offset below seven days in milliseconds (7 × 24 × 60 × 60 × 1000 = 604,800,000,
        // which fits in an int) sets the header's "last updated" time back from now.
        int deta = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
        ClassicsHeader mClassicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
        if (mClassicsHeader != null) {
            mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - deta));
            mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
            mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        }

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The refresh header is finished straight away instead of when the data arrives.
                // The loading dialog from getContents shows the progress instead.
                refreshlayout.finishRefresh(2000);
                refreshLayout.finishRefresh();
                // Reloads page 1 of the current category, replacing the list.
                getContents(1, type);
            }
        });
        //上啦加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // The footer closes after a fixed second, whether or not the page has arrived.
                refreshlayout.finishLoadmore(1000);
                // The next page; getContents records it only when it has come.
                getContents(page + 1, type);
            }
        });
    }
}
