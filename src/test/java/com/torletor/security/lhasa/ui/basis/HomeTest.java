/*
 * Robolectric tests that drive HomeFrameworkActivity after TestSupport.saveUser has stored a user,
 * waiting where the activity loads data in the background. openHome builds a resumed activity, and
 * click performs a click and then runs the main looper. tab switches bottom tabs and checks that
 * only the chosen one is shown. assertOpens reads the started-activity queue of the shared
 * Application in click order, and assertWeb launches the web screen from a captured intent to
 * check its title and loaded URL. Several expected values are fetched through TestSupport.get, so
 * those assertions follow whatever those endpoints return.
 */
package com.torletor.security.lhasa.ui.basis;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.TestSupport;
import com.torletor.security.lhasa.bean.AppConfigData;
import com.torletor.security.lhasa.bean.Area;
import com.torletor.security.lhasa.bean.Level;
import com.torletor.security.lhasa.bean.UserInfo;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.ui.account.LockActivity;
import com.torletor.security.lhasa.ui.account.LoginMvpActivity;
import com.torletor.security.lhasa.ui.account.RegisterPhoneAlterActivity;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.torletor.security.lhasa.ui.home.InsuredMessageMvpActivity;
import com.torletor.security.lhasa.ui.home.MedicalTreatmentMVPActivity;
import com.torletor.security.lhasa.ui.home.RetireMessageActivity;
import com.torletor.security.lhasa.ui.hospital.HospitalMVPActivity;
import com.torletor.security.lhasa.ui.insured.InsuredRegisterMVPActivity;
import com.torletor.security.lhasa.ui.message.AfficheMVPActivity;
import com.torletor.security.lhasa.ui.message.SystemMessageMVPActivity;
import com.torletor.security.lhasa.ui.service.ServiceOutletsActivity;
import com.torletor.security.lhasa.widgets.PublicPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * ID number of the user most tests save with password zw123456; the personal tab test expects
     * its name and masked phone.
     */
    private static final String ZW = "54010219850315001X";
    /**
     * Prefix expected in the web-page URLs that the home tab and the personal tab build.
     */
    private static final String PORTAL = "http://service-portal.example:3281/portal";
    /**
     * Bottom-bar view ids, index-aligned with TABS: tab(i) clicks MENUS[i] and expects the
     * fragment tagged TABS[i].getName() to be the visible one.
     */
    private static final int[] MENUS = {R.id.framework_bottom_home_view, R.id.framework_bottom_special_view,
            R.id.framework_bottom_service_view, R.id.framework_bottom_personal_view};
    /**
     * Fragment classes whose fully qualified names the fragment manager is expected to use as
     * tags, in the same order as MENUS.
     */
    private static final Class<?>[] TABS = {FrameworkHomeFragmentnNew.class, FrameworkSocialSecurityFragment.class,
            FrameworkServiceFragment.class, FrameworkPersonalFragment.class};

    /**
     * Robolectric's Application, whose shadow queues every startActivity made in the test,
     * whichever activity made it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs create, start, resume and makes the window visible, so the fragments and
     * dialogs shown on start exist when this returns.
     */
    private HomeFrameworkActivity openHome() {
        return Robolectric.buildActivity(HomeFrameworkActivity.class).setup().get();
    }

    /**
     * Idling the main looper after the click runs the posted work, such as fragment transactions
     * and handler posts, before the caller asserts anything.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the tab and returns its fragment's view. */
    private static View tab(HomeFrameworkActivity home, int index) {
        // The bottom bar lives in the activity's window, so the click starts from the decor view.
        click(home.getWindow().getDecorView(), MENUS[index]);
        // Each tab is checked, not only the clicked one: for index 2, fragments 0, 1 and 3 must be
        // absent or hidden with their menus unselected, and only fragment 2 visible and selected.
        for (int i = 0; i < MENUS.length; i++) {
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(TABS[i].getName());
            // A tag that was never added gives null, and that counts as not visible.
            assertEquals(i == index, fragment != null && fragment.isVisible());
            // The selected state is read from each menu group's first child, so the layout must
            // keep the selectable view at child 0.
            assertEquals(i == index, ((ViewGroup) home.findViewById(MENUS[i])).getChildAt(0).isSelected());
        }
        // Returns the visible fragment's root so later clicks search only within that tab.
        return home.getSupportFragmentManager().findFragmentByTag(TABS[index].getName()).getView();
    }

    /** Rows {view id, expected}: a screen class, a topic tab index, or {title, url} of a web page. */
    private void assertOpens(View root, Object[][] rows) {
        // Empties the queue, because getNextStartedActivity pops one intent per call; older
        // starts, such as those made during setup, would otherwise be read as the first row's
        // result.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        for (Object[] row : rows) {
            // Each row reads the oldest unread start, so rows match their clicks only while every
            // click starts exactly one activity.
            click(root, (Integer) row[0]);
            Intent intent = shadowOf(app).getNextStartedActivity();
            // An Integer stands for a topic tab: InsuredRegisterMVPActivity must be started with
            // that value in the index extra, and a missing extra reads as -1.
            if (row[1] instanceof Integer) {
                assertEquals(InsuredRegisterMVPActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(row[1], intent.getIntExtra("index", -1));
            } else if (row[1] instanceof String[]) {
                // A String array is {expected title, expected URL}, checked by running the web
                // screen.
                assertWeb(intent, ((String[]) row[1])[0], ((String[]) row[1])[1]);
            } else {
                // Any other value is taken as the Class of the screen that must be started.
                assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            }
        }
    }

    private static void assertWeb(Intent intent, String title, String url) {
        assertEquals(WebViewCommonActivity.class.getName(), intent.getComponent().getClassName());
        // Creates and resumes WebViewCommonActivity from the captured intent, so the check covers
        // how that screen reads its extras, not only the intent.
        WebViewCommonActivity web = Robolectric.buildActivity(WebViewCommonActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) web.findViewById(R.id.app_bar_title_tv)).getText().toString());
        // The WebView shadow keeps the last URL passed to loadUrl.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view_content)).getLastLoadedUrl());
    }

    /**
     * Builds the list that the activity is expected to cache: the Data string array from the named
     * endpoint with 全部 (all) added in front.
     */
    private static List<String> serverList(String name) throws Exception {
        JsonObject json = new Gson().fromJson(TestSupport.get(TestSupport.API + name), JsonObject.class);
        // Copied into an ArrayList because Arrays.asList is fixed-size and add(0, ...) on it would
        // throw UnsupportedOperationException.
        List<String> list = new ArrayList<>(Arrays.asList(new Gson().fromJson(json.get("Data"), String[].class)));
        list.add(0, "全部");
        return list;
    }

    @Test
    public void tabsSwitchAndStartCachesListsAndOffersGesture() throws Exception {
        TestSupport.saveUser("540102199007080029", "zm123456");
        final HomeFrameworkActivity home = openHome();
        // The area and level lists are saved to preferences in the background, so this polls until
        // both are there.
        TestSupport.waitUntil(() -> SharedPreferencesUtil.getObject(home, "area") != null
                && SharedPreferencesUtil.getObject(home, "level") != null);
        assertEquals(serverList("zddyy_qy"), ((Area) SharedPreferencesUtil.getObject(home, "area")).getData());
        assertEquals(serverList("zddyy_dj"), ((Level) SharedPreferencesUtil.getObject(home, "level")).getData());

        // A one-element array lets the polling lambda store its result, since lambdas can only
        // capture effectively final locals.
        final PublicPopup[] popup = new PublicPopup[1];
        // Polls all dialogs shown so far for a PublicPopup that is still showing; if several
        // match, the last one wins.
        TestSupport.waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof PublicPopup && dialog.isShowing()) {
                    popup[0] = (PublicPopup) dialog;
                }
            }
            return popup[0] != null;
        });
        assertEquals("设置手势密码", ((TextView) popup[0].findViewById(R.id.title)).getText().toString());
        // Confirming the gesture-password prompt must start LockActivity and close the popup.
        click(popup[0].getWindow().getDecorView(), R.id.confirm);
        assertEquals(LockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(popup[0].isShowing());

        // The order 1, 2, 3, 0 visits every tab and ends on home; each tab call asserts that only
        // one tab is shown.
        for (int i : new int[]{1, 2, 3, 0}) {
            tab(home, i);
        }
    }

    @Test
    public void versionDialogForcedOrNotAndUpdateDownloadsAndInstalls() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        // The version-info JSON reaches preferences in the background after the login is saved;
        // the test waits for it and takes its expectations from it.
        TestSupport.waitUntil(() -> !"".equals(SharedPreferencesUtil.getData(app, "app_version_info", "")));
        AppConfigData config = new Gson().fromJson((String) SharedPreferencesUtil.getData(app, "app_version_info", ""), AppConfigData.class);

        openHome();
        // The update dialog is shown when the activity starts, so it is the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V" + config.getVersion_number(), ((TextView) dialog.findViewById(R.id.tv_build_num)).getText().toString());
        ViewGroup content = (ViewGroup) dialog.findViewById(R.id.update_build_content_view);
        // The update notes are expected as the text of the content view's first child.
        assertEquals(config.getUpdate_content(), ((TextView) content.getChildAt(0)).getText().toString());
        // When the update is not forced, the close icon dismisses the dialog.
        click(dialog.getWindow().getDecorView(), R.id.close_iv);
        assertFalse(dialog.isShowing());

        // is_force is written back into preferences before a second activity is opened, so that
        // activity reads the forced config.
        config.setIs_force(1);
        SharedPreferencesUtil.saveData(app, "app_version_info", new Gson().toJson(config));
        openHome();
        dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertEquals(View.GONE, root.findViewById(R.id.close_iv).getVisibility());
        // With a forced update, neither a click on the bottom area nor a full back press (down and
        // up) may close the dialog.
        click(root, R.id.update_build_bottom_view);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());

        // Empties the queue so that the next started activity can only be the install intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // The commit button is wired by DownloadBuilder.excuteMission: it dismisses the dialog and
        // starts the download.
        click(root, R.id.versionchecklib_version_dialog_commit);
        assertFalse(dialog.isShowing());
        final Intent[] install = new Intent[1];
        // The download runs on a background thread and posts the install to the main thread, so
        // this polls; the lambda stores the popped intent as it tests it.
        TestSupport.waitUntil(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri apk = install[0].getData();
        assertEquals("SocialSecurity.apk", apk.getLastPathSegment());
        // The downloaded file is named after the last path segment of the update URL.
        assertTrue(config.getAndroid_url().endsWith("/" + apk.getLastPathSegment()));
        // The downloaded file must be as long as the apk under the project's server files, so the
        // whole body was written.
        assertEquals(new File("stubs/server/files/app/apk/SocialSecurity.apk").length(), new File(apk.getPath()).length());
    }

    @Test
    public void backOnceToastsTwiceWithin800msClosesEveryPage() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        HomeFrameworkActivity home = openHome();
        // A second open screen lets the test check that exiting closes every page and not only
        // home.
        WebViewCommonActivity other = Robolectric.buildActivity(WebViewCommonActivity.class,
                new Intent(app, WebViewCommonActivity.class).putExtra("web_view_url", PORTAL)).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.exit_app_toast), ShadowToast.getTextOfLatestToast());
        // 900 ms is longer than the 800 ms window, so the next press counts as a new first press
        // and only shows the toast again.
        Thread.sleep(900);
        // Clears the recorded toast so the next assertion sees a new toast, not the first one.
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.exit_app_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing() || other.isFinishing());
        // This press comes straight after the last one, inside the window, so the app must finish
        // both activities.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing() && other.isFinishing());
    }

    @Test
    public void homeTabShowsNoticesAndBalances() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        HomeFrameworkActivity home = openHome();
        final TextView el = (TextView) home.findViewById(R.id.el_ye);
        final TextView yl = (TextView) home.findViewById(R.id.yl_ye);
        final RecyclerView notices = (RecyclerView) home.findViewById(R.id.rlv);
        // Both balances and the notice list load in the background; the wait lasts until one
        // balance has its ¥ prefix and the list has at least one row.
        TestSupport.waitUntil(() -> el.getText().toString().startsWith("¥") && notices.getChildCount() > 0);
        assertEquals("¥3256.8", el.getText().toString());
        assertEquals("¥15820.50", yl.getText().toString());

        // The first notice that the server returns must be shown as the list's first row.
        JsonObject first = new Gson().fromJson(TestSupport.get(TestSupport.API + "get_gonggao"), JsonObject.class)
                .getAsJsonArray("Data").get(0).getAsJsonObject();
        View item = notices.getChildAt(0);
        assertEquals(first.get("title").getAsString(), ((TextView) item.findViewById(R.id.title)).getText().toString());
        item.performClick();
        // A notice opens in the web screen with its own title and with its url field appended to
        // PORTAL.
        assertWeb(shadowOf(app).getNextStartedActivity(), first.get("title").getAsString(), PORTAL + first.get("url").getAsString());
    }

    @Test
    public void homeMenuItemsOpenTheirScreensOrWebPages() throws Exception {
        // The saved user's ids go into the web URLs of the home menu.
        String ids = TestSupport.saveUser(ZW, "zw123456").getIds();
        View root = tab(openHome(), 0);
        // Topic rows expect the register screen opened at a given tab: zt_layout1 opens tab 2,
        // zt_layout2 tab 0, zt_layout3 tab 3 and zt_layout4 tab 1.
        assertOpens(root, new Object[][]{
                {R.id.home_menu_item_retire_view, RetireMessageActivity.class},
                {R.id.home_menu_item_medical_view, MedicalTreatmentMVPActivity.class},
                {R.id.home_menu_item_payment_view, new String[]{"缴费信息", PORTAL + "/wx/index_jfxx.html?ids=" + ids + "&isapp=1"}},
                {R.id.home_menu_item_prove_view, new String[]{"社保卡查询", PORTAL + "/wx/index_lkzm.html?ids=" + ids + "&isapp=1"}},
                {R.id.home_menu_item_insured_view, InsuredMessageMvpActivity.class},
                {R.id.eight_layout, new String[]{"社保转移", PORTAL + "/wx/index_sbzy.html?ids=" + ids + "&isapp=1"}},
                {R.id.nine_layout, new String[]{"社保答疑", PORTAL + "/wx/index_sbdy.html?ids=" + ids + "&isapp=1"}},
                {R.id.seven_layout, new String[]{"网上约号", PORTAL + "/wx/index_wsyh.html?ids=" + ids + "&isapp=1"}},
                {R.id.fw_layout1, ServiceOutletsActivity.class},
                {R.id.fw_layout2, HospitalMVPActivity.class},
                {R.id.fw_layout3, new String[]{"服务热线", PORTAL + "/jf/itf/api/load_fwrx_page?isapp=1"}},
                {R.id.fw_layout4, SystemMessageMVPActivity.class},
                {R.id.zt_layout1, 2}, {R.id.zt_layout2, 0}, {R.id.zt_layout3, 3}, {R.id.zt_layout4, 1},
                {R.id.more, AfficheMVPActivity.class}});
    }

    @Test
    public void homeWebItemWithoutSavedUserAsksToLogInAgain() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        HomeFrameworkActivity home = openHome();
        // The stored user is cleared after home has opened, so the click finds no saved user.
        UserInfoManager.clearUserInfo();
        click(home.findViewById(R.id.framework_content_view), R.id.home_menu_item_payment_view);
        // The message means that the login is no longer valid and asks the user to log in again.
        assertEquals("登录失效请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginMvpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The page asks for a new login and also finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void socialSecurityTabOpensTopicsAtTheirTabs() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        // The bottom tab's index differs from the topic tab's index: the register item opens tab
        // 0, the card item tab 2, fees tab 1 and records tab 3.
        assertOpens(tab(openHome(), 1), new Object[][]{
                {R.id.insured_register_layout, 0}, {R.id.social_security_car, 2}, {R.id.pay_fees, 1}, {R.id.record, 3}});
    }

    @Test
    public void serviceTabOpensItsScreens() throws Exception {
        TestSupport.saveUser(ZW, "zw123456");
        assertOpens(tab(openHome(), 2), new Object[][]{
                {R.id.branches_layout, ServiceOutletsActivity.class},
                {R.id.hospital_layout, HospitalMVPActivity.class},
                {R.id.hot_line, new String[]{"服务热线", "http://hotline.social.example:3281/api/load_fwrx_page?isapp=1"}},
                {R.id.system_message_layout, SystemMessageMVPActivity.class}});
    }

    @Test
    public void personalTabShowsPersonOpensPagesAndLogsOut() throws Exception {
        UserInfo.UserBean user = TestSupport.saveUser(ZW, "zw123456");
        // The lock status is saved as on before home opens, so the logout check below can see it
        // being turned off.
        user.setLockstatus(true);
        UserInfoManager.saveUserInfo(user);
        HomeFrameworkActivity home = openHome();
        View root = tab(home, 3);
        assertEquals("张伟", ((TextView) root.findViewById(R.id.user_name_tv)).getText().toString());
        // The phone number is shown with all but its first three and last four digits masked.
        assertEquals("139****0001", ((TextView) root.findViewById(R.id.user_phone_tv)).getText().toString());
        String api = PORTAL + "/jf/itf/api/";
        assertOpens(root, new Object[][]{
                {R.id.set_lock_layout, LockActivity.class},
                {R.id.yinsi_layout, new String[]{"隐私政策", api + "load_yingsi?isapp=1&ids="}},
                {R.id.personal_about_view, new String[]{"关于我们", api + "load_about_page?isapp=1"}},
                {R.id.personal_version_view, new String[]{"版本更新说明", api + "load_bbgxrz?isapp=1"}},
                {R.id.share_layout, new String[]{"分享", api + "load_about_fenxiang/?isapp=1"}},
                {R.id.personal_message_view, new String[]{"我的消息",
                        "http://service.example:3281/lssb/jf/itf/api/load_grxx_page?isapp=1&u_ids=" + user.getIds()}},
                {R.id.personal_phone_view, RegisterPhoneAlterActivity.class},
                {R.id.personal_exit_btn, LoginMvpActivity.class}});
        // Logging out must also turn off the stored gesture lock status.
        assertFalse(UserInfoManager.getUserInfo().isLockstatus());
        assertTrue(home.isFinishing());

        // another person logs in within the same run: 我的消息 carries that person's ids
        String other = TestSupport.saveUser("540102199007080029", "zm123456").getIds();
        assertOpens(tab(openHome(), 3), new Object[][]{{R.id.personal_message_view, new String[]{"我的消息",
                "http://service.example:3281/lssb/jf/itf/api/load_grxx_page?isapp=1&u_ids=" + other}}});
    }
}
