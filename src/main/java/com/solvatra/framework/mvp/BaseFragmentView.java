/*
 * Fragment MVP view contract: fragment lifecycle provider plus dialog show and hide and hint toast
 * calls.
 */
package com.solvatra.framework.mvp;

import com.trello.rxlifecycle.FragmentLifecycleProvider;

/**
 * des:mvp T 范型里面生命周期和 fragmnet 相同
 */
public interface BaseFragmentView extends FragmentLifecycleProvider {

    public void showDialog();

    public void showHintToast(String content);

    public void hideDialog();

}
