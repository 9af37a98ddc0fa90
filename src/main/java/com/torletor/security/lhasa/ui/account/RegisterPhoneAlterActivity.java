/*
 * Shows a layout whose ID-card field filters keystrokes through IdCardKeyListener, with a title
 * and a back icon. No other input handling or requests are wired here.
 */
package com.torletor.security.lhasa.ui.account;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;

import com.solvatra.framework.tools.filters.IdCardKeyListener;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;

public class RegisterPhoneAlterActivity extends BaseBusinessActivity {
    @BindView(R.id.input_id_card_edt)
    EditText inputIDEdt;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register_phone_alter;
    }

    @Override
    protected void startAction(Bundle bundle) {
        // The listener is set in startAction because the view is bound only once the layout is in
        // place.
        inputIDEdt.setKeyListener(new IdCardKeyListener());
    }

    @Override
    public int getTitleById() {
        return R.string.alter_phone_title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }
}
