/*
 * Robolectric tests of the framework layer as the app uses it. They cover page navigation events
 * posted on the default EventBus, an app request sent through HttpManager to the stub server, and
 * presenter release in the MVP fragment base class. Small subclasses at the bottom expose hooks:
 * MvpPage and MvpPresenter reveal the protected presenter and view, and RefreshingPage counts
 * onRefresh calls. gotoPageNav is reached by reflection, and request() subscribes a recording
 * Result and waits for it to complete.
 */
package com.solvatra.framework;

import android.content.Intent;

import android.support.v4.app.FragmentActivity;

import com.solvatra.framework.activity.BaseFragmentActivity;
import com.solvatra.framework.mvp.BaseFragmentView;
import com.solvatra.framework.mvp.BaseMVPFragment;
import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.solvatra.framework.network.HttpManager;
import com.solvatra.framework.network.response.HttpResultSubscriber;
import com.solvatra.framework.network.response.ResponseEntity;
import com.solvatra.framework.obj.event.PageNavEvent;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.TestSupport;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.network.Exception.OverallException;
import com.torletor.security.lhasa.network.HttpAppendUtils;
import com.torletor.security.lhasa.network.request.RequestAPI;
import com.torletor.security.lhasa.ui.personal.UserMessageActivity;
import com.torletor.security.lhasa.ui.personal.VersionActivity;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /**
     * Id value passed to the stub endpoint and to the app requests.
     */
    private static final String ZW = "54010219850315001X";

    /** 关于页收到跳页事件带参数打开用户信息页，用户信息页转发它带着的关闭事件，关于页关闭 */
    @Test
    public void pageNavEventOpensTargetAndForwardedEventClosesSource() throws Exception {
        // A close event for the about page that may be carried along and is accepted only by the
        // user page; it travels in the about page's start intent.
        PageNavEvent closeAbout = new PageNavEvent(PageNavEvent.TYPE_CLOSE, VersionActivity.class)
                .setTransmit(true).setAcceptTransmitClass(UserMessageActivity.class);
        ActivityController<VersionActivity> about = Robolectric.buildActivity(VersionActivity.class,
                new Intent().putExtra(PageNavEvent.PAGE_NAV_EVENT, closeAbout)).setup();
        EventBus.getDefault().post(new PageNavEvent(PageNavEvent.TYPE_RE_GOTO, VersionActivity.class, UserMessageActivity.class)
                .putParams("from", "about").putParams("count", 7));
        // The re-goto event must make the about page itself start the user page, with the put
        // params as extras.
        Intent next = shadowOf(about.get()).getNextStartedActivity();
        assertEquals(UserMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("about", next.getStringExtra("from"));
        // assertEquals compares boxed objects here, so the extra must come back as an Integer 7.
        assertEquals(7, next.getSerializableExtra("count"));
        ActivityController<UserMessageActivity> user = Robolectric.buildActivity(UserMessageActivity.class, next).setup();
        // The about page stays open until the user page forwards the carried event.
        assertFalse(about.get().isFinishing());
        gotoPageNav(user.get());
        assertTrue(about.get().isFinishing());
        assertFalse(user.get().isFinishing());
        user.destroy();
        about.destroy();
    }

    /** TYPE_RE_GOTO 要用带目标页的构造；刷新；转发中的事件、别的页面的事件、非转发页的 gotoPageNav 都不起作用 */
    @Test
    public void pageNavRules() throws Exception {
        // A re-goto event without a target page class is rejected when it is constructed.
        try {
            new PageNavEvent(PageNavEvent.TYPE_RE_GOTO, VersionActivity.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        PageNavEvent inTransit = new PageNavEvent(PageNavEvent.TYPE_REFRESH, RefreshingPage.class)
                .setTransmit(true).setAcceptTransmitClass(UserMessageActivity.class);
        ActivityController<RefreshingPage> page = Robolectric.buildActivity(RefreshingPage.class,
                new Intent().putExtra(PageNavEvent.PAGE_NAV_EVENT, inTransit)).setup();
        // Neither posting the in-transit refresh event itself nor gotoPageNav on a page other than
        // the accepting class may refresh the page.
        EventBus.getDefault().post(inTransit);
        gotoPageNav(page.get());
        assertEquals(0, page.get().refreshed);
        EventBus.getDefault().post(new PageNavEvent(PageNavEvent.TYPE_REFRESH, RefreshingPage.class));
        assertEquals(1, page.get().refreshed);
        // A close aimed at VersionActivity leaves RefreshingPage open even though it extends
        // VersionActivity, so events are not matched through inheritance.
        EventBus.getDefault().post(new PageNavEvent(PageNavEvent.TYPE_CLOSE, VersionActivity.class));
        assertFalse(page.get().isFinishing());
        page.destroy();
    }

    /** App 的请求经 HttpManager 到替身服务器：Data 拆出交给 onSuccess；拒绝时 Data 作提示，码为 OWN_ERROR */
    @Test
    public void appRequestUnwrapsDataAndReportsRefusal() throws Exception {
        // Issues a GET to the stub's entry_login endpoint for this id before the app requests are
        // made.
        TestSupport.get(TestSupport.API + "entry_login?ls_id=" + ZW);
        HttpManager<RequestAPI> manager = HttpManager.getInstance();
        RequestAPI api = manager.getRequest(RequestAPI.class);
        assertEquals("2", request(api.EntryAction(ZW)).data);
        // A refused gesture login arrives through _onError, not onSuccess, with the server's text
        // as the message.
        Result<UserInfo> refused = request(api.LockLoginAction(ZW, "00000"));
        assertEquals(OverallException.OWN_ERROR, (int) refused.code);
        assertEquals("手势密码错误", refused.message);
    }

    /** MVP 的 Fragment 销毁时放开 Presenter 持有的 View */
    @Test
    public void mvpFragmentReleasesItsViewWhenDestroyed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MvpPage page = new MvpPage();
        // commitNow runs the add synchronously, so the presenter exists by the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        MvpPresenter presenter = page.presenter();
        assertSame(page, presenter.view());
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // Removing the fragment destroys it, and the base class must then clear the presenter's
        // view reference.
        assertNull(presenter.view());
    }

    /**
     * mPresenter is filled in by the base class, as the identity check in the test requires.
     */
    public static class MvpPage extends BaseMVPFragment<MvpPresenter, MvpModel> implements BaseFragmentView {
        MvpPresenter presenter() {
            return mPresenter;
        }

        @Override
        protected int setContentLayout() {
            // Any existing layout works here; nodata_layout only gives the fragment a view.
            return R.layout.nodata_layout;
        }

        @Override
        public void showDialog() {
        }

        @Override
        public void showHintToast(String content) {
        }

        @Override
        public void hideDialog() {
        }
    }

    public static class MvpPresenter extends BasePresenter<BaseFragmentView, MvpModel> {
        BaseFragmentView view() {
            return mView;
        }
    }

    public static class MvpModel implements BaseModel {
    }

    public static class RefreshingPage extends VersionActivity {
        int refreshed;

        @Override
        protected void onRefresh() {
            refreshed++;
        }
    }

    private static void gotoPageNav(BaseFragmentActivity page) throws Exception {
        // getDeclaredMethod on BaseFragmentActivity finds the method whatever its access, and
        // setAccessible allows the call on any subclass instance.
        Method method = BaseFragmentActivity.class.getDeclaredMethod("gotoPageNav");
        method.setAccessible(true);
        method.invoke(page);
    }

    private static <T> Result<T> request(Observable<ResponseEntity<T>> call) throws Exception {
        final Result<T> result = new Result<>();
        // appendParam subscribes the Result to the call, and the wait below polls until
        // onCompleted has set done.
        HttpAppendUtils.appendParam(call, result);
        TestSupport.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.done;
            }
        });
        return result;
    }

    /**
     * Records what the subscriber base hands on: Data on success, and the code and message on
     * error.
     */
    private static class Result<T> extends HttpResultSubscriber<T> {
        T data;
        Integer code;
        String message;
        boolean done;

        @Override
        public void onSuccess(T t) {
            data = t;
        }

        @Override
        public void _onError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public void onCompleted() {
            done = true;
        }
    }
}
