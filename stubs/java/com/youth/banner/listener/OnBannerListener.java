// Stand-in for com.youth.banner (not served by the registries here): only what this app calls.
package com.youth.banner.listener;

/**
 * 轮播图的点击回调, position 为被点的图的序号。
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
