/*
 * Activity MVP view contract: activity lifecycle provider plus no-data, dialog and hint toast
 * callbacks.
 */
package com.solvatra.framework.mvp;

import com.trello.rxlifecycle.ActivityLifecycleProvider;

/**
 * 界面要求
 * 1.所有View层的交互
 */
public interface BaseView extends ActivityLifecycleProvider {
    public void noData();

    public void showDialog();

    public void showHintToast(String content);

    public void hideDialog();
}
