package com.solvatra.framework.obj.event;

/**
 * 退出App操作事件
 */

public class ExitAppEvent {
}
