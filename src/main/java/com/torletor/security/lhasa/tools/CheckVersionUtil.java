/*
 * Checks whether a newer app build is available and, if it is, hands the download to the
 * versionchecklib DownloadBuilder. updateVersion reads the version info cached as JSON in shared
 * preferences and compares its version code with the installed one. The builder gets the download
 * URL, a custom dialog and a progress notification. The dialog is built from the same
 * AppConfigData, and its is_force flag decides whether the user can dismiss it.
 */
package com.torletor.security.lhasa.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.NotificationBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.google.gson.Gson;
import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.AppConfigData;

public class CheckVersionUtil {

    /**
     * Does nothing unless APP_VERSION_INFO already holds JSON for AppConfigData, and an empty
     * string skips the check entirely. The installed code 12 against a cached 13 starts the
     * download flow, while a cached 12 or lower does nothing.
     */
    public static void updateVersion(final Context context) {
        int versionCode = AppUtils.AppInfoUtil.getVersionCode(context);
        String appVersion = (String) SharedPreferencesUtil.getData(context, ConfigTools.SharedPreferencesExtras.APP_VERSION_INFO, "");
        if (!TextUtils.isEmpty(appVersion)) {
            // Gson throws a JsonSyntaxException here if the stored text is not valid JSON, and
            // nothing in this method catches it.
            final AppConfigData infoData = new Gson().fromJson(appVersion, AppConfigData.class);

            if (infoData.getVersion_code() > versionCode) {
                UIData uiData = UIData.create();
                uiData.setDownloadUrl(infoData.getAndroid_url());
                DownloadBuilder builder = new DownloadBuilder(null, uiData);
                builder.setCustomVersionDialogListener(createCustomDialog(infoData));
                builder.setForceRedownload(true);
                builder.setNotificationBuilder(createCustomNotification());
                builder.excuteMission(context);
            }
        }
    }

    /**
     * The library calls getCustomVersionDialog to get the dialog it shows. The dialog's text and
     * behaviour come from the captured buildInfo, not from the versionBundle argument.
     */
    private static CustomVersionDialogListener createCustomDialog(final AppConfigData buildInfo) {
        return new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData versionBundle) {
                final Dialog baseDialog = new Dialog(context, R.style.UpdateDialogTheme);
                View rootView = LayoutInflater.from(context).inflate(R.layout.update_build_dialog, null);
                baseDialog.setContentView(rootView);
                TextView newVersionTv = (TextView) rootView.findViewById(R.id.tv_build_num);
                final View closeView = rootView.findViewById(R.id.close_iv);

                LinearLayout contentView = (LinearLayout) rootView.findViewById(R.id.update_build_content_view);

                // An empty update description still shows a placeholder line. Only one item is
                // ever added, at position 0, so it never gets the extra top margin.
                if (TextUtils.isEmpty(buildInfo.getUpdate_content())) {
                    contentView.addView(getContentItemView(context, "无描述内容...", 0));
                } else {
                    contentView.addView(getContentItemView(context, buildInfo.getUpdate_content(), 0));
                }
                newVersionTv.setText("V" + buildInfo.getVersion_number());
                baseDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // In forced mode the back and search keys are consumed, which stops them
                        // from closing the dialog. In every other case the key passes through.
                        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) {//屏蔽返回键
                            if (buildInfo.getIs_force() == 1) {//判断是否强制更新
                                return true;
                            }
                            return false;
                        }
                        return false;
                    }

                });
                rootView.findViewById(R.id.update_build_bottom_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the update is forced, a tap on the bottom view does not cancel the
                        // dialog here.
                        if (buildInfo.getIs_force() == 1) {//判断是否强制更新
                            return;
                        }
                        baseDialog.cancel();
                    }
                });

                // Only the value 1 counts as forced and any other value is treated as optional.
                // Forced mode hides the close icon and ignores touches outside the dialog, so the
                // user cannot leave it.
                if (buildInfo.getIs_force() == 1) { //1强制更新，0非强制更新
                    closeView.setVisibility(View.GONE);
                    baseDialog.setCanceledOnTouchOutside(false);
                } else {
                    closeView.setVisibility(View.VISIBLE);
                    closeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseDialog.cancel();
                        }
                    });
                    baseDialog.setCanceledOnTouchOutside(true);
                }
                return baseDialog;
            }
        };
    }

    /**
     * The content text is a format string: %d takes the progress and %% prints a literal percent
     * sign, so a progress of 42 shows as 下载进度:42%/100%.
     */
    private static NotificationBuilder createCustomNotification() {
        return NotificationBuilder.create()
                .setRingtone(true)
                .setIcon(R.mipmap.ic_launcher)
                .setTicker("x_ticker")
                .setContentTitle("更新下载")
                .setContentText("下载进度:%d%%/100%%");
    }

    /**
     * The item at position 0 keeps default layout params. Every later item gets a 6dp top margin,
     * converted to pixels for the current screen.
     */
    private static View getContentItemView(Context context, String contentItem, int position) {
        TextView textView = new TextView(context);
        textView.setText(contentItem);

        if (position != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, AppUtils.ScreenUtil.dp2px(context, 6.0F), 0, 0);
            textView.setLayoutParams(params);
        }
        return textView;
    }
}
