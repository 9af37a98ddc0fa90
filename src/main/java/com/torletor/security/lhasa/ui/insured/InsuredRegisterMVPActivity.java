/*
 * A screen with four fixed tabs, each backed by its own InsuredFragment in a ViewPager.
 * startAction builds the titles and fragments in step and links the TabLayout to the pager. It
 * then opens the page given by the "index" extra (default 0) and starts that page's first load by
 * hand. After that, each page selection calls setItemImage on that page's fragment, so tab i loads
 * category i + 1 from page 1. The contract's view callbacks have empty bodies.
 */
package com.torletor.security.lhasa.ui.insured;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;

import butterknife.BindView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.InsuredFragmentAdapter;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.mvp.contract.InsuredRegisterContract;
import com.torletor.security.lhasa.mvp.model.InsuredRegisterModel;
import com.torletor.security.lhasa.mvp.presenter.InsuredRegisterPresenter;

import java.util.ArrayList;
import java.util.List;

public class InsuredRegisterMVPActivity extends BaseBusinessMvpActivity<InsuredRegisterPresenter, InsuredRegisterModel> implements InsuredRegisterContract.View {

    @BindView(R.id.insured_tab)
    TabLayout insured_tab;

    @BindView(R.id.insured_vp)
    ViewPager insured_vp;
    private List<Fragment> fragments;
    private List<String> title_list;
    private InsuredFragmentAdapter insuredFragmentAdapter;
    public static final String TAG = "index";
    /**
     * The starting page from the "index" extra. It is read again inside the posted runnable to
     * choose both the fragment and its category.
     */
    private int index=0;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_insured_register_layout;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        setTitleTv(getResources().getString(R.string.insured_register));
        index=getIntent().getIntExtra("index",0);
        fragments = new ArrayList<>();
        title_list = new ArrayList<>();
        title_list.add("参保登记");
        title_list.add("银行缴费");
        title_list.add("社保卡");
        title_list.add("权益记录");
        // One tab and one fragment per title, so title i, tab i and fragment i line up. Fragment i
        // later loads category i + 1.
        for (int i = 0; i < title_list.size(); i++) {
            insured_tab.addTab(insured_tab.newTab().setText(title_list.get(i)));
            fragments.add(InsuredFragment.newInstance(InsuredFragment.class));
        }
        insured_tab.setTabTextColors(getResources().getColor(R.color.insured_tab_color_defult), getResources().getColor(R.color.insured_tab_color_selected));//设置tab选中的文字颜色
        insured_tab.setSelectedTabIndicatorColor(getResources().getColor(R.color.insured_tab_color_selected));//设置指示器的颜色
        insuredFragmentAdapter = new InsuredFragmentAdapter(getSupportFragmentManager(), fragments, title_list);
        insured_vp.setAdapter(insuredFragmentAdapter);
        insured_tab.setupWithViewPager(insured_vp);
        insured_tab.setSmoothScrollingEnabled(true);//是否开启平滑滚动到新所有动画设置。
        insured_tab.setTabsFromPagerAdapter(insuredFragmentAdapter);
        // The first load is started by hand below: this setCurrentItem runs before the page change
        // listener is set, so that listener never sees the starting page.
        insured_vp.setCurrentItem(index);
        // The fragment for the starting page. For example, index 2 picks the third tab's fragment,
        // which then loads category 3.
        final InsuredFragment infoListFragment = (InsuredFragment) insuredFragmentAdapter.getItem(index);
        if (infoListFragment != null) {
            // 等 ViewPager 建好页面 (fragment 的视图与 list) 后再加载: 应答先到会在 list.clear() 处崩溃
            insured_vp.post(new Runnable() {
                @Override
                public void run() {
                    infoListFragment.setItemImage(index);
                }
            });
        }
        insured_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Logs under "index", the same tag InsuredFragment uses for its own log lines.
                Log.i(TAG,i+"");
                InsuredFragment infoListFragment = (InsuredFragment) insuredFragmentAdapter.getItem(i);
                if (infoListFragment != null) {
                    // Runs on every selection, including a return to a tab that is already loaded.
                    // That tab's list is fetched again from page 1.
                    infoListFragment.setItemImage(i);
                }
                insured_vp.setTag(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public  void  showHintToast(String msg){

    }

    @Override
    public  void  loginSuccess(){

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

}
