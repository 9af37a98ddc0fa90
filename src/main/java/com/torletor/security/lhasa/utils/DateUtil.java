/*
 * Formats today's date and decides whether a login time, in epoch milliseconds, is more than seven
 * days before the device clock's current time.
 */
package com.torletor.security.lhasa.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    //登录有效期：7 天
    private static final long LOGIN_VALID_TIME = 7L * 24 * 60 * 60 * 1000;

    /**
     * 今天的日期，格式 yyyy-MM-dd
     */
    public static String CareateDateToDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 登录是否已过期：距登录时间 time（毫秒）超过 7 天即为过期，返回 true
     */
    public static boolean converTime(long time) {
        // The comparison is strict, so a login exactly 604,800,000 ms ago still counts as valid.
        return System.currentTimeMillis() - time > LOGIN_VALID_TIME;
    }
}
