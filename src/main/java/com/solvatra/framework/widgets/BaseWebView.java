/*
 * WebView subclass with only the XML-inflation constructor, plus an empty WebChromeClient subclass
 * for pages to extend.
 */
package com.solvatra.framework.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 布局中使用的 WebView
 */
public class BaseWebView extends WebView {

    /**
     * The (Context, AttributeSet) constructor is the one layout inflation calls.
     */
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 页面可继承此类处理加载进度
     */
    public static class BaseWebChromeClient extends WebChromeClient {
    }
}
