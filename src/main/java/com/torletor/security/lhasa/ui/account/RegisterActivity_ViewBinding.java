package com.torletor.security.lhasa.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131231068;

  private View view2131230770;

  private View view2131231035;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.auth_code_imv, "field 'authCodeImv' and method 'onClicks'");
    target.authCodeImv = Utils.castView(view, R.id.auth_code_imv, "field 'authCodeImv'", ImageView.class);
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.userNameEdt = Utils.findRequiredViewAsType(source, R.id.user_name_edt, "field 'userNameEdt'", EditText.class);
    target.userIdCardEdt = Utils.findRequiredViewAsType(source, R.id.user_id_card_edt, "field 'userIdCardEdt'", EditText.class);
    target.userAuthCodeEdt = Utils.findRequiredViewAsType(source, R.id.user_auth_code_edt, "field 'userAuthCodeEdt'", EditText.class);
    target.userPasswordEdt = Utils.findRequiredViewAsType(source, R.id.user_password_edt, "field 'userPasswordEdt'", EditText.class);
    target.userBeginPasswordEdt = Utils.findRequiredViewAsType(source, R.id.user_begin_password_edt, "field 'userBeginPasswordEdt'", EditText.class);
    target.userPhoneEdt = Utils.findRequiredViewAsType(source, R.id.user_phone_edt, "field 'userPhoneEdt'", EditText.class);
    target.userSMSCodeEdt = Utils.findRequiredViewAsType(source, R.id.user_sms_code_edt, "field 'userSMSCodeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_sms_tv, "field 'smsSendTv' and method 'onClicks'");
    target.smsSendTv = Utils.castView(view, R.id.send_sms_tv, "field 'smsSendTv'", TextView.class);
    view2131231068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_button_register_action, "method 'onClicks'");
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authCodeImv = null;
    target.userNameEdt = null;
    target.userIdCardEdt = null;
    target.userAuthCodeEdt = null;
    target.userPasswordEdt = null;
    target.userBeginPasswordEdt = null;
    target.userPhoneEdt = null;
    target.userSMSCodeEdt = null;
    target.smsSendTv = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
  }
}
