package com.zalnomex.yjx.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalnomex.payment.RealmManager;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.ad.PopAdActivity;
import com.zalnomex.yjx.article.ArticleListMainFragment;
import com.zalnomex.yjx.car_life.WebStoreActivity;
import com.zalnomex.yjx.car_server.CarServerFragment;
import com.zalnomex.yjx.user.personal.PersonalCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ezy.boost.update.UpdateInfo;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static void assertShown(MainActivity activity, int tab, Class<?> type) {
        AppRun.runUntil(300, () -> false);
        for (int t = MainActivity.TAB_HOME; t <= MainActivity.TAB_MY; t++) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(t));
            if (fragment == null) continue;
            boolean isTab = fragment.getTag().equals(String.valueOf(tab));
            assertEquals(fragment.getTag(), isTab, !fragment.isHidden());
            if (isTab) assertTrue(type.isInstance(fragment) && fragment.getView().isShown());
        }
    }

    @Test
    public void tabsShowTheirScreensAndAnIntentPicksOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertShown(activity, MainActivity.TAB_HOME, HomeFragment.class);
        activity.findViewById(R.id.navigator_car_server).performClick();
        assertShown(activity, MainActivity.TAB_CAR_SERVER, CarServerFragment.class);
        activity.findViewById(R.id.navigator_video).performClick();
        assertShown(activity, MainActivity.TAB_VIDEO, ArticleListMainFragment.class);
        activity.findViewById(R.id.navigator_my).performClick();
        assertShown(activity, MainActivity.TAB_MY, PersonalCenterFragment.class);
        controller.newIntent(MainActivity.createIntent(activity, MainActivity.TAB_CAR_SERVER));
        assertShown(activity, MainActivity.TAB_CAR_SERVER, CarServerFragment.class);
        assertTrue(activity.findViewById(R.id.navigator_car_server).isSelected());
    }

    @Test
    public void aRecreatedScreenShowsTheHomeTabAlone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.navigator_my).performClick();
        assertShown(controller.get(), MainActivity.TAB_MY, PersonalCenterFragment.class);
        controller.recreate();
        assertShown(controller.get(), MainActivity.TAB_HOME, HomeFragment.class);
    }

    @Test
    public void backTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.finish_massege), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.runUntil(1500, () -> false);
        AppRun.popAdOpened(3000);
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // the server's version is this one

        UpdateInfo info = new UpdateInfo();
        info.versionCode = 90;
        activity.showUpdate(info);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        info.versionCode = 91;
        info.url = "http://127.0.0.1/yjx.apk";
        activity.showUpdate(info);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<Intent> started = AppRun.started(300);
        Intent download = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(info.url, download.getDataString());
    }

    private static List<Intent> popAds(long ms) {
        List<Intent> ads = new ArrayList<>();
        for (Intent intent : AppRun.started(ms)) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(PopAdActivity.class.getName())) {
                ads.add(intent);
            }
        }
        return ads;
    }

    @Test
    public void popAdShowsOnceAndATapOpensItsLink() {
        Realm.deleteRealm(RealmManager.getConfiguration());
        Robolectric.buildActivity(MainActivity.class).setup();
        List<Intent> ads = popAds(3000);
        assertEquals(1, ads.size());
        PopAdActivity ad = Robolectric.buildActivity(PopAdActivity.class, ads.get(0)).setup().get();
        ad.findViewById(R.id.pop_ad_img).performClick();
        Intent link = AppRun.started(300).get(0);
        assertEquals(WebStoreActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("url").endsWith("/page/pop"));
        assertTrue(ad.isFinishing());

        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(popAds(1500).isEmpty());
    }
}
