/*
 * Hosts the four bottom tabs, swaps their fragments in one container, and acts as the view of the
 * update-check presenter. Tab views sit in a SparseArray keyed by the tab constants, and the same
 * constant, as a string, is the tag of each tab's fragment. Switching therefore hides the fragment
 * tagged with currentPageIndex and shows or creates the one for the new index. Each switch records
 * a status bar color, saving it only when it changes. Back must be pressed twice within three
 * seconds to finish.
 */
package com.zalnomex.yjx.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.zalnomex.payment.R;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.SettingsStore;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.ad.AdManager;
import com.zalnomex.yjx.article.ArticleListMainFragment;
import com.zalnomex.yjx.car_server.CarServerFragment;
import com.zalnomex.yjx.user.personal.PersonalCenterFragment;
import com.zalnomex.yjx.util.push.UpgradePush;

import ezy.boost.update.ICheckAgent;
import ezy.boost.update.IUpdateChecker;
import ezy.boost.update.IUpdateParser;
import ezy.boost.update.OnFailureListener;
import ezy.boost.update.UpdateError;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements HomeContract.View2 {
    /**
     * Tab ids 1 to 4 serve as SparseArray keys and, through String.valueOf, as fragment tags.
     */
    public static final int TAB_HOME = 1;
    public static final int TAB_CAR_SERVER = 2;
    public static final int TAB_VIDEO = 3;
    public static final int TAB_MY = 4;
    /**
     * Request code passed to EasyPermissions for the storage permission.
     */
    private static final int REQUEST_WRITE_STORAGE = 1001;

    private static final String EXTRA_INDEX = "index";
    private static final String STATE_PAGE_INDEX = "current_page_index";
    private SparseArray<View> tabViews;
    private AdManager adManager;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Returns the update-check presenter, which starts a check as soon as a view is attached
        // to it.
        return createTabPresenter();
    }

    public static Intent createIntent(Context context, int tabIndex) {
        // CLEAR_TOP together with SINGLE_TOP brings an existing instance to the top and delivers
        // the intent to onNewIntent instead of creating a new one.
        return new Intent(context, MainActivity.class).putExtra(EXTRA_INDEX, tabIndex)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @NonNull
    public HomeContract.Presenter createTabPresenter() {
        return new UpdateCheckPresenter(ServiceFactory.createInputFormTask());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState != null) {
            // Restores the index of the tab that was showing, so showFragment can find and hide
            // its fragment, which the fragment manager recreates under the same tag.
            currentPageIndex = savedInstanceState.getInt(STATE_PAGE_INDEX, TAB_HOME);
        }
        initTabs();
        // Always opens the home tab; the restored index only decides which fragment gets hidden.
        switchTab(TAB_HOME);
        EasyPermissions.requestPermissions(this, getString(R.string.write_storage_rationale),
                REQUEST_WRITE_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        initAdManager();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity knows which tagged fragment was visible.
        outState.putInt(STATE_PAGE_INDEX, currentPageIndex);
    }

    private void initAdManager() {
        adManager = ServiceFactory.createAdManager();
        adManager.init(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra falls back to the home tab. An unknown value goes to switchTab's default
        // branch.
        switchTab(intent.getIntExtra(EXTRA_INDEX, TAB_HOME));
    }

    private void initTabs() {
        tabViews = new SparseArray<>(4);
        tabViews.put(TAB_HOME, findViewById(R.id.navigator_home));
        tabViews.put(TAB_CAR_SERVER, findViewById(R.id.navigator_car_server));
        tabViews.put(TAB_VIDEO, findViewById(R.id.navigator_video));
        tabViews.put(TAB_MY, findViewById(R.id.navigator_my));
        // Walks by position and looks up each key, so every registered tab gets the shared
        // listener.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(tabViews.keyAt(i)).setOnClickListener(tabClickListener);
        }
    }

    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.navigator_home:
                    switchTab(TAB_HOME);
                    break;
                case R.id.navigator_car_server:
                    switchTab(TAB_CAR_SERVER);
                    break;
                case R.id.navigator_video:
                    switchTab(TAB_VIDEO);
                    break;
                case R.id.navigator_my:
                    switchTab(TAB_MY);
                    break;
            }
        }
    };

    private void switchTab(int index) {
        // Example: index 4 saves 0xFF49C5FF as the status bar color and shows
        // PersonalCenterFragment. A value outside 1 to 4, such as 0, logs a warning and shows
        // home.
        switch (index) {
            case TAB_HOME:
                setStatusBarColor(0xFFFFFFFF);
                showFragment(TAB_HOME, HomeFragment.class);
                break;
            case TAB_CAR_SERVER:
                setStatusBarColor(0xFFFFFFFF);
                showFragment(TAB_CAR_SERVER, CarServerFragment.class);
                break;
            case TAB_VIDEO:
                setStatusBarColor(0xFFFFFFFF);
                showFragment(TAB_VIDEO, ArticleListMainFragment.class);
                break;
            case TAB_MY:
                setStatusBarColor(0xFF49C5FF);
                showFragment(TAB_MY, PersonalCenterFragment.class);
                break;
            default:
                Logger2.warn("=== setupPageIndex 参数错误, 使用默认值===");
                setStatusBarColor(0xFFFFFFFF);
                showFragment(TAB_HOME, HomeFragment.class);
                break;
        }
    }

    /**
     * Holds the last color passed to setStatusBarColor, starting at 0. Repeated switches between
     * tabs of the same color skip the store write.
     */
    private int currentTab;

    private void setStatusBarColor(int color) {
        if (currentTab != color) {
            currentTab = color;
            SettingsStore.saveStatusBarColor(this, color);
        }
    }

    private void showFragment(int index, Class<? extends Fragment> fragClazz) {
        highlightTab(index);
        // Looked up before currentPageIndex is updated at the end, so this is the leaving tab's
        // fragment. If index equals currentPageIndex, the same fragment is hidden and shown again
        // in one transaction.
        Fragment previousFrag = getSupportFragmentManager().findFragmentByTag(String.valueOf(currentPageIndex));
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (previousFrag != null) {
            fragmentTransaction.hide(previousFrag);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        if (fragment == null) {
            try {
                // Requires a public no-arg constructor; any failure is rethrown as an
                // IllegalArgumentException.
                fragment = fragClazz.newInstance();
            } catch (Throwable e) {
                throw new IllegalArgumentException(e);
            }
        }
        // A fragment found by tag is already added, so only a newly created one is added under the
        // index tag.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.frame_layout, fragment, String.valueOf(index));
        }
        fragmentTransaction.show(fragment);
        // commit runs asynchronously. currentPageIndex is set right away, so the next call hides
        // this tab's fragment.
        fragmentTransaction.commit();
        currentPageIndex = index;
    }


    private void highlightTab(int index) {
        // Clears every tab first so at most one is selected. An index with no tab view leaves none
        // selected.
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(tabViews.keyAt(i)).setSelected(false);
        }
        View view = tabViews.get(index);
        if (view != null) {
            view.setSelected(true);
        }
    }

    /**
     * Starts at TAB_HOME, the tab onCreate opens.
     */
    private int currentPageIndex = 1;
    private long lastBackPressTime = -1;

    @Override
    public void onBackPressed() {
        long current = System.currentTimeMillis();
        // lastBackPressTime starts at -1, so the first press shows the toast. For example, a
        // second press 2500 ms later finishes, while one 3500 ms later shows the toast again and
        // restarts the window.
        if (current - lastBackPressTime < 3000) {
            finish();
        } else {
            Toast.makeText(this, R.string.finish_massege, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adManager is set only in initAdManager at the end of onCreate, hence the guard.
        if (adManager != null) {
            adManager.destroy();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showUpdate(final UpdateInfo updateInfo) {
        // Runs a manual check whose checker ignores the url and hands a fixed string to the
        // parser. The parser ignores that string and returns the UpdateInfo already received from
        // the presenter.
        UpdateManager.create(this)
                .setUrl("not null")
                .setManual(true)
                .setChecker(new IUpdateChecker() {
                    @Override
                    public void check(ICheckAgent ua, String url) {
                        ua.setInfo("not null");
                    }
                })
                .setParser(new IUpdateParser() {
                    @Override
                    public UpdateInfo parse(String check) throws Exception {
                        // An update is reported only when the server's version code is above the
                        // installed one.
                        updateInfo.hasUpdate = UpgradePush.isNewerThanInstalled(MainActivity.this, updateInfo.versionCode);
                        return updateInfo;
                    }
                })
                .setNotifyId(36867)
                .setOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(UpdateError e) {
                        // Failures of the update flow are only logged.
                        Logger2.error(e.getMessage());
                    }
                })
                .check();
    }
}
