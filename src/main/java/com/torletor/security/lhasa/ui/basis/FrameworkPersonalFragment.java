/*
 * Shows the personal tab: the stored user's name and masked phone number, and a set of rows that
 * open account screens or portal web pages. Setup reads the user from UserInfoManager and so
 * expects a stored user. Logging out opens the login screen, clears and saves the user's lock
 * flag, and posts ExitLoginEvent.
 */
package com.torletor.security.lhasa.ui.basis;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.fragment.BaseFragment;
import com.solvatra.framework.obj.event.ExitLoginEvent;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.network.URLConstant;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.ui.account.LockActivity;
import com.torletor.security.lhasa.ui.account.LoginMvpActivity;
import com.torletor.security.lhasa.ui.account.RegisterPhoneAlterActivity;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;

import org.greenrobot.eventbus.EventBus;

public class FrameworkPersonalFragment extends BaseFragment {
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_phone_tv)
    TextView userPhoneTv;
    @BindView(R.id.app_bar_left_imv)
    ImageView app_bar_left_imv;
    @BindView(R.id.app_bar_title_tv)
    TextView app_bar_title_tv;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_framewirk_personal_layout;
    }

    @Override
    protected void onAfterSetView(View parentView) {
        super.onAfterSetView(parentView);

        // This tab hides the app bar's left icon and uses the user-tab title.
        app_bar_left_imv.setVisibility(View.GONE);
        app_bar_title_tv.setText(getResources().getString(R.string.tab_user));
        // Reads the stored user directly with no null check, so a logged-in user must be stored
        // before this tab is shown.
        userNameTv.setText(UserInfoManager.getUserInfo().getLs_name());
        String tel = UserInfoManager.getUserInfo().getLs_phone();
        // Keeps the first three and last four digits of an 11-digit number, e.g. "13812345678"
        // becomes "138****5678"; substring(7, 11) needs at least 11 characters.
        userPhoneTv.setText(tel.substring(0, 3)+"****"+tel.substring(7, 11));


    }

    @OnClick({R.id.yinsi_layout, R.id.set_lock_layout, R.id.personal_exit_btn, R.id.share_layout, R.id.personal_message_view, R.id.personal_about_view, R.id.personal_version_view, R.id.personal_phone_view})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.set_lock_layout:
                startActivity(new Intent(getActivity(), LockActivity.class));
                break;
            case R.id.yinsi_layout:
                Intent intent6 = new Intent(getActivity(), WebViewCommonActivity.class);
                intent6.putExtra("web_view_title", getResources().getString(R.string.title_yinsi));
                // The ids parameter is left empty, so this page gets no user id.
                intent6.putExtra("web_view_url", "http://service-portal.example:3281/portal/jf/itf/api/load_yingsi?isapp=1&ids=");
                startActivity(intent6);

                break;
            case R.id.personal_about_view://关于本人
                Intent intent2 = new Intent(getActivity(), WebViewCommonActivity.class);
                intent2.putExtra("web_view_title", getResources().getString(R.string.about_me_title));
                intent2.putExtra("web_view_url", "http://service-portal.example:3281/portal/jf/itf/api/load_about_page?isapp=1");
                startActivity(intent2);
                break;
            case R.id.personal_version_view://版本更新说明
                Intent intent3 = new Intent(getActivity(), WebViewCommonActivity.class);
                intent3.putExtra("web_view_title", getResources().getString(R.string.version_activity_title));
                intent3.putExtra("web_view_url", "http://service-portal.example:3281/portal/jf/itf/api/load_bbgxrz?isapp=1");
                startActivity(intent3);
                break;
            case R.id.personal_phone_view://修改手机号
                startActivity(new Intent(getActivity(), RegisterPhoneAlterActivity.class));
                break;
            case R.id.personal_exit_btn://退出登录

                // Logout opens the login screen first, then updates the stored user.
                startActivity(new Intent(getActivity(), LoginMvpActivity.class));
                UserInfo.UserBean userBean = UserInfoManager.getUserInfo();
                if(userBean!=null){
                    userBean.setLockstatus(false);
                    // Saved so that the cleared lock flag persists and does not exist only on the
                    // object in memory.
                    UserInfoManager.saveUserInfo(userBean);
                }
                // Other components subscribed on the default EventBus can react to the logout.
                EventBus.getDefault().post(new ExitLoginEvent());

                break;
            case R.id.personal_message_view://我的消息
                Intent intent5 = new Intent(getActivity(), WebViewCommonActivity.class);
                intent5.putExtra("web_view_title", getResources().getString(R.string.personal_action_message));
                // The message page URL is the PERSON_MESSAGE prefix followed by the stored user's
                // ids, which also requires a stored user.
                intent5.putExtra("web_view_url", URLConstant.PERSON_MESSAGE + UserInfoManager.getUserInfo().getIds());
                startActivity(intent5);
                break;
            case R.id.share_layout:
                //分享
                Intent intent = new Intent(getActivity(), WebViewCommonActivity.class);
                intent.putExtra("web_view_title", getResources().getString(R.string.personal_action_share));
                intent.putExtra("web_view_url", "http://service-portal.example:3281/portal/jf/itf/api/load_about_fenxiang/?isapp=1");
                startActivity(intent);
                break;

        }
    }
}
