/*
 * A null-safe check that a string still has characters after trim().
 */
package com.torletor.security.lhasa.utils;

public class StringUtils {

    /**
     * 非 null 且含有非空白字符时为 true
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
