package com.torletor.security.lhasa.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solvatra.framework.widgets.BaseWebView;
import com.torletor.security.lhasa.R;

public class WebViewCommonActivity_ViewBinding implements Unbinder {
  private WebViewCommonActivity target;

  @UiThread
  public WebViewCommonActivity_ViewBinding(WebViewCommonActivity target) {
    // Without an explicit root, views are looked up from the whole window, so binding must come
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewCommonActivity_ViewBinding(WebViewCommonActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected type, so a layout change
    // fails at bind time rather than later.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_content, "field 'mWebView'", BaseWebView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'mSeekBar'", SeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewCommonActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mSeekBar = null;
  }
}
