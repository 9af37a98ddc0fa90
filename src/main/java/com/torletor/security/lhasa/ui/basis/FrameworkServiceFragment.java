/*
 * Service tab page: sets the app bar title from resources, then turns taps on four entries into
 * activity launches. Three entries open their own screen, and the hot-line entry opens the shared
 * web view screen with a title and a page address passed as extras.
 */
package com.torletor.security.lhasa.ui.basis;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.fragment.BaseFragment;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.torletor.security.lhasa.ui.hospital.HospitalMVPActivity;
import com.torletor.security.lhasa.ui.message.SystemMessageMVPActivity;
import com.torletor.security.lhasa.ui.service.ServiceOutletsActivity;

public class FrameworkServiceFragment extends BaseFragment {

    @BindView(R.id.app_bar_title_tv)
    TextView app_bar_title_tv;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_framewirk_service_layout;
    }

    @Override
    protected void onAfterSetView(View rootView) {
        super.onAfterSetView(rootView);
        // Reading the title from resources lets it follow the device's language resources.
        app_bar_title_tv.setText(getResources().getString(R.string.tab_service));
    }

    /**
     * ButterKnife sends clicks on exactly these four ids here, so a new entry needs its id added
     * to this list as well as a case below.
     */
    @OnClick({R.id.branches_layout, R.id.hospital_layout, R.id.hot_line,R.id.system_message_layout})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.branches_layout:
                startActivity(new Intent(getContext(), ServiceOutletsActivity.class));
                break;
            case R.id.hospital_layout:
                startActivity(new Intent(getContext(), HospitalMVPActivity.class));
                break;
            case R.id.hot_line:
                // The title and the address travel as string extras, and their key names must
                // match the keys the web view screen reads.
                Intent intent = new Intent(getContext(), WebViewCommonActivity.class);
                intent.putExtra("web_view_title", getContext().getResources().getString(R.string.title_hot_line));
                intent.putExtra("web_view_url", "http://hotline.social.example:3281/api/load_fwrx_page?isapp=1");
                startActivity(intent);
                break;
            case R.id.system_message_layout:
                startActivity(new Intent(getContext(), SystemMessageMVPActivity.class));
            default:
                break;
        }
    }
}
