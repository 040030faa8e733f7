package com.zalnomex.yjx.user.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;
import com.zalnomex.pay.winstarpay.PayWaySelectActivity;
import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.oil_card.ShopLogin;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressChooseActivityTest {

    private static AddressChooseActivity open() {
        return Robolectric.buildActivity(AddressChooseActivity.class,
                AddressChooseActivity.createIntent(RuntimeEnvironment.getApplication(), "OP2")).setup().get();
    }

    @Test
    public void pickedAddressGoesWithTheGiftOrderToTheCashier() {
        UserRun.login();
        Address added = new Address();
        added.setConsignee("李四");
        added.setPhone("13900139000");
        added.setLocation("陕西省,西安市,碑林区");
        added.setDetailedAddress("长安路1号");
        Injection.provideAddressRepository().saveAddress(added).toBlocking().first();

        AddressChooseActivity activity = open();
        TextView name = activity.findViewById(R.id.receiver_name);
        assertTrue(AppRun.runUntil(5000, () -> name.length() > 0));
        activity.findViewById(R.id.receiver_layout).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> rows.getChildCount() >= 2));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("李四".equals(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("李四", name.getText().toString());
        assertEquals("陕西省西安市碑林区长安路1号", ((TextView) activity.findViewById(R.id.address)).getText().toString());

        activity.findViewById(R.id.submit).performClick();
        Intent cashier = ShopLogin.started(PayWaySelectActivity.class, 5000);
        PayOrder order = (PayOrder) cashier.getSerializableExtra(PayConstants.EXTRA_ORDER_INFO);
        assertEquals("李四", Injection.provideOrderRepository().getOilOrderDetails(order.getMerchantId())
                .toBlocking().first().getAddress().getConsignee());

        PayManager.sendPayResult(RuntimeEnvironment.getApplication(), PayConstants.RESULT_CANCEL);
        assertTrue(AppRun.runUntil(1000, activity::isFinishing));
    }

    @Test
    public void withoutAddressSubmitIsRefusedAndTheRowOpensAddAddress() {
        UserRun.login();
        for (Address address : Injection.provideAddressRepository().getAddressList().toBlocking().first()) {
            address.setStatus(Address.DELETE);
            Injection.provideAddressRepository().saveAddress(address).toBlocking().first();
        }
        AddressChooseActivity activity = open();
        AppRun.runUntil(2000, () -> false);
        assertEquals("", ((TextView) activity.findViewById(R.id.address)).getText().toString());

        activity.findViewById(R.id.submit).performClick();
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppRun.runUntil(100, () -> false);
        activity.findViewById(R.id.receiver_layout).performClick();
        assertEquals(AddressEditActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
