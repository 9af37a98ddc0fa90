package com.torletor.security.lhasa.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

/**
 * Holds the ButterKnife view lookups for the activity; unbind() clears them so the activity's
 * views are not kept reachable after teardown.
 */
public class ReceiptOfCardProveMVPActivity_ViewBinding implements Unbinder {
  private ReceiptOfCardProveMVPActivity target;

  @UiThread
  public ReceiptOfCardProveMVPActivity_ViewBinding(ReceiptOfCardProveMVPActivity target) {
    // Binds against the window's decor view, so every id below must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiptOfCardProveMVPActivity_ViewBinding(ReceiptOfCardProveMVPActivity target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another view type, so layout changes must keep
    // these ids and types.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.ids = Utils.findRequiredViewAsType(source, R.id.ids, "field 'ids'", TextView.class);
    target.yl_lb = Utils.findRequiredViewAsType(source, R.id.yl_lb, "field 'yl_lb'", TextView.class);
    target.jf_lb = Utils.findRequiredViewAsType(source, R.id.jf_lb, "field 'jf_lb'", TextView.class);
    target.status_desc = Utils.findRequiredViewAsType(source, R.id.status_desc, "field 'status_desc'", TextView.class);
    target.no_car_layout = Utils.findRequiredViewAsType(source, R.id.no_car_layout, "field 'no_car_layout'", LinearLayout.class);
    target.data_layout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'data_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiptOfCardProveMVPActivity target = this.target;
    // A second unbind() throws instead of passing silently, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a later unbind() call fails fast.
    this.target = null;

    target.name = null;
    target.sex = null;
    target.ids = null;
    target.yl_lb = null;
    target.jf_lb = null;
    target.status_desc = null;
    target.no_car_layout = null;
    target.data_layout = null;
  }
}
