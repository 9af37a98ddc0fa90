package com.torletor.security.lhasa.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

/**
 * Binds institutions_rc to R.id.institutions_rv; field name and view id must stay in step with the
 * activity.
 */
public class SystemMessageMVPActivity_ViewBinding implements Unbinder {
  private SystemMessageMVPActivity target;

  @UiThread
  public SystemMessageMVPActivity_ViewBinding(SystemMessageMVPActivity target) {
    // Binding from an activity looks views up under its window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageMVPActivity_ViewBinding(SystemMessageMVPActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks institutions_rv or the view is not a RecyclerView.
    target.institutions_rc = Utils.findRequiredViewAsType(source, R.id.institutions_rv, "field 'institutions_rc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageMVPActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.institutions_rc = null;
  }
}
