package com.torletor.security.lhasa.ui.basis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torletor.security.lhasa.R;

/**
 * Binds the four bottom menu items of HomeFrameworkActivity and routes their clicks to
 * onMenuClicks.
 */
public class HomeFrameworkActivity_ViewBinding implements Unbinder {
  private HomeFrameworkActivity target;

  private View specialView;

  private View homeView;

  private View serviceView;

  private View personalView;

  @UiThread
  public HomeFrameworkActivity_ViewBinding(HomeFrameworkActivity target) {
    // With no source view given, views are looked up from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeFrameworkActivity_ViewBinding(final HomeFrameworkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, so the layout must contain all four menu items.
    view = Utils.findRequiredView(source, R.id.framework_bottom_special_view, "field 'menuSpecialView' and method 'onMenuClicks'");
    target.menuSpecialView = Utils.castView(view, R.id.framework_bottom_special_view, "field 'menuSpecialView'", LinearLayout.class);
    specialView = view;
    // The debouncing listener drops repeated clicks that arrive too fast, so quick double taps do
    // not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framework_bottom_home_view, "field 'menuHomeView' and method 'onMenuClicks'");
    target.menuHomeView = Utils.castView(view, R.id.framework_bottom_home_view, "field 'menuHomeView'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framework_bottom_service_view, "field 'menuServiceView' and method 'onMenuClicks'");
    target.menuServiceView = Utils.castView(view, R.id.framework_bottom_service_view, "field 'menuServiceView'", LinearLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framework_bottom_personal_view, "field 'menuPersonalView' and method 'onMenuClicks'");
    target.menuPersonalView = Utils.castView(view, R.id.framework_bottom_personal_view, "field 'menuPersonalView'", LinearLayout.class);
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClicks(p0);
      }
    });
  }

  /**
   * Clears the fields and listeners so the views no longer hold the activity; calling it twice
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFrameworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second call sees null and throws instead of unbinding again.
    this.target = null;

    target.menuSpecialView = null;
    target.menuHomeView = null;
    target.menuServiceView = null;
    target.menuPersonalView = null;

    // Listeners are removed before the references are dropped, because they capture the target
    // activity.
    specialView.setOnClickListener(null);
    specialView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    personalView.setOnClickListener(null);
    personalView = null;
  }
}
