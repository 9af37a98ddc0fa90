/*
 * Base activity that runs a fixed creation sequence of overridable hooks, routes key presses to
 * hook methods, and listens on the greenrobot EventBus from onCreate until onDestroy. A
 * PageNavEvent read from the launching intent is kept in pageNavEvent. pageNav reacts to posted
 * events aimed at this class by closing, refreshing or opening another page. When it opens a page
 * it can pass the held event along under PAGE_NAV_EVENT, so the next page reads it back in
 * getIntentData and may repost it through gotoPageNav. Exit events finish the activity.
 */
package com.solvatra.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.solvatra.framework.obj.event.ExitAppEvent;
import com.solvatra.framework.obj.event.ExitLoginEvent;
import com.solvatra.framework.obj.event.PageNavEvent;
import com.solvatra.framework.tools.DebugTools;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseFragmentActivity extends RxFragmentActivity {

    /**
     * When false, an ExitLoginEvent leaves this activity open, but exitLoginCall still runs.
     */
    public boolean isRespondExitLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugTools.init(true);
        // Intent data is read first so pageNavEvent is already set when onBeforeSetView,
        // onAfterSetView and startAction run.
        getIntentData();
        onBeforeSetView();
        setContentView(setContentLayout());
        onAfterSetView();
        // Binding happens after setContentView and onAfterSetView, so bound view fields are not
        // yet filled inside onAfterSetView.
        ButterKnife.bind(this);
        startAction(savedInstanceState);
        // Registration comes after startAction, so events posted during the earlier steps are not
        // received; startEventBusAction runs once registered.
        EventBus.getDefault().register(this);
        startEventBusAction();
    }

    /**
     * 读取启动时传入的页面跳转事件
     */
    private void getIntentData() {
        if (getIntent() != null) {
            // Stays null when the intent carries no extra under PAGE_NAV_EVENT.
            pageNavEvent = (PageNavEvent) getIntent().getSerializableExtra(PageNavEvent.PAGE_NAV_EVENT);
        }
    }

    /**
     * 保存关键数据，（进入后台进行调用代码）
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The subclass hook writes into the bundle before super saves the framework state.
        saveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * 恢复页面数据（页面被回收后重建时调用）
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Framework state is restored first, then the subclass hook reads its own values.
        super.onRestoreInstanceState(savedInstanceState);
        restoreInstanceState(savedInstanceState);
    }

    /**
     * 当Activity当前启动模式为singleTop复用时调用
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        newIntent(intent);
    }

    protected void newIntent(Intent intent) {
    }

    protected void saveInstanceState(Bundle savedInstanceState) {
    }

    protected void restoreInstanceState(Bundle savedInstanceState) {
    }

    protected void startEventBusAction() {
    }

    protected PageNavEvent pageNavEvent;


    protected void onBeforeSetView() {
    }

    protected void onAfterSetView() {
    }

    protected abstract int setContentLayout();

    protected abstract void startAction(Bundle savedInstanceState);

    protected void onKeyBack() {
        finish();
    }

    protected void onKeyHome() {
    }

    protected void onKeyMenu() {
    }

    /**
     * super.onKeyDown is never called, so the back key acts only through onKeyBack, which finishes
     * by default; false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 判断发生了返回键事件
            onKeyBack();
        } else if (keyCode == KeyEvent.KEYCODE_HOME) { // 判断发生了Home键事件
            onKeyHome();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) { // 判断发生了菜单键事件
            onKeyMenu();
        }
        return false;
    }

    public void exitLoginCall() {
    }

    @Subscribe
    public void exitLogin(ExitLoginEvent exit) {
        if (isRespondExitLogin) {
            finish();
        }
        exitLoginCall();
    }

    @Subscribe
    public void exitApp(ExitAppEvent exit) {
        finish();
    }

    /**
     * 判断类，类名
     */
    protected boolean isCurrentObject(Class clazz) {
        // Matches on simple class names only, so same-named classes in different packages count as
        // equal; a null clazz gives false because getSimpleName never returns null.
        return TextUtils.equals(getClass().getSimpleName(), clazz != null ? clazz.getSimpleName() : null);
    }

    protected void onRefresh() {
    }


    protected void gotoPageNav() {
        gotoPageNav(false);
    }

    /**
     * 是否转发该页面跳接事件
     */
    protected void gotoPageNav(boolean transmit) {
        // Reposts only when the launching event asks for forwarding and this activity is its
        // accept class; transmit defaults to false, so pageNav no longer skips the reposted event.
        if (pageNavEvent != null) {
            if (pageNavEvent.isTransmit() && isCurrentObject(pageNavEvent.getAcceptTransmitClass())) {
                pageNavEvent.setTransmit(transmit);
                EventBus.getDefault().post(pageNavEvent);
            }
        }
    }

    @Subscribe
    public void pageNav(PageNavEvent pageNav) {
        // Forwarding events are skipped here; gotoPageNav reposts them once they reach their
        // accept class.
        if (pageNav.isTransmit() || !isCurrentObject(pageNav.getEventClass())) {
            return;
        }
        switch (pageNav.getType()) {
            case PageNavEvent.TYPE_CLOSE: // 关闭
                DebugTools.getInstance().logTools("PAGE", "关闭");
                finish();
                break;
            case PageNavEvent.TYPE_REFRESH: // 刷新
                DebugTools.getInstance().logTools("PAGE", "刷新");
                onRefresh();
                break;
            case PageNavEvent.TYPE_RE_GOTO: // 跳页
                DebugTools.getInstance().logTools("PAGE", "跳");
                // Example: page A holds a forwarding event whose accept class is C and receives a
                // RE_GOTO event targeting B; A is not C, so the held event is added to B's intent
                // extras.
                if (pageNavEvent != null && pageNavEvent.isTransmit() && !isCurrentObject(pageNavEvent.getAcceptTransmitClass())) {
                    //不是转发页面而是事件源页面，重置事件跳页
                    pageNav.putParams(PageNavEvent.PAGE_NAV_EVENT, pageNavEvent);
                }
                startActivity(pageNav.getTargetClass(), pageNav.getParams(), pageNav.getParamsSerializable());
                break;
        }
    }

    public void startActivity(Class clazz, Map<String, String> params, Map<String, Serializable> paramsSerializable) {
        Intent intent = new Intent(this, clazz);
        // Null or empty maps add nothing; string extras go first, so a key also present in
        // paramsSerializable ends up with the serializable value.
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        if (paramsSerializable != null && paramsSerializable.size() > 0) {
            for (String key : paramsSerializable.keySet()) {
                intent.putExtra(key, paramsSerializable.get(key));
            }
        }
        startActivity(intent);
    }

    /**
     * 延时500毫秒的空计时
     */
    public void dismissProgressDialog() {
        // Emits once after 500 ms on the main thread; every observer callback is empty and onError
        // forwards to the empty onCompleted, so nothing follows.
        Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                onCompleted();
            }

            @Override
            public void onNext(Long aLong) {
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
