/*
 * Shows the home screen: a horizontal strip of notices, two balance fields and a grid of menu
 * tiles that open other screens or portal web pages. On setup it fills the notice strip from the
 * server and, if a user is stored, fetches that user's balances into the two text views. Every
 * tile goes through one click handler. Some tiles need a stored user, whose ids go into the page
 * URL; with no user, the handler sends the person to login and posts an exit-login event instead.
 */
package com.torletor.security.lhasa.ui.basis;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvatra.framework.fragment.BaseFragment;
import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.obj.event.ExitLoginEvent;
import com.solvatra.framework.tools.AppUtils;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.adapter.HomeAdapter;
import com.torletor.security.lhasa.bean.Affiche;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.ui.account.LoginMvpActivity;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.torletor.security.lhasa.ui.home.InsuredMessageMvpActivity;
import com.torletor.security.lhasa.ui.home.MedicalTreatmentMVPActivity;
import com.torletor.security.lhasa.ui.home.RetireMessageActivity;
import com.torletor.security.lhasa.ui.hospital.HospitalMVPActivity;
import com.torletor.security.lhasa.ui.insured.InsuredRegisterMVPActivity;
import com.torletor.security.lhasa.ui.message.AfficheMVPActivity;
import com.torletor.security.lhasa.ui.message.SystemMessageMVPActivity;
import com.torletor.security.lhasa.ui.service.ServiceOutletsActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FrameworkHomeFragmentnNew extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    /**
     * Its data starts empty and is replaced with each successful notice fetch.
     */
    private HomeAdapter homeAdapter;

    @BindView(R.id.el_ye)
    TextView el_ye;

    @BindView(R.id.yl_ye)
    TextView yl_ye;
    /**
     * Cached when the view is set up; getUserInfo reads its ids, so it must be non-null before
     * that call.
     */
    UserInfo.UserBean userInfo;


    @Override
    protected int setContentLayout() {
        return R.layout.fragment_framewirk_home_new_layout;
    }

    @Override
    protected void onAfterSetView(View parentView) {
        super.onAfterSetView(parentView);
        initView(parentView);
    }

    private void initView(View parentView) {

        userInfo = UserInfoManager.getUserInfo();

        homeAdapter = new HomeAdapter(R.layout.item_affiche_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Notices scroll sideways in a single row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv.setLayoutManager(linearLayoutManager);
        rlv.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item comes from the adapter's own data, which getAffiche last set, so the
                // position needs no header offset.
                Affiche.ListBean listBean = (Affiche.ListBean) adapter.getItem(position);
                Intent intent = new Intent(FrameworkHomeFragmentnNew.this.getContext(), WebViewCommonActivity.class);
                intent.putExtra("web_view_title", listBean.getTitle());
                intent.putExtra("web_view_url", "http://service-portal.example:3281/portal" + listBean.getUrl());
                startActivity(intent);
            }
        });

        getAffiche();

        el_ye = parentView.findViewById(R.id.el_ye);
        yl_ye = parentView.findViewById(R.id.yl_ye);

        userInfo = UserInfoManager.getUserInfo();
        // Balances are requested only when a user is stored, because getUserInfo builds its
        // request from userInfo.getIds().
        if (userInfo != null) {
            getUserInfo();
        }

    }


    @OnClick({R.id.home_menu_item_retire_view, R.id.home_menu_item_medical_view,
            R.id.home_menu_item_payment_view, R.id.home_menu_item_prove_view,
            R.id.home_menu_item_insured_view,
            R.id.nine_layout, R.id.eight_layout,
            R.id.seven_layout,
            R.id.fw_layout1, R.id.fw_layout2, R.id.fw_layout3, R.id.fw_layout4,
            R.id.zt_layout1, R.id.zt_layout2, R.id.zt_layout3, R.id.zt_layout4,
            R.id.more})
    void onClick(View view) {
        // Read fresh on each click, so a login or logout after setup is taken into account.
        UserInfo.UserBean userBean = UserInfoManager.getUserInfo();
        // Default target used only by the four zt_layout cases, which differ only in the "index"
        // extra.
        Intent intent = new Intent(getContext(), InsuredRegisterMVPActivity.class);
        switch (view.getId()) {
            case R.id.home_menu_item_retire_view://退休员工信息
                startActivity(new Intent(getActivity(), RetireMessageActivity.class));
                break;
            case R.id.home_menu_item_medical_view://查看医疗信息
                startActivity(new Intent(getContext(), MedicalTreatmentMVPActivity.class));
                break;
            case R.id.home_menu_item_payment_view://查看缴费信息
                // Pages tied to an account need a stored user: its ids go into the query, e.g. ids
                // "A1" gives "...index_jfxx.html?ids=A1&isapp=1".
                if (userBean != null) {
                    Intent intent2 = new Intent(getContext(), WebViewCommonActivity.class);
                    intent2.putExtra("web_view_title", "缴费信息");
                    intent2.putExtra("web_view_url", String.format("http://service-portal.example:3281/portal/wx/index_jfxx.html?ids=%s&isapp=1", userBean.getIds()));
                    startActivity(intent2);
                } else {
                    AppUtils.ToastUtil.showToast(getContext(), "登录失效请重新登录");
                    startActivity(new Intent(getActivity(), LoginMvpActivity.class));
                    if (UserInfoManager.getUserInfo() != null) {
                        UserInfoManager.getUserInfo().setLockstatus(false);
                    }
                    EventBus.getDefault().post(new ExitLoginEvent());
                }

                break;
            case R.id.home_menu_item_prove_view://查看证明信息
                if (userBean != null) {
                    // Reuses the default intent variable, replacing the register-screen intent
                    // with a web-page intent.
                    intent = new Intent(getContext(), WebViewCommonActivity.class);
                    intent.putExtra("web_view_title", "社保卡查询");
                    intent.putExtra("web_view_url", String.format("http://service-portal.example:3281/portal/wx/index_lkzm.html?ids=%s&isapp=1", userBean.getIds()));
                    startActivity(intent);
                } else {
                    AppUtils.ToastUtil.showToast(getContext(), "登录失效请重新登录");
                    startActivity(new Intent(getActivity(), LoginMvpActivity.class));
                    if (UserInfoManager.getUserInfo() != null) {
                        UserInfoManager.getUserInfo().setLockstatus(false);
                    }
                    EventBus.getDefault().post(new ExitLoginEvent());
                }


                break;
            case R.id.home_menu_item_insured_view:
                startActivity(new Intent(getActivity(), InsuredMessageMvpActivity.class));
                break;
            // Uses the same pattern of a login check, an ids query and a fallback to login as the
            // payment case, for a different page.
            case R.id.eight_layout://社保转移
                if (userBean != null) {
                    Intent intent2 = new Intent(getContext(), WebViewCommonActivity.class);
                    intent2.putExtra("web_view_title", "社保转移");
                    intent2.putExtra("web_view_url", String.format("http://service-portal.example:3281/portal/wx/index_sbzy.html?ids=%s&isapp=1", userBean.getIds()));
                    startActivity(intent2);
                } else {
                    AppUtils.ToastUtil.showToast(getContext(), "登录失效请重新登录");
                    startActivity(new Intent(getActivity(), LoginMvpActivity.class));
                    if (UserInfoManager.getUserInfo() != null) {
                        UserInfoManager.getUserInfo().setLockstatus(false);
                    }
                    EventBus.getDefault().post(new ExitLoginEvent());
                }
                break;
            case R.id.nine_layout://社保答疑
                if (userBean != null) {
                    Intent intent2 = new Intent(getContext(), WebViewCommonActivity.class);
                    intent2.putExtra("web_view_title", "社保答疑");
                    intent2.putExtra("web_view_url", String.format("http://service-portal.example:3281/portal/wx/index_sbdy.html?ids=%s&isapp=1", userBean.getIds()));
                    startActivity(intent2);
                } else {
                    AppUtils.ToastUtil.showToast(getContext(), "登录失效请重新登录");
                    startActivity(new Intent(getActivity(), LoginMvpActivity.class));
                    if (UserInfoManager.getUserInfo() != null) {
                        UserInfoManager.getUserInfo().setLockstatus(false);
                    }
                    EventBus.getDefault().post(new ExitLoginEvent());
                }
                break;
            case R.id.seven_layout://网上约号
                if (userBean != null) {
                    Intent intent2 = new Intent(getContext(), WebViewCommonActivity.class);
                    intent2.putExtra("web_view_title", "网上约号");
                    intent2.putExtra("web_view_url", String.format("http://service-portal.example:3281/portal/wx/index_wsyh.html?ids=%s&isapp=1", userBean.getIds()));
                    startActivity(intent2);
                } else {
                    AppUtils.ToastUtil.showToast(getContext(), "登录失效请重新登录");
                    startActivity(new Intent(getActivity(), LoginMvpActivity.class));
                    if (UserInfoManager.getUserInfo() != null) {
                        UserInfoManager.getUserInfo().setLockstatus(false);
                    }
                    EventBus.getDefault().post(new ExitLoginEvent());
                }
                break;
            case R.id.fw_layout1://服务大厅
                startActivity(new Intent(getContext(), ServiceOutletsActivity.class));
                break;
            case R.id.fw_layout2://定点医院
                startActivity(new Intent(getContext(), HospitalMVPActivity.class));
                break;
            // The hotline page has no ids parameter and so needs no login; its title comes from a
            // string resource.
            case R.id.fw_layout3://服务热线
                Intent intent2 = new Intent(getContext(), WebViewCommonActivity.class);
                intent2.putExtra("web_view_title", getContext().getResources().getString(R.string.title_hot_line));
                intent2.putExtra("web_view_url", "http://service-portal.example:3281/portal/jf/itf/api/load_fwrx_page?isapp=1");
                startActivity(intent2);
                break;
            case R.id.fw_layout4://系统消息
                startActivity(new Intent(getContext(), SystemMessageMVPActivity.class));
                break;
            // Each zt tile opens the register screen with its own index: zt_layout1 sends 2,
            // zt_layout2 sends 0, zt_layout3 sends 3 and zt_layout4 sends 1.
            case R.id.zt_layout1:
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.zt_layout2:
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.zt_layout3:
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            case R.id.zt_layout4:
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.more:
                // Opens the full notice list, while the home strip shows only what the adapter
                // received.
                startActivity(new Intent(getContext(), AfficheMVPActivity.class));
                break;
        }
    }

    public void getAffiche() {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        // Failures are ignored, so the strip keeps whatever it showed before.
        HttpAppendUtils.appendParam(httpManager.getRequest(RequestAPI.class).AfficheAction(), new HttpResultSubscriber<ArrayList<Affiche.ListBean>>() {
            @Override
            public void _onError(int status, String msg) {
            }

            @Override
            public void onSuccess(ArrayList<Affiche.ListBean> affiches) {
                // Replaces all adapter data with the response instead of appending to it.
                homeAdapter.setNewData(affiches);


            }

        });
    }

    public void getUserInfo() {
        HttpManager<RequestAPI> httpManager = HttpManager.getInstance();
        // Fetches current details for the cached user's ids and updates only the two balance
        // fields.
        HttpAppendUtils.appendParam(httpManager.getRequest(RequestAPI.class).getUserInfo(userInfo.getIds()), new HttpResultSubscriber<UserInfo.UserBean>() {
            @Override
            public void onSuccess(UserInfo.UserBean userBean) {
                // Each balance is shown with a yuan sign in front, e.g. 12.5 becomes "¥12.5".
                el_ye.setText("¥" + userBean.getEl_ye());
                yl_ye.setText("¥" + userBean.getYl_ye().toString());
            }

            @Override
            public void _onError(int status, String msg) {

            }
        });

    }
}
