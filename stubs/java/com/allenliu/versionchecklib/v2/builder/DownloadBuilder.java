// Stand-in for com.allenliu versionchecklib (not served by the registries here): only what this app calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 显示应用构建的更新对话框; 点更新按钮后在后台下载 UIData 的下载地址到缓存目录,
 * 通知栏显示进度, 下载完成后请系统安装该 apk。
 */
public class DownloadBuilder {

    private static final int NOTIFICATION_ID = 1;

    private UIData uiData;
    private CustomVersionDialogListener customVersionDialogListener;
    private boolean forceRedownload;
    private NotificationBuilder notificationBuilder;

    /**
     * request 为版本请求; 本应用自己判断版本, 传 null。
     */
    public DownloadBuilder(Object request, UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener listener) {
        customVersionDialogListener = listener;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        this.notificationBuilder = notificationBuilder;
        return this;
    }

    public void excuteMission(final Context context) {
        // Here the dialog always comes from the custom listener, so excuteMission fails with a
        // NullPointerException when no listener is set, whereas the library shows its own default
        // dialog in that case.
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        int commitId = context.getResources().getIdentifier("versionchecklib_version_dialog_commit", "id", context.getPackageName());
        dialog.findViewById(commitId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                download(context.getApplicationContext());
            }
        });
        dialog.show();
    }

    private void download(final Context context) {
        final String url = uiData.downloadUrl;
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File file = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        if (file.exists() && !forceRedownload) {
            install(context, file);
            return;
        }
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(notificationBuilder.icon)
                .setTicker(notificationBuilder.ticker)
                .setContentTitle(notificationBuilder.contentTitle)
                .setContentText(String.format(notificationBuilder.contentText, 0))
                .setProgress(100, 0, false);
        if (notificationBuilder.ringtone) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
        builder.setDefaults(0);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int shown = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != shown) {
                            shown = percent;
                            builder.setProgress(100, percent, false)
                                    .setContentText(String.format(notificationBuilder.contentText, percent));
                            manager.notify(NOTIFICATION_ID, builder.build());
                        }
                    }
                    out.close();
                    in.close();
                    manager.cancel(NOTIFICATION_ID);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            install(context, file);
                        }
                    });
                } catch (IOException e) {
                    builder.setProgress(0, 0, false).setContentText("下载失败");
                    manager.notify(NOTIFICATION_ID, builder.build());
                }
            }
        }).start();
    }

    private static void install(Context context, File file) {
        context.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
