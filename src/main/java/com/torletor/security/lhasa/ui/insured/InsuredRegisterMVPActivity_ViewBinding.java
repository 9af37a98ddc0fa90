package com.torletor.security.lhasa.ui.insured;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

/**
 * Binds the tab bar and the pager; unbind may run only once.
 */
public class InsuredRegisterMVPActivity_ViewBinding implements Unbinder {
  private InsuredRegisterMVPActivity target;

  @UiThread
  public InsuredRegisterMVPActivity_ViewBinding(InsuredRegisterMVPActivity target) {
    // Without an explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuredRegisterMVPActivity_ViewBinding(InsuredRegisterMVPActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type throws here, not later when the field is used.
    target.insured_tab = Utils.findRequiredViewAsType(source, R.id.insured_tab, "field 'insured_tab'", TabLayout.class);
    target.insured_vp = Utils.findRequiredViewAsType(source, R.id.insured_vp, "field 'insured_vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsuredRegisterMVPActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.insured_tab = null;
    target.insured_vp = null;
  }
}
