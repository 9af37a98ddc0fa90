// Stand-in for com.allenliu versionchecklib (not served by the registries here): only what this app calls.
package com.allenliu.versionchecklib.v2.builder;

/**
 * 更新对话框所需的数据: 这里只有下载地址。
 */
public class UIData {

    String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
