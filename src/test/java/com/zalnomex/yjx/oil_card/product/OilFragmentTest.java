package com.zalnomex.yjx.oil_card.product;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.oil_card.order.OilOrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OilFragmentTest {

    @Before
    public void setUp() {
        AppRun.backend();
    }

    private static RecyclerView hostWithCards(OilFragment fragment, int cards) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(15000, () -> list.getAdapter().getItemCount() == cards));
        AppRun.runUntil(100, () -> false);
        return list;
    }

    @Test
    public void oneTimeCardsAreListedAndMyOilCardsOpensTheCardList() {
        OilFragment fragment = OilFragment.newInstance();
        RecyclerView list = hostWithCards(fragment, 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("200元", ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertEquals("OT1", fragment.getSelectedCard().getId());

        fragment.getView().findViewById(R.id.my_oil_card).performClick();
        assertEquals(OilOrderListActivity.class.getName(), AppRun.startedNames(5000).get(0));
    }

    @Test
    public void instalmentVariantListsItsCardsAndTheGiftsFollowTheSelection() {
        AmortizeOilFragment fragment = AmortizeOilFragment.initRecyclerView();
        RecyclerView list = hostWithCards(fragment, 3);
        View root = fragment.getView();
        assertEquals(root.getContext().getString(R.string.amortize_oil_card_announcements),
                ((TextView) root.findViewById(R.id.oil_card_announcements_tv)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.gift_layout).getVisibility());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("OP2", fragment.getSelectedCard().getId());
        assertEquals(View.GONE, root.findViewById(R.id.gift_layout).getVisibility());
    }
}
