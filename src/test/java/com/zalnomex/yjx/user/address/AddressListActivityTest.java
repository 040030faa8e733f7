package com.zalnomex.yjx.user.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalnomex.yjx.AppRun;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.user.UserRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    @Test
    public void addedAddressIsListedMadeDefaultDeletedAndPicked() {
        UserRun.login();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class,
                AddressEditActivity.newDefaultAddressIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((TextView) edit.findViewById(R.id.receiver_name)).setText("李四");
        ((TextView) edit.findViewById(R.id.receiver_phone)).setText("13900139000");
        ((TextView) edit.findViewById(R.id.receiver_address)).setText("长安路1号");
        // the picker opens once the city data has come in: until then the tap is tried again
        assertTrue(AppRun.runUntil(5000, () -> {
            edit.findViewById(R.id.receiver_city).performClick();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
        }));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView cityView = edit.findViewById(R.id.receiver_city);
        AppRun.runUntil(1000, () -> cityView.length() > 0);
        String city = cityView.getText().toString();
        assertEquals(3, city.split(",").length);
        shadowOf(edit).clickMenuItem(R.id.save);
        assertTrue(AppRun.runUntil(5000, edit::isFinishing));
        Address added = shadowOf(edit).getResultIntent().getParcelableExtra(AddressEditActivity.ADDRESS_KEY);
        assertEquals(city, added.getLocation());

        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(AppRun.runUntil(5000, () -> rows.getAdapter().getItemCount() >= 2));
        shadowOf(list).clickMenuItem(R.id.manager);
        Intent manage = shadowOf(list).getNextStartedActivityForResult().intent;
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class, manage).setup().get();
        RecyclerView managed = manager.findViewById(R.id.recycler_view);
        List<String> changed = new ArrayList<>();
        LocalBroadcastManager.getInstance(manager).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changed.addAll(intent.getStringArrayListExtra("list_address_id"));
            }
        }, new IntentFilter("com.zalnomex.yjx.address.change"));

        int last = managed.getAdapter().getItemCount() - 1;
        row(managed, last).findViewById(R.id.is_default_address).performClick();
        assertTrue(AppRun.runUntil(5000, () -> row(managed, last).findViewById(R.id.is_default_address).isSelected()));
        row(managed, last).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertTrue(AppRun.runUntil(5000, () -> managed.getAdapter().getItemCount() == last));
        manager.finish();
        AppRun.runUntil(1000, () -> !changed.isEmpty());
        assertEquals(added.getId(), changed.get(0));
        shadowOf(list).receiveResult(manage, Activity.RESULT_OK, shadowOf(manager).getResultIntent());
        assertEquals(last, rows.getAdapter().getItemCount());

        row(rows, 0).performClick();
        assertTrue(list.isFinishing());
        Address picked = shadowOf(list).getResultIntent().getParcelableExtra(AddressListActivity.ADDRESS_KEY);
        assertFalse(added.getId().equals(picked.getId()));
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.runUntil(2000, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
