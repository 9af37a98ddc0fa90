package com.torletor.security.lhasa.ui.institutions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

/**
 * Binds the activity's fields and the query click; unbind may run only once.
 */
public class InstitutionsMVPActivity_ViewBinding implements Unbinder {
  private InstitutionsMVPActivity target;

  /**
   * Keeps the query view so unbind can detach its listener.
   */
  private View view2131231029;

  @UiThread
  public InstitutionsMVPActivity_ViewBinding(InstitutionsMVPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstitutionsMVPActivity_ViewBinding(final InstitutionsMVPActivity target, View source) {
    this.target = target;

    View view;
    target.institutions_rc = Utils.findRequiredViewAsType(source, R.id.institutions_rv, "field 'institutions_rc'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.query, "method 'onClicks'");
    view2131231029 = view;
    // Repeated fast clicks are debounced, so onClicks is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InstitutionsMVPActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.institutions_rc = null;
    target.search_et = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
  }
}
