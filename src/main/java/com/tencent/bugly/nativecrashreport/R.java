package com.tencent.bugly.nativecrashreport;

/**
 *
 * @note 这个文件声明了bugly SDK所使用的Android资源
 *
 */
public final class R {
  public static final class string {
    public static final int app_name = 2131492897;
  }
}
