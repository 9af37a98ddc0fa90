/*
 * Drives the app's start, guide, account and gesture screens end to end under Robolectric against
 * a stub server. Each test opens real activities through open(), which records their controllers
 * so closeScreens() can pause, stop and destroy them afterwards. The tests then type into fields,
 * click buttons and draw gestures, and wait with TestSupport.waitUntil for the expected toast or
 * started activity. The stub's sms and captcha endpoints under STUB reveal the codes the app would
 * otherwise only send or draw, and a reply of "null" means none is ready yet.
 */
package com.torletor.security.lhasa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.bean.AppConfigData;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.tools.UseridManager;
import com.torletor.security.lhasa.ui.account.ForgetPasswordActivity;
import com.torletor.security.lhasa.ui.account.LockActivity;
import com.torletor.security.lhasa.ui.account.LockLoginActivity;
import com.torletor.security.lhasa.ui.account.LoginMvpActivity;
import com.torletor.security.lhasa.ui.account.RegisterActivity;
import com.torletor.security.lhasa.ui.account.RegisterProtocolActivity;
import com.torletor.security.lhasa.ui.basis.HomeFrameworkActivity;
import com.torletor.security.lhasa.ui.guide.GuideActivity;
import com.torletor.security.lhasa.ui.welcome.WelcomeActivity;
import com.torletor.security.lhasa.widgets.LockView;
import com.torletor.security.lhasa.widgets.LockViewTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App start, guide, login, register, forgotten password, gestures. */
@RunWith(RobolectricTestRunner.class)
public class StartAndAccountTest {

    /**
     * Id of an account the stub accepts, with password zw123456 and gesture 12589 as the tests
     * below use them.
     */
    private static final String ZW = "54010219850315001X";
    private static final String STUB = "http://api.example:3281/stub/";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen opened through open(), torn down after each test; the register
     * test removes its own so it can destroy that screen early.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // Takes each screen through pause, stop and destroy, which also ends work such as the
            // SMS countdown, as the register test checks.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void appStartSavesConfigAndWelcomeOpensGuideForANewVersionElseLogin() throws Exception {
        // No screen has been opened yet, so only the application's start-up can write this config;
        // the test waits until it is there.
        TestSupport.waitUntil(() -> !pref("app_version_info").isEmpty());
        AppConfigData config = new Gson().fromJson(pref("app_version_info"), AppConfigData.class);
        assertEquals(2, config.getVersion_code());
        assertEquals("http://api.example:3281/app/apk/SocialSecurity.apk", config.getAndroid_url());
        assertEquals("http://api.example:3281/app/image/welcome.png", pref("welcome_img_url"));

        long start = System.currentTimeMillis();
        Activity welcome = open(WelcomeActivity.class);
        // Nothing starts at once; the welcome screen waits at least 4000 ms before moving on.
        assertNull(shadowOf(app).getNextStartedActivity());
        ImageView image = (ImageView) welcome.findViewById(R.id.welcome_content_imv);
        TestSupport.waitUntil(() -> image.getDrawable() != null);
        // The downloaded image must replace the default welcome_bg picture.
        assertNotEquals(R.mipmap.welcome_bg, shadowOf(image.getDrawable()).getCreatedFromResId());
        opens(GuideActivity.class);
        assertTrue(System.currentTimeMillis() - start >= 4000);
        assertTrue(welcome.isFinishing());
        // After this run a version is recorded, so the second welcome below goes to login rather
        // than to the guide.
        assertEquals(1, SharedPreferencesUtil.getData(app, "app_version_sp", 0));

        // An empty image URL makes the welcome screen fall back to welcome_bg.
        SharedPreferencesUtil.saveData(app, "welcome_img_url", "");
        welcome = open(WelcomeActivity.class);
        ImageView background = (ImageView) welcome.findViewById(R.id.welcome_content_imv);
        assertEquals(R.mipmap.welcome_bg, shadowOf(background.getDrawable()).getCreatedFromResId());
        opens(LoginMvpActivity.class);
    }

    @Test
    public void guideLastPageTapOpensLoginAndSwipingPastItOpensHomeForASavedUser() throws Exception {
        ViewPager pager = (ViewPager) open(GuideActivity.class).findViewById(R.id.guide_view_page);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Child order need not match page order, because the pager also keeps neighbouring pages
        // as children, so the third page is found by its drawable instead.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == R.mipmap.guide_content_icon_3) {
                page.performClick();
            }
        }
        opens(LoginMvpActivity.class);

        // With a saved user, swiping past the last page opens home instead of login.
        TestSupport.saveUser(ZW, "zw123456");
        Activity guide = open(GuideActivity.class);
        pager = (ViewPager) guide.findViewById(R.id.guide_view_page);
        swipeLeft(pager);
        swipeLeft(pager);
        assertEquals(2, pager.getCurrentItem());
        // Reaching the last page by swiping starts nothing; only a swipe beyond it does.
        assertNull(shadowOf(app).getNextStartedActivity());
        swipeLeft(pager);
        opens(HomeFrameworkActivity.class);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loginRefusesMissingFieldsAndAWrongPasswordThenSavesTheUserAndOpensHome() throws Exception {
        StringBuilder logged = new StringBuilder(); // what the HTTP client's log prints of each request
        Handler log = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Captures the HTTP client's log so the test can check that the login request goes out and
        // that neither password appears in the log.
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(log);
        Activity login = open(LoginMvpActivity.class);
        type(login, R.id.login_id_card_edt, ZW);
        click(login, R.id.login_button_login_action);
        // With the password empty, the form is refused.
        toast("信息填写不全");
        type(login, R.id.login_password_edt, "zw000000");
        click(login, R.id.login_button_login_action);
        toast("身份证号或密码错误");
        // A wrong password neither opens a screen nor closes login.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(login.isFinishing());

        type(login, R.id.login_password_edt, "zw123456");
        click(login, R.id.login_button_login_action);
        opens(HomeFrameworkActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(ZW, UseridManager.getId());
        assertEquals("张伟", UserInfoManager.getUserInfo().getLs_name());
        // lockstatus comes back true from the stub for this account.
        assertTrue(UserInfoManager.getUserInfo().isLockstatus());
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(log);
        assertTrue(logged.toString().contains("/Login"));
        assertFalse(logged.toString().contains("zw000000"));
        assertFalse(logged.toString().contains("zw123456"));
    }

    @Test
    public void loginSmsButtonNeedsTheFieldsThenSendsAndCountsDown() throws Exception {
        Activity login = open(LoginMvpActivity.class);
        type(login, R.id.login_id_card_edt, ZW);
        click(login, R.id.send_sms_tv);
        toast("信息填写不全");
        // A refused send leaves the button enabled.
        assertTrue(login.findViewById(R.id.send_sms_tv).isEnabled());
        type(login, R.id.login_password_edt, "zw123456");
        type(login, R.id.login_auth_code_edt, "wrong");
        click(login, R.id.send_sms_tv);
        toast("图形验证码错误");
        // Waits for the picture shown at start, so the refreshed picture below can be told apart
        // from it.
        captcha(login); // the picture shown on start
        ImageView picture = (ImageView) login.findViewById(R.id.auth_code_imv);
        Drawable first = picture.getDrawable();
        click(login, R.id.auth_code_imv);
        // A click on the picture must load a new drawable object for a new rand.
        TestSupport.waitUntil(() -> picture.getDrawable() != null && picture.getDrawable() != first);
        type(login, R.id.login_auth_code_edt, captcha(login));
        click(login, R.id.send_sms_tv);
        toast("发送成功");
        // The stub reports a code for this phone number, so an SMS was requested.
        assertNotEquals("null", TestSupport.get(STUB + "sms?mphone=13908910001"));
        // The button text becomes two digits followed by 秒后重发, and the button stays disabled.
        TestSupport.waitUntil(() -> text(login, R.id.send_sms_tv).matches("\\d\\d秒后重发"));
        assertFalse(login.findViewById(R.id.send_sms_tv).isEnabled());
    }

    @Test
    public void savedUserOnTheLoginScreenWithAGestureOpensGestureLogin() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        Activity login = open(LoginMvpActivity.class);
        // The saved id is filled in, and the screen moves on to gesture login by itself.
        assertEquals(ZW, text(login, R.id.login_id_card_edt));
        opens(LockLoginActivity.class);
    }

    @Test
    public void registerGoesThroughTheProtocolThenSavesTheNewUserClosesLoginAndOpensHome() throws Exception {
        Activity login = open(LoginMvpActivity.class);
        click(login, R.id.login_button_register_action);
        opens(RegisterProtocolActivity.class);
        Activity protocol = open(RegisterProtocolActivity.class);
        // The protocol page loads its terms into the WebView from this URL.
        assertEquals("http://portal.example:3281/lssb/jf/itf/api/get_fuwu_xieyi?isapp=1",
                shadowOf((WebView) protocol.findViewById(R.id.web_view_content)).getLastLoadedUrl());
        click(protocol, R.id.register_button_accept_action);
        // Accepting without ticking the checkbox is refused.
        toast("请先阅读协议");
        ((CheckBox) protocol.findViewById(R.id.register_protocol_cb)).setChecked(true);
        click(protocol, R.id.register_button_accept_action);
        opens(RegisterActivity.class);
        assertTrue(protocol.isFinishing());

        Random random = new Random();
        // New random values are drawn every run. nextInt results of 123 and 45 give
        // "540000012300000045", so the id is always 18 characters and the phone always 11.
        String id = String.format("54%08d%08d", random.nextInt(100000000), random.nextInt(100000000));
        String phone = String.format("139%08d", random.nextInt(100000000));
        Activity register = open(RegisterActivity.class);
        // Taken off the list so that this test can destroy the register screen itself at the end,
        // without a second teardown in closeScreens().
        ActivityController<?> registerScreen = opened.remove(opened.size() - 1);
        type(register, R.id.user_auth_code_edt, captcha(register));
        type(register, R.id.user_name_edt, "测试 央金");
        type(register, R.id.user_id_card_edt, id);
        type(register, R.id.user_password_edt, "pw123456");
        type(register, R.id.user_begin_password_edt, "pw654321");
        type(register, R.id.user_phone_edt, phone);
        click(register, R.id.register_button_register_action);
        // Registering before the SMS code is entered is refused as incomplete, even though the two
        // passwords also differ.
        toast("信息不完整");
        click(register, R.id.send_sms_tv);
        toast("发送成功");
        // The SMS code is read back from the stub for the random phone.
        type(register, R.id.user_sms_code_edt, TestSupport.get(STUB + "sms?mphone=" + phone));
        click(register, R.id.register_button_register_action);
        toast("2次密码输入不一致");
        type(register, R.id.user_begin_password_edt, "pw123456");
        click(register, R.id.register_button_register_action);
        toast("注册成功！");
        opens(HomeFrameworkActivity.class);
        assertEquals(id, UserInfoManager.getUserInfo().getLs_id());
        assertEquals("测试 央金", UserInfoManager.getUserInfo().getLs_name());
        // Registering also closes the login screen opened at the start of the test.
        assertTrue(login.isFinishing());

        // the SMS countdown stops with the screen
        registerScreen.pause().stop().destroy();
        String countdown = text(register, R.id.send_sms_tv);
        // After destroy, 1.5 s of wall time plus a run of the main looper must leave the countdown
        // text unchanged.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(countdown, text(register, R.id.send_sms_tv));
    }

    @Test
    public void forgottenPasswordChecksTheFieldsAndLengthThenResetsAndCloses() throws Exception {
        Activity forget = open(ForgetPasswordActivity.class);
        // Taken first; nothing below refreshes the picture, so the code stays valid.
        String code = captcha(forget);
        click(forget, R.id.forget_password_action_btn);
        toast("信息填写不完整");
        type(forget, R.id.input_id_card_edt, "540124198011110052");
        type(forget, R.id.input_user_name_edt, "王强");
        type(forget, R.id.input_phone_edt, "13908910005");
        type(forget, R.id.input_auth_code_edt, code);
        click(forget, R.id.send_sms_tv);
        toast("发送成功");
        type(forget, R.id.input_sms_code_edt, TestSupport.get(STUB + "sms?mphone=13908910005"));
        type(forget, R.id.input_password_edt, "wq1234");
        click(forget, R.id.forget_password_action_btn);
        // A six-character password is refused; the eight-character one below is accepted.
        toast("密码必须大于8位");
        type(forget, R.id.input_password_edt, "wq123456");
        click(forget, R.id.forget_password_action_btn);
        toast("密码重置成功，请用新密码登录");
        assertTrue(forget.isFinishing());
    }

    @Test
    public void setGestureSavesAndSendsANewOneAndChangingNeedsTheSavedOneFirst() throws Exception {
        // After TestSupport.saveUser, the lock screen opens in set-new mode.
        TestSupport.saveUser("54010219550301003X", "cr123456");
        Activity lock = open(LockActivity.class);
        assertEquals("设置新手势密码", text(lock, R.id.app_bar_title_tv));
        draw(lock, "36987");
        TestSupport.waitUntil(lock::isFinishing);
        // The new gesture is stored locally under lock_pass.
        assertEquals("36987", pref("lock_pass"));

        Activity change = open(LockActivity.class);
        assertEquals("请验证原手势密码", text(change, R.id.app_bar_title_tv));
        // In change mode the saved gesture is checked first: a wrong one gives 密码错误, and the right
        // one switches to set-new.
        draw(change, "123");
        toast("密码错误");
        draw(change, "36987");
        toast("设置手势密码");
        assertEquals("设置新手势密码", text(change, R.id.app_bar_title_tv));
        draw(change, "36987");
        TestSupport.waitUntil(change::isFinishing);
        assertEquals("36987", pref("lock_pass"));

        // the server refuses the saved gesture (changed elsewhere): its message, and the old one is asked again
        SharedPreferencesUtil.saveData(app, "lock_pass", "147");
        // Only the local copy was changed, so 147 passes the local check and goes to the server,
        // which refuses it.
        change = open(LockActivity.class);
        draw(change, "147");
        toast("手势密码错误");
        // The progress dialog must be closed after a server refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        draw(change, "123");
        toast("密码错误");

        // the server refuses the new gesture (the account is gone there): its message
        SharedPreferencesUtil.saveData(app, "lock_pass", "");
        // lock_pass was emptied just above, which puts the screen back in set-new mode.
        UserInfo.UserBean gone = UserInfoManager.getUserInfo();
        gone.setIds("0");
        UserInfoManager.saveUserInfo(gone);
        lock = open(LockActivity.class);
        draw(lock, "1478");
        toast("用户不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A refused new gesture keeps the screen open.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void gestureLoginShowsTheServerRefusalThenOpensHome() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        Activity lock = open(LockLoginActivity.class);
        assertEquals("手势登录", text(lock, R.id.app_bar_title_tv));
        // Gesture login checks with the server: 123 is refused and the screen stays open, while
        // 12589 logs in.
        draw(lock, "123");
        toast("手势密码错误");
        assertFalse(lock.isFinishing());
        draw(lock, "12589");
        opens(HomeFrameworkActivity.class);
        assertTrue(lock.isFinishing());
        assertTrue(UserInfoManager.getUserInfo().isLockstatus());
    }

    private <T extends Activity> T open(Class<T> screen) {
        // setup() takes the activity through create, start and resume, and the explicit intent
        // names the screen.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
        opened.add(controller);
        return controller.get();
    }

    private void opens(Class<? extends Activity> screen) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start;
        // the array holds the result outside the lambda.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
    }

    private String pref(String key) {
        return (String) SharedPreferencesUtil.getData(app, key, "");
    }

    private static void toast(String text) throws Exception {
        try {
            // waitUntil throws AssertionError on timeout, and the assertEquals retry then reports
            // the toast actually shown.
            TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs the main looper so that work posted by the click finishes before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void draw(Activity screen, String gesture) {
        // Drawing is delegated to LockViewTest.draw on the screen's lock_view.
        LockViewTest.draw((LockView) screen.findViewById(R.id.lock_view), gesture);
    }

    /** Waits for the screen's captcha picture of its present rand and returns the code drawn in it (the rand is private). */
    private static String captcha(Activity screen) throws Exception {
        ImageView image = (ImageView) screen.findViewById(R.id.auth_code_imv);
        // rand is read by reflection on every poll, so a refreshed rand is picked up.
        Field rand = screen.getClass().getDeclaredField("rand");
        rand.setAccessible(true);
        String[] code = new String[1];
        // The stub answers the text "null" until it knows the code for that rand; the assignment
        // inside the condition keeps the last answer.
        TestSupport.waitUntil(() -> image.getDrawable() != null && !"null".equals(code[0] = TestSupport.get(STUB + "captcha?rand=" + rand.get(screen))));
        return code[0];
    }

    /** A finger swipe from 9/10 to 1/10 of the pager's width, then the page settles. */
    private static void swipeLeft(View pager) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            // Five events 20 ms apart, all at half height: down at 0.9 of the width, moves at 0.7,
            // 0.5 and 0.3, and up at 0.1.
            MotionEvent event = MotionEvent.obtain(down, down + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    pager.getWidth() * (0.9f - 0.2f * i), pager.getHeight() / 2f, 0);
            pager.dispatchTouchEvent(event);
            event.recycle();
        }
        // Runs one second of main-looper time so that the pager's settling scroll completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
