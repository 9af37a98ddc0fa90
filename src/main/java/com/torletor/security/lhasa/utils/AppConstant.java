package com.torletor.security.lhasa.utils;

/**
 * @Description 常量
 */
public class AppConstant {
    //BuglyID
    public static final String BUGLYID="YOUR_BUGLY_APP_ID";
}
