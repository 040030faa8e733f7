/*
 * Shows one fuel order's details. The order is picked by a serial number passed in the launching
 * intent and fetched through the presenter. Every showOrderDetails call clears and rebuilds the
 * receiver, item, info, price and button sections, so repeated loads replace the old content. The
 * bottom bar subclass is chosen from the availability flag and status; its left click reaches
 * cancelOrder after a confirmation dialog and its right click reaches payOrder. A successful
 * pay-result broadcast triggers a reload.
 */
package com.zalnomex.yjx.user.order.oilorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.order.OilOrderDetails;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.FormatUtil;
import com.zalnomex.yjx.util.PayUtil;

import java.text.DecimalFormat;

/**
 * 订单详情页
 */
public class OilOrderDetailsActivity extends BaseActivity implements OilOrderDetailsContract.OilOrderDetailsView {

    /**
     * Intent extra key: newIntent writes the serial number under it and readIntentExtras reads it
     * back.
     */
    private static final String EXTRA_SERIAL_NUMBER = "oilorder_serialnumber";
    /**
     * Action that reloadOrder sends through LocalBroadcastManager after asking for fresh details.
     */
    public static final String ORDER_REFRESH_ACTION = "oil_order_refresh";

    @BindView(R.id.view_oil_order_receicer)
    OilOrderDetailsReceiverView receiverView;
    @BindView(R.id.view_oil_order_goods_details)
    OilOrderDetailsItemView detailsItemView;
    @BindView(R.id.view_order_detail)
    LinearLayout orderDetailsLayout;
    @BindView(R.id.view_order_price_detail)
    LinearLayout priceDetailLayout;
    @BindView(R.id.layout_btn)
    LinearLayout btnLayout;

    /**
     * Stays null when the activity is started without the extra. getSerialNumber and startPayment
     * use it as it is.
     */
    private String serialNumber;
    /**
     * Kept in a field so onDestroy can unregister the same instance registered in onCreate.
     */
    private PayResultReceiver payResultReceiver;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Builds the presenter from three ServiceFactory objects; see createDetailsPresenter.
        return createDetailsPresenter();
    }

    public static Intent newIntent(Context context, String serial) {
        Intent intent = new Intent(context, OilOrderDetailsActivity.class);
        intent.putExtra(EXTRA_SERIAL_NUMBER, serial);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_order_details);
        ButterKnife.bind(this);
        initToolbar();
        // Must run before the load below, so getSerialNumber already holds the value when the
        // presenter starts.
        readIntentExtras();
        // Registered before payment can start, so a result broadcast arriving while this screen
        // exists is not missed.
        registerPayReceiver();
        ((OilOrderDetailsContract.OilOrderDetailsPresenter) getPresenter()).loadOrderDetails();
    }

    private void initToolbar() {
        ToolbarHelper.bind(this).setTitle("订单详情")
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Without the extra, serialNumber keeps its default of null.
        if (intent.hasExtra(EXTRA_SERIAL_NUMBER)) {
            serialNumber = intent.getStringExtra(EXTRA_SERIAL_NUMBER);
        }
    }

    @NonNull
    public OilOrderDetailsContract.OilOrderDetailsPresenter createDetailsPresenter() {
        return new OilOrderPresenter(
                ServiceFactory.createOilOrderDetailUseCase(), ServiceFactory.createOrderIdLookupTask(), ServiceFactory.createOrderIdActionTask());
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    @Override
    public void showOrderDetails(OilOrderDetails details) {
        // True if any item has itemType 1 (the gift type). For example, item types [0, 1, 0] give
        // true. Only then is the receiver section shown. The address is applied only when
        // non-null, otherwise the previous text stays.
        boolean hasGift = false;
        for (OilOrderDetails.OrderItemsEntity item: details.getOrderItems()) {
            hasGift = item.getItemType() == 1 || hasGift;
        }
        if (hasGift) {
            receiverView.setVisibility(View.VISIBLE);
            if (details.getAddress() != null) {
                receiverView.setAddress(details.getAddress());
            }
        } else {
            receiverView.setVisibility(View.GONE);
        }
        detailsItemView.setItems(details.getOrderItems());
        bindOrderInfo(details);
        bindPriceDetails(details);
        bindButtons(details);
    }

    private void bindButtons(OilOrderDetails details) {
        // Each bind method clears its container first, so a reload after cancel or payment
        // replaces rows instead of stacking them.
        if (btnLayout.getChildCount() > 0) {
            btnLayout.removeAllViews();
        }
        OilOrderDetailsButtonLayout layout = null;
        // The unavailable flag "1" wins over status. Otherwise status 1 gets the unpaid bar and
        // status 3 the paid bar. Any other status creates no layout and leaves the bar empty. The
        // cancel listener goes to the left slot and the pay listener to the right.
        if (details.getIsAvailable().equals(OilOrderDetailsButtonLayout.UNAVAILABLE_FLAG)) {
              layout   = new OilOrderUnAvailableLayout(this);
        } else if (details.getStatus() == OilOrderDetailsButtonLayout.STATUS_UNPAID) {
            layout = new OilOrderUnPayedLayout(this);
        } else if (details.getStatus() == OilOrderDetailsButtonLayout.STATUS_PAID) {
            layout = new OilOrderPayedLayout(this);
        }
        if (layout != null) {
            layout.bindData(details, cancelOrderListener, payListener);
            btnLayout.addView(layout);
        }
    }

    private void bindPriceDetails(OilOrderDetails details) {
        if (priceDetailLayout.getChildCount() > 0) {
            priceDetailLayout.removeAllViews();
        }
        // "0.00" always prints two decimals; for example, 12.5 gives "12.50" and 3 gives "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        String total = df.format(details.getSalePrice());
        priceDetailLayout.addView(createPriceRow("商品金额", "￥" + total));
        String discountPrice = df.format(details.getDiscountAmount());
        priceDetailLayout.addView(createPriceRow("优惠", "-￥" + discountPrice));
        // The delivery row is fixed rather than read from the order; String.valueOf(0.00) yields
        // "0.0".
        String deliveryPrice = "￥" + String.valueOf(0.00);
        priceDetailLayout.addView(createPriceRow("运费", deliveryPrice));
    }

    private View createPriceRow(String tile, String price) {
        // Reuses the goods row layout, then overrides the title and price colours set there.
        View view = LayoutInflater.from(this).inflate(R.layout.item_oil_order_details, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.goods_name);
        tvTitle.setText(tile);
        tvTitle.setTextColor(getResources().getColor(R.color.deep_grey));
        TextView tvPrice = (TextView) view.findViewById(R.id.goods_unitprice_amount);
        tvPrice.setText(price);
        tvPrice.setTextColor(getResources().getColor(R.color.red));
        return view;
    }

    private void bindOrderInfo(OilOrderDetails order) {
        if (orderDetailsLayout.getChildCount() > 0) {
            orderDetailsLayout.removeAllViews();
        }

        if (!TextUtils.isEmpty(order.getSerialNo())) {
            orderDetailsLayout.addView(createInfoText("订单号：" + order.getSerialNo()));
        }
        // A createTime of 0 is treated as absent and no time row is added.
        if (order.getCreateTime() != 0) {
            orderDetailsLayout.addView(createInfoText("下单时间：" + FormatUtil.formatDate(order.getCreateTime(), "yyyy-MM-dd HH:mm:ss", false)));
        }
        // The status row is always added, even when the serial and time rows are skipped.
        orderDetailsLayout.addView(createInfoText("订单状态：" + getOrderStatusText(order.getIsAvailable(), order.getStatus())));
    }

    private TextView createInfoText(String text) {
        TextView tvInfo = new TextView(OilOrderDetailsActivity.this);
        tvInfo.setText(text);
        tvInfo.setTextColor(getResources().getColor(R.color.grey));
        tvInfo.setTextSize(14);
        return tvInfo;
    }

    private String getOrderStatusText(String isAvailable, int status) {
        String statusStr;
        // The unavailable flag wins regardless of status. Cases 1 and 3 match STATUS_UNPAID and
        // STATUS_PAID, and any other status gets the unknown label.
        if (isAvailable.equals(OilOrderDetailsButtonLayout.UNAVAILABLE_FLAG)) {
            statusStr = "订单已取消";
        } else {
            switch (status) {
                case 1:
                    statusStr = "未支付";
                    break;
                case 3:
                    statusStr = "已支付";
                    break;
                default:
                    statusStr = "未知";
            }
        }
        return statusStr;
    }

    /**
     * Left button of the unpaid bar: cancelOrder runs only from the dialog's confirm click, never
     * directly.
     */
    View.OnClickListener cancelOrderListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogUtils.showCancelConfirmDialog(OilOrderDetailsActivity.this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((OilOrderDetailsContract.OilOrderDetailsPresenter) getPresenter()).cancelOrder();
                        }
                    });
        }
    };

    /**
     * Right button of the unpaid bar. The paid and unavailable bars override onClick and do not
     * call this listener.
     */
    View.OnClickListener payListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((OilOrderDetailsContract.OilOrderDetailsPresenter) getPresenter()).payOrder();
        }
    };

    @Override
    public void reloadOrder() {
        ((OilOrderDetailsContract.OilOrderDetailsPresenter) getPresenter()).loadOrderDetails();
        // Broadcast after the reload request so list screens can refresh.
        Intent intent = new Intent();
        intent.setAction(ORDER_REFRESH_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void startPayment() {
        // Passes the serial number with PAY_TYPE_1. The outcome comes back as a local broadcast
        // that PayResultReceiver handles.
        PayManager.startPay(this, PayUtil.createCouponCashierSwapped(),
            PayUtil.createOrderInfo(getSerialNumber(), PayConstants.PAY_TYPE_1));
    }

    private void registerPayReceiver() {
        payResultReceiver = new PayResultReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action the pay flow broadcasts, or results are never delivered here.
        intentFilter.addAction("com.zalnomex.yjx.winstarpay.payresult");
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerPayReceiver, so the destroyed activity is not called back after it
        // finishes.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        payResultReceiver = null;
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a "success" pay_result reloads. A missing extra or any other value is ignored,
            // and the hasExtra check keeps equals from running on an absent extra.
            if (intent.hasExtra("pay_result")
                    && intent.getStringExtra("pay_result").equals("success")) {
                ((OilOrderDetailsContract.OilOrderDetailsPresenter) getPresenter()).loadOrderDetails();
            }
        }
    }
}
