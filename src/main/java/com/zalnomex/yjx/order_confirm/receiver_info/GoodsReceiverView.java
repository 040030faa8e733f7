/*
 * Custom layout that shows the consignee, phone and address on the order-confirm screen and acts
 * as the MVP view for AddressPresenter. The host calls setReceiverVisible(true) to show it, which
 * registers a local broadcast receiver and asks the presenter for the address. The delivered
 * address is kept in a field and bound to the text views. A tap opens the address editor when no
 * address is held and the address list otherwise, both for a result. A broadcast naming the held
 * address id reloads it, and detaching unregisters the receiver.
 */
package com.zalnomex.yjx.order_confirm.receiver_info;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpLinearLayout;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.user.address.AddressEditActivity;
import com.zalnomex.yjx.user.address.AddressListActivity;

import java.util.ArrayList;

public class GoodsReceiverView extends MvpLinearLayout implements ReceiverContract.ReceiverView {

    /**
     * Request code used when opening the address list; the add-address path uses the code from
     * AddressListLceFactory.
     */
    private static final int REQUEST_CODE_ADDRESS_LIST = 4111;
    private TextView nameView;
    private TextView phoneView;
    private TextView addressView;
    private TextView emptyTip;
    private LinearLayout contentLayout;
    private Context context;
    /**
     * Last address the presenter delivered; null means none, which selects both the empty tip and
     * the tap target.
     */
    private Address address;
    /**
     * Created on the first registration and reused afterwards.
     */
    private BroadcastReceiver addressChangeReceiver;

    @Override
    public MvpPresenter createPresenter() {
        return createAddressPresenter();
    }

    public GoodsReceiverView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GoodsReceiverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public GoodsReceiverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_receiver_info, null);
        nameView = (TextView) rootView.findViewById(R.id.receiver_name);
        phoneView = (TextView) rootView.findViewById(R.id.receiver_phone);
        addressView = (TextView) rootView.findViewById(R.id.receiver_address);
        emptyTip = (TextView) rootView.findViewById(R.id.tip_receiver_null);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.receiver_layout);
        // The whole block is clickable, not only the text fields.
        rootView.setOnClickListener(clickListener);
        addView(rootView);
    }

    /**
     * The context must be an Activity, since both branches cast it in order to start an activity
     * for a result.
     */
    OnClickListener clickListener=new OnClickListener() {
        @Override
        public void onClick(View v) {
            if(address==null){//没有收货地址，跳转到编辑页面
                ((Activity)context).startActivityForResult(AddressEditActivity.newDefaultAddressIntent(context,true),AddressListLceFactory.REQUEST_CODE_ADD_ADDRESS);
            }else{//有收货地址，跳转到地址列表页面
                ((Activity)context).startActivityForResult(AddressListActivity.newIntent(context),REQUEST_CODE_ADDRESS_LIST);
            }
        }
    };

    public AddressPresenter createAddressPresenter() {
        return new AddressPresenter(ServiceFactory.createAddressFetchUseCase());
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public void showAddress(Address address) {
        // A null address is accepted and shows the empty tip.
        this.address = address;
        bindAddress();
    }

    /**
     * 可见时注册地址变更广播并加载地址
     */
    public void setReceiverVisible(boolean visible){
        // Hiding only changes visibility; the receiver stays registered until the view is
        // detached.
        if(visible){
            setVisibility(VISIBLE);
            registerReceiver();
            ((ReceiverContract.ReceiverPresenter) getPresenter()).loadAddress();
        }else{
            setVisibility(GONE);
        }
    }

    public void bindAddress() {
        if (address != null) {
            contentLayout.setVisibility(VISIBLE);
            emptyTip.setVisibility(GONE);
            nameView.setText(address == null ? null : address.getConsignee());
            phoneView.setText(address == null ? null : address.getPhone());
            addressView.setText(address == null ? null : address.getLocationRemoveDivision() + address.getDetailedAddress());
        } else {
            // INVISIBLE, unlike GONE, keeps the content block's space in the layout.
            contentLayout.setVisibility(INVISIBLE);
            emptyTip.setVisibility(VISIBLE);
        }
    }

    private void registerReceiver() {
        if (addressChangeReceiver == null) {
            addressChangeReceiver = new AddressChangeReceiver();
        }
        // Registered with the local broadcast manager, so only broadcasts sent within this app
        // process reach it.
        LocalBroadcastManager.getInstance(context).registerReceiver(addressChangeReceiver, new IntentFilter(AddressChangeReceiver.ACTION_ADDRESS_CHANGE));
    }

    private void unregisterReceiver() {
        // Nothing to unregister if the view was never shown, since no receiver was created.
        if (addressChangeReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(addressChangeReceiver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterReceiver();
    }

    public class AddressChangeReceiver extends BroadcastReceiver {

        /**
         * Action that announces changed addresses; EXTRA_ADDRESS_IDS carries the changed ids as a
         * string list.
         */
        public static final String ACTION_ADDRESS_CHANGE = "com.zalnomex.yjx.address.change";
        public static final String EXTRA_ADDRESS_IDS = "list_address_id";

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Reloads only when the changed ids include the held address. With no held address
                // or no id list, the lookup throws and is logged, so nothing reloads.
                ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_ADDRESS_IDS);
                if (ids.contains(address.getId())) {
                    ((ReceiverContract.ReceiverPresenter) getPresenter()).loadAddress();
                }
            } catch (Exception e) {
                Logger2.log(e);
            }
        }
    }

    /**
     * 获取收货地址
     */
    public String getAddressStr() {
        try {
            if (address != null) {
                // Joins the location and the detailed address with no separator, the same text
                // bindAddress shows; a failure in those getters is logged and yields an empty
                // string.
                return address.getLocationRemoveDivision() + address.getDetailedAddress();
            } else {
                return "";
            }
        } catch (Exception e) {
            Logger2.log(e);
            return "";
        }
    }

    public String getAddressId() {
        // Returns an empty string rather than null when no address is held, matching
        // getAddressStr.
        return address != null ? address.getId() : "";
    }
}
