/*
 * Groups small static helpers: short toasts, the app's own version name and code from
 * PackageManager, dp-to-pixel conversion and the current wall-clock time in milliseconds.
 */
package com.solvatra.framework.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

/**
 * 常用工具
 */
public class AppUtils {

    public static class ToastUtil {
        public static void showToast(Context context, String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static class AppInfoUtil {
        public static String getVersionName(Context context) {
            return packageInfo(context).versionName;
        }

        public static int getVersionCode(Context context) {
            return packageInfo(context).versionCode;
        }

        private static PackageInfo packageInfo(Context context) {
            try {
                // Flag 0 asks for the basic PackageInfo only; the checked NameNotFoundException is
                // rethrown unchecked.
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static class ScreenUtil {
        public static int dp2px(Context context, float dpValue) {
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is
            // 27.5, and adding 0.5 gives 28.
            return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    public static class TimeUtil {
        public static long currentTimeMS() {
            return System.currentTimeMillis();
        }
    }
}
