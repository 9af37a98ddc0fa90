package com.torletor.security.lhasa.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.TestSupport;
import com.torletor.security.lhasa.bean.Area;
import com.torletor.security.lhasa.bean.Level;
import com.torletor.security.lhasa.ui.basis.FrameworkHomeFragment;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.torletor.security.lhasa.ui.hospital.HospitalMVPActivity;
import com.torletor.security.lhasa.ui.institutions.InstitutionsMVPActivity;
import com.torletor.security.lhasa.ui.insured.InsuredRegisterMVPActivity;
import com.torletor.security.lhasa.ui.message.AfficheMVPActivity;
import com.torletor.security.lhasa.ui.service.ServiceOutletsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Notices, topics, service outlets, hospitals and the web page. */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    /**
     * Page one gives 10 notices. Pulling past the bottom loads page two, which adds 3 for 13.
     * Pulling at the top refreshes back to the 10 of page one. Tapping row 1 opens that notice's
     * web page.
     */
    @Test
    public void noticesRefreshLoadMoreAndOpen() throws Exception {
        Activity a = Robolectric.buildActivity(AfficheMVPActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.aff_rv);
        View layout = a.findViewById(R.id.refresh_layout);
        TestSupport.waitUntil(() -> count(list) == 10);
        assertEquals("最新公告 关于灵活就业人员参保登记的通知", text(a, R.id.app_bar_title_tv) + " " + row(list, 0, R.id.title));

        pull(layout, list, 1);
        TestSupport.waitUntil(() -> count(list) == 13);
        assertEquals("关于2019年度社会保险缴费基数调整的通知", row(list, 12, R.id.title));

        // Runs the tasks the main looper has scheduled within the next two seconds, so those left
        // by the load-more have run before the refresh swipe begins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pull(layout, list, -1);
        TestSupport.waitUntil(() -> count(list) == 10);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertWebPage(shadowOf(a).getNextStartedActivity(), "关于退休人员基本养老金调整的通知", "http://portal.example:3281/app/wx/gonggao.html?id=11");
    }

    /**
     * The fragment is hosted in a plain FragmentActivity, and commitNow attaches it at once so its
     * views can be looked up on the next line. The wait also needs laid-out children, because
     * otherwise the swipe would hit an empty list.
     */
    @Test
    public void homeNoticesFragmentListsRefreshesWithoutDoublingAndOpens() throws Exception {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FrameworkHomeFragment()).commitNow();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.home_rv);
        TestSupport.waitUntil(() -> count(list) == 5 && list.getChildCount() > 0);
        settle();

        // No count change marks the end of a refresh, so a fixed sleep gives the request time
        // before the idle. The count must stay at 5, which shows the refresh replaced the rows
        // rather than appending them.
        pull(a.findViewById(R.id.refresh_layout), list, -1);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, count(list));

        assertEquals("关于灵活就业人员参保登记的通知", row(list, 0, R.id.title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertWebPage(shadowOf(a).getNextStartedActivity(), "关于灵活就业人员参保登记的通知",
                "http://service-portal.example:3281/portal/wx/gonggao.html?id=12");
    }

    /**
     * Tab 0 gets 10 topics on page one and 13 after loading more. Tab 3 has its own 3 topics, so
     * each tab loads only its own type.
     */
    @Test
    public void topicsTabsLoadTheirTypeRefreshLoadMoreAndOpen() throws Exception {
        Activity a = Robolectric.buildActivity(InsuredRegisterMVPActivity.class).setup().get();
        ViewPager pager = (ViewPager) a.findViewById(R.id.insured_vp);
        TabLayout tabs = (TabLayout) a.findViewById(R.id.insured_tab);
        RecyclerView list = topics(pager, 0);
        TestSupport.waitUntil(() -> count(list) == 10);
        assertEquals("社保专题 4 参保登记 参保登记须知", text(a, R.id.app_bar_title_tv) + " " + tabs.getTabCount() + " "
                + tabs.getTabAt(0).getText() + " " + row(list, 0, R.id.title));

        // The list's parent is the view that takes the refresh and load-more swipes.
        View layout = (View) list.getParent();
        pull(layout, list, 1);
        TestSupport.waitUntil(() -> count(list) == 13);
        assertEquals("参保登记办理时限", row(list, 12, R.id.title));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        pull(layout, list, -1);
        TestSupport.waitUntil(() -> count(list) == 10);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertWebPage(shadowOf(a).getNextStartedActivity(), "个人参保登记流程", "http://service.example:3281/lssb/wx/zt.html?type=1&id=2");

        // load more, away to the next tab and back: page 1 again, each topic once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Loads the second page (13 rows) before leaving the tab, so the return can show whether
        // the list starts again from page one.
        pull(layout, list, 1);
        TestSupport.waitUntil(() -> count(list) == 13);
        // The TabLayout's first child holds one view per tab, so its child n is the tab to tap.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        TestSupport.waitUntil(() -> count(topics(pager, 1)) == 4);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        // Waiting for any count other than 13 catches the reload. The set then checks that none of
        // the rows is a duplicate: 10 rows with 10 distinct titles.
        TestSupport.waitUntil(() -> count(list) != 13);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < count(list); i++) {
            titles.add(row(list, i, R.id.title));
        }
        assertEquals(10 + " " + 10, count(list) + " " + titles.size());

        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(3));
        RecyclerView fourth = topics(pager, 3);
        TestSupport.waitUntil(() -> count(fourth) == 3);
        assertEquals("权益记录 个人权益记录说明", tabs.getTabAt(3).getText() + " " + row(fourth, 0, R.id.title));
    }

    /**
     * Each of the three rows starts InstitutionsMVPActivity with its own type and title extras.
     * The type values run 1, 3, 2 in row order. After the loop, intent holds the last row's
     * intent, which builds the list screen below.
     */
    @Test
    public void serviceOutletsListSearchAndMap() throws Exception {
        Activity outlets = Robolectric.buildActivity(ServiceOutletsActivity.class).setup().get();
        int[] rows = {R.id.institutions_layout, R.id.certificate_layout, R.id.car_layout};
        List<String> opened = new ArrayList<>();
        Intent intent = null;
        for (int row : rows) {
            tap(outlets.findViewById(row));
            intent = shadowOf(outlets).getNextStartedActivity();
            opened.add(intent.getComponent().getShortClassName() + " " + intent.getStringExtra("type") + " " + intent.getStringExtra("title"));
        }
        String screen = ".ui.institutions.InstitutionsMVPActivity ";
        assertEquals(Arrays.asList(screen + "1 社会经办机构", screen + "3 数字证书服务网点", screen + "2 社保卡服务网点"), opened);

        // The screen is built from the captured intent, so its title and list type come from that
        // row's extras.
        Activity a = Robolectric.buildActivity(InstitutionsMVPActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.institutions_rv);
        settle();
        assertEquals("社保卡服务网点 3", text(a, R.id.app_bar_title_tv) + " " + count(list));

        // The keyword narrows the 3 outlets to one. That row's map button opens a map page for
        // that outlet's id.
        search(a, R.id.query, "曲水");
        assertEquals("1 社保卡服务网点（曲水县）", count(list) + " " + row(list, 0, R.id.organization_name));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.map).performClick();
        assertWebPage(shadowOf(a).getNextStartedActivity(), "地图", "http://portal.example:3281/lssb/jf/itf/api/organization_ditu?ids=O007&isapp=1");

        // A keyword with no match leaves the list empty and shows the not-found toast.
        search(a, R.id.query, "无此网点");
        assertEquals("0 未搜索到相关信息", count(list) + " " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks the first page of 10 hospitals, a single-match search with its map link, the
     * not-found toast, and that the area and level fields answer with a toast when this test has
     * cached no list for them.
     */
    @Test
    public void hospitalsSearchMapAndNoCachedLists() throws Exception {
        Activity a = Robolectric.buildActivity(HospitalMVPActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.institutions_rv);
        settle();
        assertEquals("定点医院 10", text(a, R.id.app_bar_title_tv) + " " + count(list));

        search(a, R.id.hospital_query_action, "藏医");
        assertEquals("1 西藏自治区藏医院", count(list) + " " + row(list, 0, R.id.hospital_name));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.map).performClick();
        assertWebPage(shadowOf(a).getNextStartedActivity(), "地图", "http://portal.example:3281/lssb/jf/itf/api/dddyy_ditu/?isapp=1&ids=H010");

        search(a, R.id.hospital_query_action, "无此医院");
        assertEquals("0 未搜索到相关信息", count(list) + " " + ShadowToast.getTextOfLatestToast());

        tap(a.findViewById(R.id.area_name));
        assertEquals("暂无区域", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.level_name));
        assertEquals("暂无等级", ShadowToast.getTextOfLatestToast());
    }

    /** 全部 and the placeholders 选择区域 / 选择等级 send no filter; a picked area or level filters. */
    @Test
    public void hospitalFilterAllAndPlaceholdersMeanNoFilter() throws Exception {
        // The area and level lists must be saved before the activity is built, so the two fields
        // have options for the popup.
        cacheList("zddyy_qy", "area");
        cacheList("zddyy_dj", "level");
        Activity a = Robolectric.buildActivity(HospitalMVPActivity.class).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.institutions_rv);
        settle();
        List<Integer> counts = new ArrayList<>();
        // The first pass has field 0 and a null pick, so it only searches and gives the unfiltered
        // count. Each later pick stays in force for the passes after it. Pass 2 applies the area:
        // 8. Pass 3 adds the level: 3. Pass 4 resets the area to 全部, leaving the level alone: 4.
        // Pass 5 resets the level: the first page of 10 again.
        int[] fields = {0, R.id.area_name, R.id.level_name, R.id.area_name, R.id.level_name};
        String[] picks = {null, "城关区", "一级", "全部", "全部"};
        for (int i = 0; i < fields.length; i++) {
            if (picks[i] != null) {
                TextView field = (TextView) a.findViewById(fields[i]);
                tap(field);
                // The popup's content is a container whose first child is the options list.
                ListView options = (ListView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
                int position = 0;
                // Scans the options for the pick's text to find the position to click.
                while (!options.getItemAtPosition(position).equals(picks[i])) {
                    position++;
                }
                options.performItemClick(null, position, position);
                assertEquals(picks[i], field.getText().toString());
            }
            // An empty keyword makes the query depend only on the area and level fields.
            search(a, R.id.hospital_query_action, "");
            counts.add(count(list));
        }
        // 13 hospitals (a page is 10); 8 in 城关区, 4 of level 一级, 3 both
        assertEquals(Arrays.asList(10, 8, 3, 4, 10), counts);
    }

    /**
     * Progress reported by the web client reaches the progress bar. An empty URL extra makes the
     * screen show an error toast.
     */
    @Test
    public void webPageLoadsUrlWithTitleShowsProgressAndRejectsEmptyUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewCommonActivity.class)
                .putExtra("web_view_title", "隐私政策").putExtra("web_view_url", "http://portal.example:3281/app/privacy.html");
        Activity a = assertWebPage(intent, "隐私政策", "http://portal.example:3281/app/privacy.html");
        WebView web = (WebView) a.findViewById(R.id.web_view_content);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, ((SeekBar) a.findViewById(R.id.web_progress_bar)).getProgress());

        // Reuses the same intent with only the URL extra replaced by an empty string.
        Robolectric.buildActivity(WebViewCommonActivity.class, intent.putExtra("web_view_url", "")).setup();
        assertEquals("网址错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that the intent targets the web screen, builds that screen from the same intent so
     * the title and URL extras reach it, and returns the activity for further checks.
     */
    private static Activity assertWebPage(Intent intent, String title, String url) {
        assertEquals(WebViewCommonActivity.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebViewCommonActivity.class, intent).setup().get();
        assertEquals(title, text(web, R.id.app_bar_title_tv));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view_content)).getLastLoadedUrl());
        return web;
    }

    /** Saves the server's list with 全部 first, as HomeFrameworkActivity caches it. */
    private static void cacheList(String api, String key) throws Exception {
        // Reads the answer's Data array as strings and puts 全部 first. The key picks the saved
        // type: "area" stores an Area, and any other key stores a Level.
        JsonObject answer = new Gson().fromJson(TestSupport.get(TestSupport.API + api), JsonObject.class);
        List<String> data = new ArrayList<>(Arrays.asList(new Gson().fromJson(answer.get("Data"), String[].class)));
        data.add(0, "全部");
        SharedPreferencesUtil.saveObject(RuntimeEnvironment.getApplication(), key, key.equals("area") ? new Area(data) : new Level(data));
    }

    /**
     * Reads the list from the fragment that the pager's adapter gives for the tab. That fragment's
     * view must already exist.
     */
    private static RecyclerView topics(ViewPager pager, int tab) {
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.insured_rv);
    }

    /** Types the keyword, taps the query button and waits for the answer. */
    private static void search(Activity a, int button, String keyword) throws Exception {
        ((EditText) a.findViewById(R.id.search_et)).setText(keyword);
        // tap idles the looper after the click. settle then waits for the query's dialog to close.
        tap(a.findViewById(button));
        settle();
    }

    /** A tap, then an idle: ButterKnife ignores taps (in every later test too) until the main looper has run. */
    private static void tap(View view) {
        // Without the idle, later taps would be ignored, as the comment above this method says.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the loading dialog closes: the answer is shown. */
    private static void settle() throws Exception {
        // The latest dialog must be the loading dialog of the request just made, or this may pass
        // too early.
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Swipes as a person does until the list is at its end in that direction (1: bottom, -1: top),
     * then swipes once more there: up for load more, down for refresh.
     */
    private static void pull(View layout, RecyclerView list, int direction) {
        // For direction 1 each swipe moves the finger up by 250, which scrolls the list down. For
        // -1 it moves down by 250. The loop stops once the list can scroll no further that way,
        // and the extra swipe then starts the load-more or refresh.
        while (list.canScrollVertically(direction)) {
            swipe(layout, -direction * 250);
            shadowOf(Looper.getMainLooper()).idle();
        }
        swipe(layout, -direction * 250);
    }

    private static void swipe(View view, float dy) {
        // The start point leaves room for a 250 drag. A downward drag goes from 50 to 300 and an
        // upward one from 300 to 50. The ten moves step by dy/10, 20 ms apart, and the up event
        // comes at 220 ms.
        float y = dy > 0 ? 50 : 300;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    private static int count(RecyclerView list) {
        // Counts the adapter's items, not the row views laid out on screen.
        return list.getAdapter().getItemCount();
    }

    /** A text of the list's row at the position, scrolled into view. */
    private static String row(RecyclerView list, int position, int id) {
        // Scrolling and then idling makes the list lay out the row. Without that, an off-screen
        // position has no view holder to read.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
