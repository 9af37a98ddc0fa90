/*
 * Read-only holder for one banner entry: a title and a url string.
 */
package com.torletor.security.lhasa.bean;

/**
 * 轮播图
 */
public class BannerItemData {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
