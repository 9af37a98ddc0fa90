package com.solvatra.framework.activity;

/**
 * 普通页面基类：所有功能来自 BaseFragmentActivity
 */
public abstract class BaseActivity extends BaseFragmentActivity {
}
