package com.solvatra.framework.mvp;

/**
 * 界面要求
 * 1.所有View层的交互
 */
public interface BaseActivityView extends BaseView {
}
