/*
 * Shows one web page inside the screen. The title and URL come from the launching intent's
 * "web_view_title" and "web_view_url" extras. The page loads with JavaScript on, its load progress
 * is copied to a seek bar, and the WebView is torn down when the activity is destroyed. A missing
 * intent or an empty URL only shows an error toast, and nothing loads.
 */
package com.torletor.security.lhasa.ui.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.SeekBar;

import butterknife.BindView;

import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.widgets.BaseWebView;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;

public class WebViewCommonActivity extends BaseBusinessActivity {

    @BindView(R.id.web_view_content)
    BaseWebView mWebView;
    @BindView(R.id.web_progress_bar)
    SeekBar     mSeekBar;

    String title;
    String url;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_web_common;
    }

    @Override
    protected void onAfterSetView() {
        title = getIntent() != null ? getIntent().getStringExtra("web_view_title") : null;
        url = getIntent() != null ? getIntent().getStringExtra("web_view_url") : null;
        super.onAfterSetView();
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // Settings and the chrome client are applied before loadUrl, so the first load already
        // reports its progress to the seek bar.
        initWebView();
        if (TextUtils.isEmpty(url)) {
            AppUtils.ToastUtil.showToast(this, "网址错误");
        } else {
            Log.i("weburl", url);
            mWebView.loadUrl(url);
        }
    }

    @JavascriptInterface
    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new BaseWebChromeClient());
    }

    @Override
    public String getTitleByStr() {
        return title;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }


    class BaseWebChromeClient extends BaseWebView.BaseWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // WebView reports progress from 0 to 100, so the bar fills as the page loads.
            mSeekBar.setProgress(newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // A blank page is loaded and history cleared first so the old page stops. The view is
            // detached from its parent before destroy(), and the field is nulled so a second pass
            // skips this block.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
