/*
 * Robolectric tests of a logged-in person's record screens and of a few plain screens. Each record
 * test first logs a person in through TestSupport.saveUser so the screen queries that person's
 * data, then opens the screen and waits for its loading dialog to close. Texts are read from fixed
 * view ids, or from list_layout, where collect flattens each row into one line of its texts.
 * Month-range queries use pickMonth on the start and end fields, then click, which waits for the
 * next answer.
 */
package com.torletor.security.lhasa.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.TestSupport;
import com.torletor.security.lhasa.ui.account.RegisterPhoneAlterActivity;
import com.torletor.security.lhasa.ui.basis.HomeFrameworkActivity;
import com.torletor.security.lhasa.ui.home.IndustrialInjuryActivity;
import com.torletor.security.lhasa.ui.home.InsuredMessageMvpActivity;
import com.torletor.security.lhasa.ui.home.MedicalTreatmentMVPActivity;
import com.torletor.security.lhasa.ui.home.ReceiptOfCardProveMVPActivity;
import com.torletor.security.lhasa.ui.home.RetireMessageActivity;
import com.torletor.security.lhasa.ui.message.SystemMessageMVPActivity;
import com.torletor.security.lhasa.ui.personal.UserMessageActivity;
import com.torletor.security.lhasa.ui.personal.VersionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person's records and the plain screens. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensTest {

    /**
     * Opening the screen lists 14 benefit rows and sums them into both totals. Picking a month and
     * searching narrows the list to that month, and a month without benefits leaves only the
     * no-data row.
     */
    @Test
    public void retirementShowsInfoBenefitsWithTotalAndPickedMonth() throws Exception {
        TestSupport.saveUser("54010219550301003X", "cr123456");
        Activity a = open(RetireMessageActivity.class);
        assertEquals("退休信息", text(a, R.id.app_bar_title_tv));
        assertEquals("次仁 已退休 2015-03 拉萨市城关区社保局", text(a, R.id.ls_name) + " " + text(a, R.id.state)
                + " " + text(a, R.id.startTime) + " " + text(a, R.id.unit));
        assertEquals(14, rows(a).size());
        // 12 × 4300.00 + 2 × 4360.00
        assertEquals("60320.00元 60320.00元", text(a, R.id.total_1) + " " + text(a, R.id.total_2));

        // The picker shows the month as year and month digits without a separator, here 202002.
        pickMonth(a, R.id.time_layout, 2020, 2);
        assertEquals("202002", text(a, R.id.time));
        click(a, R.id.search);
        assertEquals(Arrays.asList("2020-02 54010219550301003X 4360.00"), rows(a));
        assertEquals("4360.00元", text(a, R.id.total_1));

        pickMonth(a, R.id.time_layout, 2018, 1);
        click(a, R.id.search);
        assertEquals(Arrays.asList("暂无数据"), rows(a));
    }

    /**
     * The person has three injury records, newest first. The details area shows the first row
     * until another row is tapped.
     */
    @Test
    public void industrialInjuryListsByMonthsAndShowsTappedRow() throws Exception {
        TestSupport.saveUser("540124198011110052", "wq123456");
        Activity a = open(IndustrialInjuryActivity.class);
        assertEquals(Arrays.asList("2019-11-18 540124198011110052 已认定", "2019-05-06 540124198011110052 已认定",
                "2018-08-21 540124198011110052 不予认定"), rows(a));
        assertEquals("2019-11-18 七级伤残 48000", details(a));

        // a refused injury has no appraisal and no amount: blank, not the first row's
        ((ViewGroup) a.findViewById(R.id.list_layout)).getChildAt(2).performClick();
        assertEquals("2018-08-21  ", details(a));

        // The range from 201901 to 201906 keeps only the May record, and the details follow the
        // new first row.
        pickMonth(a, R.id.start_layout, 2019, 1);
        assertEquals("201901", text(a, R.id.start_view));
        pickMonth(a, R.id.end_layout, 2019, 6);
        click(a, R.id.search);
        assertEquals(Arrays.asList("2019-05-06 540124198011110052 已认定"), rows(a));
        assertEquals("2019-05-06 十级伤残 16000", details(a));
    }

    /**
     * The header shows the unit, account balance and state. The spending text begins with the
     * year's outpatient and hospital totals. Six spending rows are listed until a range is picked.
     */
    @Test
    public void medicalShowsAccountAndSpendingInPickedRange() throws Exception {
        TestSupport.saveUser("54010219850315001X", "zw123456");
        Activity a = open(MedicalTreatmentMVPActivity.class);
        assertEquals("医疗保险 拉萨市城关区财政局 ¥3256.8 1", text(a, R.id.app_bar_title_tv) + " "
                + text(a, R.id.medical_unitname) + " " + text(a, R.id.el_ye) + " " + text(a, R.id.medical_medicalstate));
        // Only the start is checked, as the text goes on past these lines.
        assertTrue(text(a, R.id.zhichu_info).startsWith("2019年度支出\n门诊：1260.00\n住院：4700.00"));
        assertEquals(6, rows(a).size());

        // The range from March to May leaves the three records dated in those months.
        pickMonth(a, R.id.start_layout, 2019, 3);
        pickMonth(a, R.id.end_layout, 2019, 5);
        click(a, R.id.search);
        assertEquals(Arrays.asList("2019-03-06 住院 120", "2019-04-07 购药 86", "2019-05-08 门诊 86"), rows(a));
    }

    /**
     * The expected header texts are built with HomeFrameworkActivity's format strings, so the
     * check follows those templates.
     */
    @Test
    public void insuredInfoShowsHeaderAndInsurances() throws Exception {
        TestSupport.saveUser("54010219850315001X", "zw123456");
        Activity a = open(InsuredMessageMvpActivity.class);
        assertEquals("参保信息", text(a, R.id.app_bar_title_tv));
        assertEquals(String.format(HomeFrameworkActivity.nameStr, "张伟"), text(a, R.id.name));
        assertEquals(String.format(HomeFrameworkActivity.insuredUnit, "拉萨市城关区财政局"), text(a, R.id.insured_unit));
        assertEquals(String.format(HomeFrameworkActivity.insuredCounty, "城关区"), text(a, R.id.insured_county));
        assertEquals(String.format(HomeFrameworkActivity.incomeStr, "6800"), text(a, R.id.monthly_salary));
        assertEquals(Arrays.asList("基本养老保险 正常参保 2019-12", "基本医疗保险 正常参保 2019-12",
                "失业保险 正常参保 2019-12", "工伤保险 正常参保 2019-12"), rows(a));
    }

    /**
     * A person with a card sees the card data. A second person, logged in over the first, gets the
     * no-card view with the data layout gone.
     */
    @Test
    public void cardProofShowsCardOrNoCardView() throws Exception {
        TestSupport.saveUser("54010219850315001X", "zw123456");
        Activity a = open(ReceiptOfCardProveMVPActivity.class);
        assertEquals("领卡证明 张伟 男 54010219850315001X 城镇职工基本医疗保险 单位缴费 正常使用", text(a, R.id.app_bar_title_tv)
                + " " + text(a, R.id.name) + " " + text(a, R.id.sex) + " " + text(a, R.id.ids) + " " + text(a, R.id.yl_lb)
                + " " + text(a, R.id.jf_lb) + " " + text(a, R.id.status_desc));
        assertTrue(a.findViewById(R.id.data_layout).isShown());

        // Saving a new user replaces the stored one, so the next screen queries the second person.
        TestSupport.saveUser("540121199212120041", "ln123456");
        a = open(ReceiptOfCardProveMVPActivity.class);
        assertTrue(a.findViewById(R.id.no_car_layout).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.data_layout).getVisibility());
    }

    @Test
    public void plainScreensOpenWithTitleAndLayout() throws Exception {
        // Each entry gives the screen, its expected title, and the only other text it should show,
        // or null for none.
        Object[][] screens = {
                {SystemMessageMVPActivity.class, "系统消息", null},
                {RegisterPhoneAlterActivity.class, "修改手机号", "请输入身份证号"},
                {UserMessageActivity.class, "个人信息", "暂无个人信息"},
                {VersionActivity.class, "版本更新说明", "社保通"},
                {LoadingActivity.class, "正在加载...", "正在加载..."}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) screen[0]).setup().get();
            assertEquals(screen[1], text(a, R.id.app_bar_title_tv));
            // Collecting starts from the content view's first child, which holds the screen's own
            // layout.
            View content = a.findViewById(R.id.app_bar_title_tv).getRootView().findViewById(android.R.id.content);
            List<String> texts = new ArrayList<>();
            collect(((ViewGroup) content).getChildAt(0), texts);
            // Removes the title, so only the screen's other texts remain.
            texts.remove(screen[1]);
            assertEquals(screen[2] == null ? Arrays.asList() : Arrays.asList(screen[2]), texts);
            // The null case is exactly the screen with institutions_rv: an empty list adds no
            // text.
            assertEquals(screen[2] == null, a.findViewById(R.id.institutions_rv) != null);
        }
    }

    /**
     * Of the eight keys typed, only 5, 4, 0 and X stay in the field.
     */
    @Test
    public void changePhoneIdFieldTakesDigitsAndXOnly() {
        Activity a = Robolectric.buildActivity(RegisterPhoneAlterActivity.class).setup().get();
        EditText id = (EditText) a.findViewById(R.id.input_id_card_edt);
        id.requestFocus();
        int[] keys = {KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_PERIOD,
                KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_Z, KeyEvent.KEYCODE_X};
        for (int key : keys) {
            id.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            id.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("540X", id.getText().toString());
    }

    /**
     * Builds the screen and waits until its first request has been answered.
     */
    private static Activity open(Class<? extends Activity> screen) throws Exception {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        settle();
        return a;
    }

    /** Waits until the screen's loading dialog closes: the answer is shown. */
    private static void settle() throws Exception {
        TestSupport.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Waits until the query started by the click has been answered.
     */
    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /** Opens the year-month picker of the field and confirms the given month. */
    private static void pickMonth(Activity a, int field, int year, int month) {
        // The picked month is 1-based, and updateDate needs a 0-based one, so 2 becomes 1 for
        // February. The day is fixed at 1. Confirming and idling lets the field show the new
        // month.
        a.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String details(Activity a) {
        // Fields a record leaves blank add nothing between the spaces, as in the refused injury's
        // details.
        return text(a, R.id.time) + " " + text(a, R.id.laborCapacityAppraisal) + " " + text(a, R.id.injuryAmount);
    }

    /** The rows of the screen's list, each as its texts joined by spaces. */
    private static List<String> rows(Activity a) {
        List<String> rows = new ArrayList<>();
        // Each child of list_layout is one row, even the single no-data row.
        ViewGroup list = (ViewGroup) a.findViewById(R.id.list_layout);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(String.join(" ", texts));
        }
        return rows;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field contributes its hint instead, so placeholders appear in rows and
            // screen texts. A view with neither text nor hint is skipped.
            CharSequence text = textView.length() > 0 ? textView.getText() : textView.getHint();
            if (text != null) {
                texts.add(text.toString());
            }
        } else if (view instanceof ViewGroup) {
            // Walks child views in layout order, so texts keep their on-screen order within a row.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
