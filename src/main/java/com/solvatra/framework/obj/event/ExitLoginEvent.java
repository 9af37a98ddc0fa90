package com.solvatra.framework.obj.event;

/**
 * 退出登录
 */

public class ExitLoginEvent {
}
