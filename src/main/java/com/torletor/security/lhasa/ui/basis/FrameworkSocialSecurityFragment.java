/*
 * Social security tab page: sets the app bar title and sends each of four entry taps to the same
 * insured-register screen. The entries differ only in the integer extra "index", which picks the
 * page that screen opens on.
 */
package com.torletor.security.lhasa.ui.basis;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.fragment.BaseFragment;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.ui.insured.InsuredRegisterMVPActivity;

public class FrameworkSocialSecurityFragment extends BaseFragment {

    @BindView(R.id.app_bar_title_tv)
    TextView app_bar_title_tv;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_framewirk_special_layout;
    }

    @Override
    protected void onAfterSetView(View rootView) {
        super.onAfterSetView(rootView);
        app_bar_title_tv.setText(getResources().getString(R.string.tab_social_security));
    }

    /**
     * One handler serves all four ids, and an id missing from this list never reaches the switch.
     */
    @OnClick({R.id.insured_register_layout, R.id.social_security_car, R.id.pay_fees, R.id.record})
    void onClicks(View view) {
        // The intent is built once before the switch, so each case only adds its index and starts
        // it.
        Intent intent = new Intent(getContext(), InsuredRegisterMVPActivity.class);
        switch (view.getId()) {
            case R.id.insured_register_layout:
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            // The cases are not in index order: the card is 2 and fees is 1, matching
            // the receiving activity's page order.
            case R.id.social_security_car:
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.pay_fees:
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            // The record entry takes index 3, the highest index sent from this page.
            case R.id.record:
                intent.putExtra("index", 3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
