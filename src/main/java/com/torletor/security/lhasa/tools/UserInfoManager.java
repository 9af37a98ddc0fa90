/*
 * Keeps the signed-in user and the login time in shared preferences through the application
 * instance. The user is stored as Gson JSON under USER_INFO, and the time as epoch milliseconds
 * under LOGIN_TIME.
 */
package com.torletor.security.lhasa.tools;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.base.BaseApplication;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.utils.DateUtil;

public class UserInfoManager {

    public static void saveUserInfo(UserInfo.UserBean userInfo) {
        Gson gson = new Gson();
        String userInfoJson = gson.toJson(userInfo);
        SharedPreferencesUtil.saveData(BaseApplication.getInstance(), ConfigTools.SharedPreferencesExtras.USER_INFO, userInfoJson);
    }


    public static UserInfo.UserBean getUserInfo() {
        Gson gson = new Gson();
        String userInfoJson = (String) SharedPreferencesUtil.getData(BaseApplication.getInstance(), ConfigTools.SharedPreferencesExtras.USER_INFO, "");
        // An empty value, either never saved or written by clearUserInfo, gives null, so callers
        // must check for null before use.
        if (TextUtils.isEmpty(userInfoJson)) {
            return null;
        }
        return gson.fromJson(userInfoJson, UserInfo.UserBean.class);
    }


    public static void clearUserInfo() {
        // Clearing writes an empty string instead of removing the key, and getUserInfo treats that
        // as no user.
        SharedPreferencesUtil.saveData(BaseApplication.getInstance(), ConfigTools.SharedPreferencesExtras.USER_INFO, "");
    }


    //登录后记录时间
    public static void setLoginTime() {
        // The value is stored as a long, and getLoginTime casts the stored object back to long, so
        // this key must only ever hold a long.
        SharedPreferencesUtil.saveData(BaseApplication.getInstance(), ConfigTools.SharedPreferencesExtras.LOGIN_TIME, System.currentTimeMillis());
    }

    //获取登录的时间
    public static long getLoginTime() {
        return (long) SharedPreferencesUtil.getData(BaseApplication.getInstance(), ConfigTools.SharedPreferencesExtras.LOGIN_TIME, 0L);
    }

    //判断是否需要重新登录
    public static boolean isOutTime() {
        // A login time of 0, meaning none was recorded, always gives false. Any other value is
        // judged by DateUtil.converTime.
        return getLoginTime() != 0 && DateUtil.converTime(getLoginTime());
    }
}
