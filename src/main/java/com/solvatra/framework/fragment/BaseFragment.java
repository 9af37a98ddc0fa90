/*
 * Base for fragments: onCreateView inflates the subclass's layout id, binds ButterKnife fields on
 * that view, then passes the root view to the onAfterSetView hook.
 */
package com.solvatra.framework.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Fragment 基类：加载布局，绑定 ButterKnife，再交给 onAfterSetView
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Needs a public no-argument constructor; any reflection failure comes back as an unchecked
     * RuntimeException.
     */
    public static <T extends BaseFragment> T newInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view itself.
        View rootView = inflater.inflate(setContentLayout(), container, false);
        // 先绑定，onAfterSetView 中即可使用绑定的控件
        ButterKnife.bind(this, rootView);
        onAfterSetView(rootView);
        return rootView;
    }

    protected abstract int setContentLayout();

    protected void onAfterSetView(View parentView) {
    }
}
