package com.zalnomex.yjx.oil_card.order;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.oil_card.OilCardOrder;
import com.zalnomex.yjx.oil_card.ShopLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The oldest card tabs: nothing opens them now, so each is hosted in a plain activity and handed its cards as its tab host did. */
@RunWith(RobolectricTestRunner.class)
public class OldOrderFragmentsTest {

    @Before
    public void setUp() {
        ShopLogin.login();
    }

    /** The cards of the user's set meal YK900 in that use state, from the server. */
    private static List<OilCardOrder> cards(boolean unused) {
        List<OilCardOrder> out = new ArrayList<>();
        for (OilCardOrder card : Injection.provideOilCardOrderRepository().getMyOilSetMealInfo("YK900").toBlocking().first()) {
            if (OilCardOrder.USE_STATE_UNUSED.equals(card.getUseState()) == unused) out.add(card);
        }
        return out;
    }

    private static RecyclerView host(Fragment tab) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return activity.findViewById(R.id.recycler_view);
    }

    private static String text(RecyclerView rows, int row, int id) {
        AppRun.runUntil(100, () -> false);
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void unusedTabListsUnusedCardsAndATapShowsTheCode() {
        UnuseOrderFragment tab = UnuseOrderFragment.newInstance();
        RecyclerView rows = host(tab);
        tab.showOrders(cards(true));
        AppRun.runUntil(100, () -> false);
        assertEquals(4, rows.getChildCount());
        assertEquals("100元油卡", text(rows, 1, R.id.title));
        assertEquals("查看卡密", text(rows, 1, R.id.check_oil_card_code));

        rows.getChildAt(1).findViewById(R.id.check_oil_card_code).performClick();
        assertTrue(AppRun.runUntil(5000, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null));
        Dialog code = ShadowDialog.getLatestDialog();
        assertEquals("第3期 100元", ((TextView) code.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("8801234567890003", ((TextView) code.findViewById(R.id.dialog_message)).getText().toString());
    }

    @Test
    public void usedTabListsUsedCards() {
        UsedOrderFragment tab = UsedOrderFragment.newInstance();
        RecyclerView rows = host(tab);
        tab.showOrders(cards(false));
        AppRun.runUntil(100, () -> false);
        assertEquals(1, rows.getChildCount());
        assertEquals("使用详情", text(rows, 0, R.id.check_oil_card_code));
    }

    @Test
    public void expiredTabListsTheCardsHandedInBeforeItWasCreated() {
        // the stand-in server lets no card expire: the tab is handed the spent ones, before it exists
        ExpiredOrderFragment tab = ExpiredOrderFragment.newInstance2();
        tab.showOrders(cards(false));
        RecyclerView rows = host(tab);
        AppRun.runUntil(100, () -> false);
        assertEquals(1, rows.getChildCount());
        assertEquals("使用详情", text(rows, 0, R.id.check_oil_card_code));
    }
}
