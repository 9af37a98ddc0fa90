package com.torletor.security.lhasa.event;

/**
 * 事件基类
 */
public class BaseEvent {
}
