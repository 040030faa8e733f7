/*
 * Lets the user choose a delivery address for one goods item, submit the order and start payment.
 * The goods id travels in the launching intent built by createIntent and is read back through
 * getGoodsId. The presenter reads the chosen address through getFullAddress and answers through
 * showAddress and startPay. Tapping the receiver area opens either the add-address editor (when
 * nothing is chosen) or the address list, and the chosen address comes back through
 * onActivityResult. Two receivers are registered in onCreate and unregistered in onDestroy. One
 * reloads the address when the chosen one is edited elsewhere. The other closes the screen when a
 * payment result is broadcast.
 */
package com.zalnomex.yjx.user.address;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.jiongbull.jlog.JLog;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.util.PayUtil;

import java.util.List;

public class AddressChooseActivity extends BaseActivity implements AddressChooseContract.ChooseView {

    private Address selectedAddress;
    private static final String GOODS_ID_KEY = "goods_id";
    /**
     * This is offset from the add-address code so the two results can be told apart. For example,
     * if that code were 1, this one would be 16.
     */
    private static final int REQUEST_ADDRESS_LIST = AddressListLceFactory.REQUEST_CODE_ADD_ADDRESS + 15;

    @BindView(R.id.receiver_name)
    TextView receiverName;
    @BindView(R.id.receiver_phone)
    TextView receiverPhone;
    @BindView(R.id.address)
    TextView addressTv;
    private BroadcastReceiver addressChangeReceiver;
    private PayResultReceiver payResultReceiver;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return providePresenter();
    }

    public static Intent createIntent(Context context, String goodsId) {
        return new Intent(context, AddressChooseActivity.class).putExtra(GOODS_ID_KEY, goodsId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        ButterKnife.bind(this);
        initToolbar();
        registerReceivers();
    }

    private void registerReceivers() {
        // Each receiver is created once and reused if registration runs again.
        if (addressChangeReceiver == null) {
            addressChangeReceiver = new AddressChangeReceiver();
        }
        // Address changes use the app-local broadcast manager. Pay results are registered on the
        // context, so any sender of that action can reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(addressChangeReceiver,
                new IntentFilter(AddressChangeReceiver.ACTION_ADDRESS_CHANGE));
        if (payResultReceiver == null) {
            payResultReceiver = new PayResultReceiver();
        }
        registerReceiver(payResultReceiver, new IntentFilter("com.zalnomex.yjx.winstarpay.payresult"));
    }

    /**
     * @description 添加收货地址改变的监听器
     */
    public class AddressChangeReceiver extends BroadcastReceiver {

        /**
         * Senders must use this action and put the changed ids under EXTRA_ADDRESS_IDS as a String
         * ArrayList.
         */
        public static final String ACTION_ADDRESS_CHANGE = "com.zalnomex.yjx.address.change";
        public static final String EXTRA_ADDRESS_IDS = "list_address_id";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                List<String> changeIdsList = intent.getStringArrayListExtra(EXTRA_ADDRESS_IDS);
                // If the extra is missing or no address is chosen yet, a NullPointerException is
                // thrown. The catch below logs it and nothing is reloaded.
                if (changeIdsList.contains(selectedAddress.getId())) {
                    //选中的地址已被修改，重新加载
                    ((AddressChooseContract.Presenter) getPresenter()).refreshAddress();
                }
            } catch (Exception e) {
                JLog.e(e);
            }
        }
    }

    public class PayResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                JLog.d(String.format("支付结果%s", intent.getStringExtra("pay_result")));
                // The result value is only logged; any payment result closes this screen.
                finish();
            } catch (Exception e) {
                JLog.e(e);
            }
        }
    }

    private void unregisterReceivers() {
        // These guards skip receivers that were never created.
        if (addressChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(addressChangeReceiver);
        }
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    private void initToolbar() {
        ToolbarHelper.bind(this).setTitle(getString(R.string.choose_address_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddressChooseActivity.this.finish();
                    }
                });
    }


    @NonNull
    public AddressChooseContract.Presenter providePresenter() {
        return new AddressChoosePresenter(Injection.provideAddressRepository(),
                Injection.provideOrderRepository());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showAddress(Address address) {
        this.selectedAddress = address;
        // A null address clears all three fields.
        receiverName.setText(address == null ? null : address.getConsignee());
        receiverPhone.setText(address == null ? null : address.getPhone());
        // The shown text uses getLocationRemoveDivision, while getFullAddress uses getLocation, so
        // the displayed address and the one the presenter receives can differ.
        addressTv.setText(address == null ? null : address.getLocationRemoveDivision() + address.getDetailedAddress());
    }

    @OnClick({R.id.submit, R.id.receiver_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receiver_layout:
                // If no address is chosen yet, a new default address is created. Otherwise the
                // user picks from the existing list.
                if (selectedAddress == null)
                    startActivityForResult(AddressEditActivity.newDefaultAddressIntent(this, true), AddressListLceFactory.REQUEST_CODE_ADD_ADDRESS);
                else
                    startActivityForResult(AddressListActivity.newIntent(view.getContext()), REQUEST_ADDRESS_LIST);
                break;
            case R.id.submit:
                ((AddressChooseContract.Presenter) getPresenter()).submitOrder();
                break;
        }
    }


    @Override
    public String getFullAddress() {
        // This is null when nothing is chosen, and the presenter receives that null.
        return selectedAddress != null ? selectedAddress.getLocation() + selectedAddress.getDetailedAddress() : null;
    }

    @Override
    public String getGoodsId() {
        // This is null if the activity was started without createIntent.
        return getIntent().getStringExtra(GOODS_ID_KEY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data leave the current address unchanged. Both
        // request codes read the new address from the "address" extra.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == AddressListLceFactory.REQUEST_CODE_ADD_ADDRESS) {
                showAddress(data.<Address>getParcelableExtra("address"));
            }
            if (requestCode == REQUEST_ADDRESS_LIST) {
                showAddress(data.<Address>getParcelableExtra("address"));
            }
        }
    }

    @Override
    public void startPay(String orderId) {
        // The cashier's result page offers the user's oil coupons, or paying again.
        PayManager.startPay(this, PayUtil.createCouponCashier(), PayUtil.createOrderInfo(orderId, PayConstants.PAY_TYPE_1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are released here, matching their registration in onCreate.
        unregisterReceivers();
    }
}
