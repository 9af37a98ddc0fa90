/*
 * An event with no fields, so its type alone carries the meaning; unlike SwitchFrameworkEvent, it
 * has no BaseEvent parent.
 */
package com.torletor.security.lhasa.event;

/**
 * 關閉登入頁面
 */

public class CloseLoginPageEvent {
    public CloseLoginPageEvent() {
    }
}
