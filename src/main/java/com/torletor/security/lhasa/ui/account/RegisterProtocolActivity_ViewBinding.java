package com.torletor.security.lhasa.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solvatra.framework.widgets.BaseWebView;
import com.torletor.security.lhasa.R;

public class RegisterProtocolActivity_ViewBinding implements Unbinder {
  private RegisterProtocolActivity target;

  private View view2131231034;

  @UiThread
  public RegisterProtocolActivity_ViewBinding(RegisterProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterProtocolActivity_ViewBinding(final RegisterProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.register_protocol_cb, "field 'checkBox'", CheckBox.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'mWebView'", BaseWebView.class);
    view = Utils.findRequiredView(source, R.id.register_button_accept_action, "method 'onClicks'");
    view2131231034 = view;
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
    RegisterProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.mWebView = null;

    view2131231034.setOnClickListener(null);
    view2131231034 = null;
  }
}
