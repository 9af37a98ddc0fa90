// Stand-in for com.allenliu versionchecklib (not served by the registries here): only what this app calls.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

/**
 * 由应用自己构建更新对话框。对话框里 id 名为 versionchecklib_version_dialog_commit 的视图是更新按钮。
 */
public interface CustomVersionDialogListener {
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
