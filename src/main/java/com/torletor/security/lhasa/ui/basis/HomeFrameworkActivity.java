/*
 * Hosts the app's four bottom tabs and keeps one fragment per tab in a shared container, hiding
 * the previous fragment and adding or showing the chosen one. Taps, restored state and
 * SwitchFrameworkEvent posts all change tabs through onMenuClicks, which sets the tab bar
 * highlight and records fragmentIndex. On start it stores a login time, asks the presenter for
 * area, level and entry data, and checks the app version. The presenter's replies cache area and
 * level in shared preferences and may offer gesture-password setup. A quick second back press
 * exits the app through an event.
 */
package com.torletor.security.lhasa.ui.basis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvatra.framework.fragment.BaseFragment;
import com.solvatra.framework.obj.event.ExitAppEvent;
import com.solvatra.framework.tools.AppUtils;
import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessMvpActivity;
import com.torletor.security.lhasa.bean.Area;
import com.torletor.security.lhasa.bean.Level;
import com.torletor.security.lhasa.event.SwitchFrameworkEvent;
import com.torletor.security.lhasa.mvp.contract.HomeContract;
import com.torletor.security.lhasa.mvp.model.HomeModel;
import com.torletor.security.lhasa.mvp.presenter.HomePresenter;
import com.torletor.security.lhasa.tools.CheckVersionUtil;
import com.torletor.security.lhasa.tools.UseridManager;
import com.torletor.security.lhasa.ui.account.LockActivity;
import com.torletor.security.lhasa.widgets.PublicPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFrameworkActivity extends BaseBusinessMvpActivity<HomePresenter, HomeModel> implements HomeContract.View {

    @BindView(R.id.framework_bottom_special_view)
    LinearLayout menuSpecialView;
    @BindView(R.id.framework_bottom_home_view)
    LinearLayout menuHomeView;
    @BindView(R.id.framework_bottom_service_view)
    LinearLayout menuServiceView;
    @BindView(R.id.framework_bottom_personal_view)
    LinearLayout menuPersonalView;

    /**
     * Each string holds one %s placeholder for the value to be filled in.
     */
    public static final String incomeStr = "申报月均工资收入(元)：%s";
    public static final String insuredUnit = "\u0f60\u0f47\u0f63\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f66\u0fa1\u0f7a\u0f0b\u0f5a\u0f53\u0f0b\u0f42\u0fb1\u0f72\u0f66\u0f0b\u7f34\u8d39\u5355\u4f4d\uff1a%s";
    public static final String insuredCounty = "\u0f51\u0f44\u0f74\u0f63\u0f0b\u0f66\u0fa4\u0fb2\u0f7c\u0f51\u0f0b\u0f41\u0f74\u0f63\u0f0b\u0f42\u0fb1\u0f72\u0f0b\u0f62\u0fab\u0f7c\u0f44\u0f0b \u7f34\u8d39\u533a\u53bf\uff1a%s";
    public static final String nameStr = "\u0f62\u0f74\u0f66\u0f0b\u0f58\u0f72\u0f44\u0f0b \u59d3\u540d\uff1a%s";

    /**
     * These tab indexes are also the value saved as fragmentIndex and carried by
     * SwitchFrameworkEvent. getFragmentByMenu and getViewByMenu map each index to its fragment and
     * its bar view.
     */
    public static final int MENU_SELECTED_HOME = 0;
    public static final int MENU_SELECTED_SPECIAL = 1;
    public static final int MENU_SELECTED_SERVICE = 2;
    public static final int MENU_SELECTED_PERSONAL = 3;

    /**
     * Defaults to 0, the home tab, on a fresh start and is restored from the saved bundle after
     * the activity is recreated.
     */
    private int fragmentIndex;
    private boolean isReboot;
    private PublicPopup publicPopup;

    /**
     * Holds the fragment shown last, so that switchFragment can hide it before the next one
     * appears.
     */
    Fragment currentFragment = null;

    @Override
    protected int setContentLayout() {
        return R.layout.activity_home_framework;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        // Stores the current epoch milliseconds under login_time each time this runs.
        SharedPreferencesUtil.saveData(HomeFrameworkActivity.this, "login_time", System.currentTimeMillis());
        // A null bundle means a fresh launch; otherwise the activity is being recreated and the
        // last tab comes back.
        if (savedInstanceState == null) {
            isReboot = false;
        } else {
            isReboot = true;
            fragmentIndex = savedInstanceState.getInt("fragmentIndex");
        }
        // The first tab is opened by feeding its bar view to the tap handler, so the highlight and
        // the fragment are set by the same code as a user tap. Example: a restored fragmentIndex
        // of 2 gives menuServiceView, which selects the service tab.
        View menuView = getViewByMenu(fragmentIndex);
        onMenuClicks(menuView);
        String userId = UseridManager.getId();
        // Three separate presenter requests, whose replies arrive through the View callbacks
        // further down.
        mPresenter.getAreaAction();
        mPresenter.getLevelAction();
        mPresenter.EntryAction(userId);
        CheckVersionUtil.updateVersion(HomeFrameworkActivity.this);
    }

    @Override
    protected void saveInstanceState(Bundle outState) {
        // Only the tab index is saved; after recreation the fragments are found again by tag in
        // getFragmentByMenu.
        outState.putInt("fragmentIndex", fragmentIndex);
    }

    private void selectedMenuResult(int menu) {
        // The index is set before the commit, so a later saveInstanceState stores the new tab.
        fragmentIndex = menu;
        switchFragment(getFragmentByMenu(menu)).commit();
    }

    @OnClick({R.id.framework_bottom_special_view, R.id.framework_bottom_home_view, R.id.framework_bottom_service_view, R.id.framework_bottom_personal_view})
    void onMenuClicks(View view) {
        // Each case clears the other three tabs, selects one and switches the content. Any other
        // id falls to default and changes nothing.
        switch (view.getId()) {
            case R.id.framework_bottom_special_view:
                chooseMenu(menuHomeView, false);
                chooseMenu(menuPersonalView, false);
                chooseMenu(menuSpecialView, true);
                chooseMenu(menuServiceView, false);
                selectedMenuResult(MENU_SELECTED_SPECIAL);
                break;
            case R.id.framework_bottom_service_view:
                chooseMenu(menuSpecialView, false);
                chooseMenu(menuPersonalView, false);
                chooseMenu(menuServiceView, true);
                chooseMenu(menuHomeView, false);
                selectedMenuResult(MENU_SELECTED_SERVICE);
                break;
            case R.id.framework_bottom_personal_view:
                chooseMenu(menuSpecialView, false);
                chooseMenu(menuHomeView, false);
                chooseMenu(menuPersonalView, true);
                chooseMenu(menuServiceView, false);
                selectedMenuResult(MENU_SELECTED_PERSONAL);
                break;
            case R.id.framework_bottom_home_view:
                chooseMenu(menuSpecialView, false);
                chooseMenu(menuPersonalView, false);
                chooseMenu(menuHomeView, true);
                chooseMenu(menuServiceView, false);
                selectedMenuResult(MENU_SELECTED_HOME);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up an existing fragment by its class-name tag first, so a fragment the system restored
     * is reused rather than added a second time. A new one is created only when the lookup finds
     * nothing.
     */
    public BaseFragment getFragmentByMenu(int menu) {
        String fragmentTag = "";
        switch (menu) {
            case MENU_SELECTED_SPECIAL:
                fragmentTag = FrameworkSocialSecurityFragment.class.getName();
                break;
            case MENU_SELECTED_HOME:
                fragmentTag = FrameworkHomeFragmentnNew.class.getName();
                break;
            case MENU_SELECTED_SERVICE:
                fragmentTag = FrameworkServiceFragment.class.getName();
                break;
            case MENU_SELECTED_PERSONAL:
                fragmentTag = FrameworkPersonalFragment.class.getName();
                break;
        }
        // The tag here must equal the tag switchFragment passes to add (the class name), or
        // lookups miss and duplicates get added.
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment == null) {
            switch (menu) {
                case MENU_SELECTED_SPECIAL:
                    fragment = BaseFragment.newInstance(FrameworkSocialSecurityFragment.class);
                    break;
                case MENU_SELECTED_HOME:
                    fragment = BaseFragment.newInstance(FrameworkHomeFragmentnNew.class);
                    break;
                case MENU_SELECTED_SERVICE:
                    fragment = BaseFragment.newInstance(FrameworkServiceFragment.class);
                    break;
                case MENU_SELECTED_PERSONAL:
                    fragment = BaseFragment.newInstance(FrameworkPersonalFragment.class);
                    break;
            }
        }
        return fragment;
    }

    /**
     * Returns the bound bar view for a tab index, or null for any other value.
     */
    public View getViewByMenu(int menu) {
        View view = null;
        switch (menu) {
            case MENU_SELECTED_SPECIAL:
                view = menuSpecialView;
                break;
            case MENU_SELECTED_HOME:
                view = menuHomeView;
                break;
            case MENU_SELECTED_SERVICE:
                view = menuServiceView;
                break;
            case MENU_SELECTED_PERSONAL:
                view = menuPersonalView;
                break;
        }
        return view;
    }

    /**
     * Sets the selected state on each direct child rather than on the layout itself, so selector
     * drawables on those children switch together.
     */
    private void chooseMenu(LinearLayout layout, boolean isChoose) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setSelected(isChoose);
        }
    }

    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A fragment not yet in the manager is added under its class-name tag. One already added
        // is only shown again, which keeps its view and state across tab changes.
        if (!targetFragment.isAdded()) {
            // currentFragment is null only before the first switch.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            String targetFragmentTag = targetFragment.getClass().getName();
            transaction.add(R.id.framework_content_view, targetFragment, targetFragmentTag);
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(targetFragment);
        }
        // Updated before the transaction commits, so the next switch hides this fragment.
        currentFragment = targetFragment;
        return transaction;
    }

    /**
     * Time of the last back press that showed the exit hint.
     */
    long lastBackPressTime = 0;

    // A second back press within 800 ms exits the app
    @Override
    protected void onKeyBack() {
        long currentTime = AppUtils.TimeUtil.currentTimeMS();
        // Example: the hint shows at 10,000 ms. A press at 10,500 gives 500, which is under 800,
        // so ExitAppEvent is posted. A press at 10,900 instead gives 900, which shows the hint
        // again and resets the timer.
        if (currentTime - lastBackPressTime < 800L) {
            EventBus.getDefault().post(new ExitAppEvent());
        } else {
            AppUtils.ToastUtil.showToast(HomeFrameworkActivity.this, getResources().getString(R.string.exit_app_toast));
            lastBackPressTime = currentTime;
        }
    }

    /**
     * EventBus delivers SwitchFrameworkEvent here, and its tab index is turned into a bar view and
     * passed to the tap handler. Events arrive only while this object is registered with EventBus.
     */
    @Subscribe
    public void switchMenuEvent(SwitchFrameworkEvent event) {
        View view = getViewByMenu(event.getSwitchToMenu());
        onMenuClicks(view);
    }

    /**
     * These presenter callbacks for loading, empty data and hints have no visible effect on this
     * screen.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void noData() {

    }

    @Override
    public void showHintToast(String msg) {

    }

    @Override
    public void getAreaData(List<String> data) {
        // Caches the area list as an Area object under the key area.
        Area mArea = new Area(data);
        SharedPreferencesUtil.saveObject(HomeFrameworkActivity.this, "area", mArea);
    }

    @Override
    public void getLevelData(List<String> data) {
        // Caches the level list as a Level object under the key level.
        Level mLevel = new Level(data);
        SharedPreferencesUtil.saveObject(HomeFrameworkActivity.this, "level", mLevel);
    }

    @Override
    public void login(String msg) {
        // Only the reply "1" offers gesture-password setup. Any other value, including null, does
        // nothing, because the literal is the receiver of equals.
        if ("1".equals(msg)) {
            // The listener reads publicPopup, which is already assigned by the time a click can
            // arrive after show.
            publicPopup = new PublicPopup(HomeFrameworkActivity.this, R.style.ShareDialog, "设置手势密码",
                    "设置手势登录密码，登录更便捷。", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        // Only the confirm button is handled: it opens LockActivity and dismisses
                        // the popup, and other ids are ignored.
                        case R.id.confirm:
                            startActivity(new Intent(HomeFrameworkActivity.this, LockActivity.class));
                            publicPopup.dismiss();
                            break;
                    }
                }
            });
            publicPopup.show();
        }
    }
}
