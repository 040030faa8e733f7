package com.zalnomex.yjx.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.welrevo.mvpbase.third_party.push.PushMessage;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.PushMessageStore;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.car_life.WebStoreActivity;
import com.zalnomex.yjx.car_server.CarAlertActivity;
import com.zalnomex.yjx.car_server.bind.car.BindCarActivity;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.ccb.CCBActivity;
import com.zalnomex.yjx.home.notice.NoticeView;
import com.zalnomex.yjx.home.promo.PromoListActivity;
import com.zalnomex.yjx.oil_card.product.OilProductActivity;
import com.zalnomex.yjx.user.login.LoginActivity;
import com.zalnomex.yjx.user.UserRun;
import com.zalnomex.yjx.user.message.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        AppRun.backend();
        AccountStore.getInstance().clear();
        PushMessageStore.getInstance().clear();
    }

    private static <T extends View> T find(View root, int parent, int id) {
        return root.findViewById(parent).findViewById(id);
    }

    private static ActivityController<MainActivity> home() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        RecyclerView recommends = find(root, R.id.recommend_layout, R.id.recycler_view);
        ViewPager buttons = find(root, R.id.launch_layout, R.id.view_page);
        ViewPager banners = root.findViewById(R.id.banner_pager);
        ViewSwitcher notices = find(root, R.id.notice_layout, R.id.auto_view);
        // each section loads on its own: all of them have come in
        assertTrue(AppRun.runUntil(4000, () -> recommends.getAdapter().getItemCount() == 2
                && buttons.getAdapter().getCount() >= 2 && buttons.getChildCount() == 2
                && banners.getAdapter().getCount() > 0 && root.findViewById(R.id.promo_ad_image_2).hasOnClickListeners()
                && ((TextView) notices.getCurrentView().findViewById(R.id.content)).length() > 0));
        AppRun.popAdOpened(3000);
        AppRun.started(1); // the pop-up ad and the permission request
        return controller;
    }

    private static View button(ViewPager pages, String name) {
        for (int p = 0; p < pages.getChildCount(); p++) {
            RecyclerView page = pages.getChildAt(p).findViewById(R.id.recycler_view);
            for (int i = 0; i < page.getChildCount(); i++) {
                TextView text = page.getChildAt(i).findViewById(R.id.launch_text);
                if (text.getText().toString().equals(name)) return page.getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    private static String opens(View view) {
        view.performClick();
        List<Intent> started = AppRun.started(300);
        Intent last = started.get(started.size() - 1);
        String name = last.getComponent().getClassName();
        return name.equals(WebStoreActivity.class.getName()) ? last.getStringExtra("url").replaceAll(".*/page/", "page/") : name;
    }

    @Test
    public void sectionsShowTheServersContentAndTapsOpenTheirLinks() {
        assertTrue(ApiProvider.createHomeOptionRepository().loadAndSave().toBlocking().first()); // as the splash does
        View root = home().get().getWindow().getDecorView();
        assertEquals("1/3", ((TextView) root.findViewById(R.id.pointer_tv)).getText().toString());
        ViewPager banners = root.findViewById(R.id.banner_pager);
        assertTrue(Arrays.asList("page/banner-oil", "com.zalnomex.yjx.car_server.inspection.InspectionOrderListActivity",
                "com.zalnomex.yjx.panic_buy.PanicBuyActivity").contains(opens(banners.getChildAt(0))));

        ViewPager buttons = find(root, R.id.launch_layout, R.id.view_page);
        assertEquals(4, ((RecyclerView) buttons.getChildAt(0).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(LoginActivity.class.getName(), opens(button(buttons, "违章查询"))); // needs a login
        assertEquals(OilProductActivity.class.getName(), opens(button(buttons, "加油卡")));
        assertEquals(PromoListActivity.class.getName(), opens(button(buttons, "热门活动")));

        ViewGroup notices = find(root, R.id.notice_layout, R.id.auto_view);
        NoticeView notice = (NoticeView) ((ViewSwitcher) notices).getCurrentView();
        assertEquals("春运期间交通管制公告", ((TextView) notice.findViewById(R.id.content)).getText().toString());
        assertEquals("page/notice-1", opens(notice));

        ViewPager cars = find(root, R.id.user_car_layout, R.id.view_page);
        assertEquals(1, cars.getAdapter().getCount()); // logged out: the "add car" card only
        assertEquals(BindCarActivity.class.getName(), opens(cars.getChildAt(0)));

        assertEquals(LoginActivity.class.getName(), opens(root.findViewById(R.id.promo_ad_image_1)));
        assertEquals(OilProductActivity.class.getName(), opens(root.findViewById(R.id.promo_ad_image_2)));

        RecyclerView recommends = find(root, R.id.recommend_layout, R.id.recycler_view);
        assertEquals("车险比价", ((TextView) recommends.getChildAt(0).findViewById(R.id.recommend_title)).getText().toString());
        assertEquals(LoginActivity.class.getName(), opens(recommends.getChildAt(0)));

        assertEquals(MessageActivity.class.getName(), opens(root.findViewById(R.id.message_badge_layout)));
    }

    @Test
    public void loggedInUserSeesTheirCarsWithViolations() {
        UserRun.login();
        View root = home().get().getWindow().getDecorView();
        ViewPager cars = find(root, R.id.user_car_layout, R.id.view_page);
        assertTrue(AppRun.runUntil(3000, () -> cars.getAdapter().getCount() >= 2 && cars.getChildCount() >= 2));
        View card = cars.getChildAt(0);
        TextView illegal = card.findViewById(R.id.illegal);
        TextView deduct = card.findViewById(R.id.deduct);
        // the demo car's violations not yet handled, counted by the server's list
        assertTrue(AppRun.runUntil(3000, () -> illegal.getText().toString().matches("[1-9]\\d*")));
        assertTrue(deduct.getText().toString().matches("\\d+"));
        assertEquals(CarIllegalActivity.class.getName(), opens(card));
        assertEquals(CarAlertActivity.class.getName(), opens(card.findViewById(R.id.car_inspection_hint)));
    }

    @Test
    public void companyBankOptionOpensTheBankEntry() {
        assertTrue(ApiProvider.createHomeOptionRepository().loadAndSave().toBlocking().first()); // as the splash does
        UserRun.login();
        ViewPager buttons = find(home().get().getWindow().getDecorView(), R.id.launch_layout, R.id.view_page);
        buttons.setCurrentItem(2, false);
        AppRun.runUntil(200, () -> false); // lays the third page out
        assertEquals(CCBActivity.class.getName(), opens(button(buttons, "企业银行")));
    }

    @Test
    public void pullToRefreshReloadsTheSections() {
        ActivityController<MainActivity> controller = home();
        View root = controller.get().getWindow().getDecorView();
        ((ViewPager) root.findViewById(R.id.banner_pager)).setCurrentItem(2, false);
        TextView pointer = root.findViewById(R.id.pointer_tv);
        assertEquals("3/3", pointer.getText().toString());
        PtrFrameLayout ptr = root.findViewById(R.id.ptr_frame_layout);
        HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(home.checkCanDoRefresh(ptr, null, null));
        home.onRefreshBegin(ptr); // as the pull does
        assertTrue(AppRun.runUntil(3000, () -> pointer.getText().toString().equals("1/3")));
        assertEquals(2, ((RecyclerView) find(root, R.id.recommend_layout, R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void aRebuiltHomeViewShowsTheBannerAgain() {
        ActivityController<MainActivity> controller = home();
        android.support.v4.app.FragmentManager fragments = controller.get().getSupportFragmentManager();
        HomeFragment home = (HomeFragment) fragments.findFragmentByTag("1");
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        assertEquals(1, ((ViewGroup) home.getView().findViewById(R.id.home_banner)).getChildCount());
    }

    @Test
    public void unreadPushMessageShowsTheBadge() {
        PushMessage message = new PushMessage();
        message.setMsgId("M-badge");
        message.setMsgContent("{}");
        PushMessageStore.getInstance().save(Collections.singletonList(message));
        ActivityController<MainActivity> controller = home();
        ViewGroup badge = controller.get().findViewById(R.id.message_badge_layout);
        ViewGroup badge2 = controller.get().findViewById(R.id.message_badge_layout2);
        assertTrue(AppRun.runUntil(1000, () -> badge.getChildAt(badge.getChildCount() - 1).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, badge2.getChildAt(badge2.getChildCount() - 1).getVisibility());

        PushMessageStore.getInstance().markAsRead(null, true);
        controller.pause().resume();
        assertTrue(AppRun.runUntil(1000, () -> badge.getChildAt(badge.getChildCount() - 1).getVisibility() == View.GONE));
    }
}
