// Stand-in for com.zhy base-rvadapter (not served by the registries here): only what this app calls.
package com.zhy.adapter.recyclerview.base;

/**
 * 一种条目的视图: 布局、适用条件与数据绑定。
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
