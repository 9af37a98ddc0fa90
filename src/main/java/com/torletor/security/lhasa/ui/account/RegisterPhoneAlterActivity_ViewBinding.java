package com.torletor.security.lhasa.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

public class RegisterPhoneAlterActivity_ViewBinding implements Unbinder {
  private RegisterPhoneAlterActivity target;

  @UiThread
  public RegisterPhoneAlterActivity_ViewBinding(RegisterPhoneAlterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterPhoneAlterActivity_ViewBinding(RegisterPhoneAlterActivity target, View source) {
    this.target = target;

    target.inputIDEdt = Utils.findRequiredViewAsType(source, R.id.input_id_card_edt, "field 'inputIDEdt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterPhoneAlterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputIDEdt = null;
  }
}
