// Stand-in for com.zhy base-rvadapter (not served by the registries here): only what this app calls.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;

/**
 * 包一层 Adapter, 用于加载更多的尾部视图; 本应用不设该视图, 所以与 HeaderAndFooterWrapper 一样只原样展示内层的条目。
 */
public class LoadMoreWrapper<T> extends HeaderAndFooterWrapper<T> {

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
