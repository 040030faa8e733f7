/*
 * Order confirmation screen. It reads shop, goods, price, source and activity ids from intent
 * extras or from a launch URI, shows the goods and receiver panels, lets the user pick a coupon
 * and an address, and keeps a price breakdown and total up to date. Tapping pay calls the
 * presenter, which reads the order fields back through the View2 getters, creates the order and
 * calls startPay with the new order number. startPay stores that number, sends a local refresh
 * broadcast and opens a cashier chosen by order source. Three local broadcast receivers are
 * registered in onCreate and removed in onDestroy: one closes the screen on a payment result, one
 * shows a dialog when order creation fails, and one opens the pay-success page.
 */
package com.zalnomex.yjx.order_confirm;

import com.zalnomex.payment.MyApp;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.zalnomex.pay.winstarpay.PayConstants;
import com.zalnomex.pay.winstarpay.PayManager;
import com.zalnomex.pay.winstarpay.PayOrder;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.data.user.address.Address;
import com.zalnomex.yjx.data.user.address.AddressListLceFactory;
import com.zalnomex.yjx.order_confirm.goods_detail.GiftListener;
import com.zalnomex.yjx.order_confirm.goods_detail.GoodsDetailsView;
import com.zalnomex.yjx.order_confirm.receiver_info.GoodsReceiverView;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCoupon;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponActivity;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponRequest;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.PayUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

public class OrderConfirmActivity extends BaseActivity implements OrderConfirmContract.View2 {
    /**
     * Action of the local broadcast sent by sendOrderRefreshBroadcast each time payment starts.
     */
    public static final String OIL_ORDER_REFRESH_ACTION = "oil_order_refresh";
    /**
     * Row labels indexed by the ROW_ constants below, so their order must stay goods amount (0),
     * coupon (1), freight (2).
     */
    private static final String[] ITEM_LABELS = {"商品金额", "优惠", "运费"};

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // Mosby calls this to build the presenter; the work is in newPresenter.
        return newPresenter();
    }

    /**
     * Each value is a key into priceViews and an index into ITEM_LABELS, and ROW_COUPON also
     * selects the minus prefix in getPricePrefix.
     */
    private static final int ROW_GOODS_AMOUNT = 0,
            ROW_COUPON = 1,
            ROW_FREIGHT = 2;

    @BindView(R.id.view_goods_receicer)
    GoodsReceiverView goodsReceiverView;
    @BindView(R.id.view_goods_details)
    GoodsDetailsView goodsDetailsView;
    @BindView(R.id.pay)
    TextView payTv;
    @BindView(R.id.tv_order_amount)
    TextView amountTv;
    @BindView(R.id.use_coupon_view)
    View useCouponView;
    @BindView(R.id.title_content_tv)
    TextView titleContentTv;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tip_order_coupon)
    TextView tipOrderCoupon;
    @BindView(R.id.icon_right)
    ImageView iconRight;
    @BindView(R.id.order_coupon)
    TextView orderCoupon;
    @BindView(R.id.view_order_price_detail)
    LinearLayout orderPriceDetailView;

    /**
     * These names serve as both intent extra keys and URI query parameter names in readUriParams,
     * so renaming one changes both launch formats.
     */
    private static final String EXTRA_SHOP_ID = "shop_id";
    private static final String EXTRA_GOODS_ID = "goods_id";
    private static final String EXTRA_GOODS_PRICE = "goods_price";
    private static final String EXTRA_ORDER_SOURCE = "order_source";
    private static final String EXTRA_ACTIVITY_ID = "activity_id";
    /**
     * Only read from the launch URI; createIntent never sets it.
     */
    private static final String EXTRA_COUPON_STATUS = "couponStatus";
    private static final String EXTRA_EXTERNAL_COMMAND = "external_command";
    /**
     * Address picker request code, handled in onActivityResult the same way as
     * AddressListLceFactory.REQUEST_CODE_ADD_ADDRESS.
     */
    private static final int REQUEST_CODE_ADDRESS = 4111;


    private double goodsPrice;
    private String orderSource;
    private String activityId;
    private String goodsId;
    private String shopId;
    private NewCoupon selectedCoupon;
    /**
     * A value of "0" hides the coupon entry in setupViews; the empty default leaves that decision
     * to the other conditions.
     */
    private String couponStatus = "";
    /**
     * Set by the GiftListener callback from goodsDetailsView; drives receiver visibility and the
     * freight row, and is sent with the order form.
     */
    private boolean goodsAvailable;
    /**
     * Price rows are inflated lazily and keyed by ROW_ constant, so each row is inflated once and
     * then reused or hidden.
     */
    private HashMap<Integer, View> priceViews = new HashMap<>(3);
    private OrderCreateErrorReceiver orderCreateErrorReceiver;
    private PayResultReceiver payResultReceiver;
    private PaySuccessReceiver paySuccessReceiver;
    /**
     * Address returned by a picker; getAddressId prefers it over the address shown in
     * goodsReceiverView.
     */
    private Address address;
    /**
     * Order number passed to startPay; PaySuccessReceiver acts only when it is non-empty.
     */
    String orderNo;


    public static Intent createIntent(Context context,
                                      String shopId,
                                      String goodsId,
                                      double goodsPrice,
                                      String orderSource,
                                      String activityId) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_SHOP_ID, shopId);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        intent.putExtra(EXTRA_GOODS_PRICE, goodsPrice);
        intent.putExtra(EXTRA_ORDER_SOURCE, orderSource);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // Binding must come before initToolbar and setupViews, which use the bound views, and
        // parseLaunchParams must come before setupViews, which passes the shop id, goods id and
        // price on.
        ButterKnife.bind(this);
        initToolbar();
        parseLaunchParams();
        setupViews();
        registerPayResultReceiver();
        registerOrderCreateErrorReceiver();
        registerPaySuccessReceiver();

    }

    /**
     * Listens for the same payresult action as PayResultReceiver, so one broadcast reaches both
     * receivers.
     */
    private void registerPaySuccessReceiver() {
        if (paySuccessReceiver == null) {
            paySuccessReceiver = new PaySuccessReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalnomex.yjx.winstarpay.payresult");

        LocalBroadcastManager.getInstance(this).registerReceiver(paySuccessReceiver, filter);
    }


    private void initToolbar() {
        ToolbarHelper.bind(this)
                .setTitle(getString(R.string.order_confirm))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    private void parseLaunchParams() {
        Intent intent = getIntent();
        // The extras path is used only when both shop and goods ids are present; otherwise every
        // parameter comes from the URI query.
        if (intent.hasExtra(EXTRA_SHOP_ID) && intent.hasExtra(EXTRA_GOODS_ID)) {
            readIntentExtras(intent);
        } else {
            readUriParams();
        }
    }

    /**
     * Each field is set only when its extra exists, so a missing price stays 0 and missing strings
     * stay null.
     */
    private void readIntentExtras(Intent intent) {
        if (intent.hasExtra(EXTRA_SHOP_ID)) {
            shopId = getIntent().getStringExtra(EXTRA_SHOP_ID);
        }

        if (intent.hasExtra(EXTRA_GOODS_ID)) {
            goodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        }

        if (intent.hasExtra(EXTRA_ACTIVITY_ID)) {
            activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
        }

        if (intent.hasExtra(EXTRA_GOODS_PRICE)) {
            goodsPrice = getIntent().getDoubleExtra(EXTRA_GOODS_PRICE, 0);
        }

        if (intent.hasExtra(EXTRA_ORDER_SOURCE)) {
            orderSource = getIntent().getStringExtra(EXTRA_ORDER_SOURCE);
        }
    }

    private void readUriParams() {
        Uri data = getIntent().getData();
        shopId = data.getQueryParameter(EXTRA_SHOP_ID);
        goodsId = data.getQueryParameter(EXTRA_GOODS_ID);
        activityId = data.getQueryParameter(EXTRA_ACTIVITY_ID);
        // The URI must carry a price, because it is parsed directly as a double.
        goodsPrice = Double.parseDouble(data.getQueryParameter(EXTRA_GOODS_PRICE));
        orderSource = data.getQueryParameter(EXTRA_ORDER_SOURCE);
        couponStatus = data.getQueryParameter(EXTRA_COUPON_STATUS);
    }



    private void setupViews() {
        // The gift result can arrive after the screen is gone, so the view updates are guarded by
        // isDestroyed while the flag is always stored.
        goodsDetailsView.setParams(shopId, goodsId, goodsPrice, new GiftListener() {
            @Override
            public void onGiftChecked(boolean yes) {
                goodsAvailable = yes;
                if (!isDestroyed()) {
                    goodsReceiverView.setReceiverVisible(yes);
                    refreshPriceDetail();
                }
            }
        });

        // The coupon entry is hidden if any one holds: a goods id is given, the source contains
        // "source_weekend", or couponStatus is "0". For example, an empty goods id, a null source
        // and couponStatus "1" keep it visible.
        if (!TextUtils.isEmpty(goodsId) || (orderSource != null && orderSource.contains("source_weekend")) || "0".equals(couponStatus)) {
            useCouponView.setVisibility(View.GONE);
        }

        // First render: no coupon is selected and goodsAvailable is still false, so only the goods
        // amount row is shown.
        refreshPriceDetail();
        applyOrderSourceStyle();

    }

    private void applyOrderSourceStyle() {
        // Matches with contains, while startPay compares with equals, so a source such as
        // "source_weekend_x" gets the orange styling but the default cashier.
        if (orderSource != null && orderSource.contains("source_weekend")) {
            payTv.setBackgroundColor(getResources().getColor(R.color.orange_e25b28));
            amountTv.setTextColor(getResources().getColor(R.color.orange_e25b28));
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @NonNull
    public OrderConfirmPresenter newPresenter() {
        return new OrderConfirmPresenter(ServiceFactory.createOrderFormSubmitUseCase());
    }

    @OnClick(R.id.pay)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay:
                ((OrderConfirmContract.Presenter) getPresenter()).submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both address request codes store the returned address and show it the same way.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == AddressListLceFactory.REQUEST_CODE_ADD_ADDRESS) {
                address = data.getParcelableExtra("address");
                goodsReceiverView.showAddress(address);
            } else if (requestCode == REQUEST_CODE_ADDRESS) {
                address = data.getParcelableExtra("address");
                goodsReceiverView.showAddress(address);
            }
        }


        // Called for every result, whatever its request code or status; only its listener callback
        // changes the selected coupon and then redraws the text and prices.
        NewCouponActivity.handleActivityResult(data, requestCode, resultCode, new NewCouponActivity.CouponSelectListener() {
            @Override
            public void onCouponSelected(NewCoupon couponModel) {
                selectedCoupon = couponModel;
                refreshCouponText();
                refreshPriceDetail();
            }
        });

    }

    private void refreshCouponText() {
        if (selectedCoupon == null) {
            orderCoupon.setText("未使用");
        } else {
            orderCoupon.setText(selectedCoupon.getRule());
        }
    }

    @Override
    public String getShopId() {
        // Never returns null; a null or empty id becomes "".
        return TextUtils.isEmpty(shopId) ? "" : shopId;
    }

    /**
     * The order id goes into the merchant id field, and the order number field holds the current
     * account's token, or null when no account is stored.
     */
    private PayOrder buildPayRequest(String orderId) {
        PayOrder order = new PayOrder();
        order.setMerchantId(orderId);
        Account account = AccountStore.getInstance().getAccount();
        String tk = null;
        if (account != null) {
            tk = account.getTk();
        }
        order.setOrderNo(tk);
        order.setAmount(PayConstants.PAY_TYPE_1);
        order.setRemark("203");
        return order;
    }

    @Override
    public void startPay(String orderNo) {
        this.orderNo = orderNo;
        // The refresh broadcast is sent before the cashier opens, on every path.
        sendOrderRefreshBroadcast();
        // An exact source match picks the cashier: "source_weekend" uses the coupon-issued
        // cashier, "ccb_discount" and "best_discount" pass "995" and "993" to the coupon cashier,
        // and any other or empty source uses the payment-done cashier.
        if (!TextUtils.isEmpty(orderSource) && orderSource.equals("source_weekend")) {
            PayManager.startPay(this, PayUtil.createCouponIssuedCashier(), buildPayRequest(orderNo));
        } else if (!TextUtils.isEmpty(orderSource) && orderSource.equals("ccb_discount")) {
            PayManager.startPay(this, PayUtil.createCashierWithCoupon("995"), buildPayRequest(orderNo));
        } else if (!TextUtils.isEmpty(orderSource) && orderSource.equals("best_discount")) {
            PayManager.startPay(this, PayUtil.createCashierWithCoupon("993"), buildPayRequest(orderNo));
        } else {
            PayManager.startPay(this, PayUtil.createPaymentDoneCashier(), buildPayRequest(orderNo));
        }
    }

    private void sendOrderRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction(OIL_ORDER_REFRESH_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public String getCouponId() {
        return selectedCoupon == null ? "" : selectedCoupon.getId();
    }

    @Override
    public String getGoodsId() {
        return TextUtils.isEmpty(goodsId) ? "" : goodsId;
    }

    @Override
    public String getAddressId() {
        // Precedence: the picked address's id, then the receiver view's address id if its address
        // text is non-empty, otherwise "".
        return address != null ? address.getId() :
                !TextUtils.isEmpty(goodsReceiverView.getAddressStr()) ? goodsReceiverView.getAddressId() : "";
    }

    @OnClick(R.id.use_coupon_view)
    public void onViewClicked() {
        // tradeKind is 1 when there is no goods id and 2 when there is one.
        int tradeKind = TextUtils.isEmpty(goodsId) ? 1 : 2;
        NewCouponActivity.startForResult(this,
                new NewCouponRequest(1, shopId, tradeKind, 1),
                selectedCoupon);
    }

    private void registerPayResultReceiver() {
        if (payResultReceiver == null) {
            payResultReceiver = new OrderConfirmActivity.PayResultReceiver();
        }
        // Shares the payresult action with PaySuccessReceiver, so both run on one broadcast.
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, new IntentFilter("com.zalnomex.yjx.winstarpay.payresult"));
    }

    private void unregisterPayResultReceiver() {
        if (payResultReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
        }
    }

    private void registerOrderCreateErrorReceiver() {
        if (orderCreateErrorReceiver == null) {
            orderCreateErrorReceiver = new OrderCreateErrorReceiver();
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(orderCreateErrorReceiver, new IntentFilter("error_order_create"));
    }

    private void unregisterOrderCreateErrorReceiver() {
        if (orderCreateErrorReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(orderCreateErrorReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it was created; paySuccessReceiver is also
        // cleared.
        super.onDestroy();
        unregisterPayResultReceiver();
        unregisterOrderCreateErrorReceiver();
        if (paySuccessReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(paySuccessReceiver);
            paySuccessReceiver = null;
        }
    }

    @Override
    public boolean isGoodsAvailable() {
        return goodsAvailable;
    }

    /**
     * Rows show in the order they were first inflated. For example, with price 30, freight shown
     * after the gift callback and then a coupon of 5 picked, the rows read goods ¥ 30.00, freight
     * ¥ 0.00, coupon - ¥ 5.00, and the total is 25.00.
     */
    public void refreshPriceDetail() {
        showPriceRow(ROW_GOODS_AMOUNT, goodsPrice);
        if (selectedCoupon != null) {
            showPriceRow(ROW_COUPON, selectedCoupon.getPrice());
        } else {
            hidePriceRow(ROW_COUPON);
        }
        if (isGoodsAvailable()) {
            showPriceRow(ROW_FREIGHT, 0.00);
        } else {
            hidePriceRow(ROW_FREIGHT);
        }
        amountTv.setText(getString(R.string.order_amount, formatTotalAmount()));
    }

    private void hidePriceRow(int row) {
        View rowView = priceViews.get(row);
        if (rowView != null) {
            rowView.setVisibility(View.GONE);
        }
    }

    private String formatTotalAmount() {
        // Total is the goods price minus the coupon price; freight adds 0.00. For example, price
        // 10 with a coupon of 15 gives -5, which is clamped to 0 and formatted as "0.00".
        double totalAmount = goodsPrice;
        if (selectedCoupon != null) {
            totalAmount -= selectedCoupon.getPrice();
        }
        if (isGoodsAvailable()) {
            totalAmount += 0.00;
        }

        if (totalAmount < 0) {
            totalAmount = 0;
        }

        return new DecimalFormat("0.00").format(totalAmount);
    }

    private void showPriceRow(int row, double price) {
        View rowView = priceViews.get(row);
        if (rowView == null) {
            // Inflated with no parent and then appended to orderPriceDetailView, so a new row
            // always goes to the bottom of the breakdown.
            rowView = getLayoutInflater().inflate(R.layout.item_order_price, null);
            orderPriceDetailView.addView(rowView);
            priceViews.put(row, rowView);
        }

        rowView.setVisibility(View.VISIBLE);
        TextView priceNameView = (TextView) rowView.findViewById(R.id.price_name);
        TextView priceView = (TextView) rowView.findViewById(R.id.price);

        priceNameView.setText(ITEM_LABELS[row]);
        priceView.setText(getPricePrefix(row) + new DecimalFormat("0.00").format(price));
    }

    private String getPricePrefix(int row) {
        // Only the coupon row gets a minus sign, because it is a deduction.
        return row == ROW_COUPON ?
                "- ¥ " : "¥ ";
    }

    @Override
    public String getActivityId() {
        // Never returns null; a missing activity id becomes "".
        return TextUtils.isEmpty(activityId) ? "" : activityId;
    }

    /**
     * Any broadcast on the payresult action closes the screen, whatever its result; exceptions are
     * only logged.
     */
    public class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Logger2.logInfo("支付结果%s", intent.getStringExtra("pay_result"));
                finish();
            } catch (Exception e) {
                Logger2.logException(e);
            }
        }
    }

    public class OrderCreateErrorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only when the error extra exists; any unknown code falls back to the
            // unknown-error string, and each known code replaces it with its own message.
            if (intent.hasExtra("error_order_create")) {
                String result = intent.getStringExtra("error_order_create");
                int showResult = R.string.error_order_create_nuknow;
                if (result.equals("onceADay_oilOrder_NotRule")) {
                    showResult = R.string.error_order_create_once_only;
                }
                if (result.equals("outOfStock_oilOrder_NotRule")) {
                    showResult = R.string.error_order_create_stock_out;
                }
                if (result.equals("timesLimited_oilOrder_NotRule")) {
                    showResult = R.string.error_order_create_times_limited;
                }
                if (result.equals("notBeginOrFinished_oilOrder_NotRule")) {
                    showResult = R.string.error_order_create_notbegin_finished;
                }
                // The dialog's button closes the screen, so the user cannot retry the order from
                // here.
                DialogUtils.showAlertDialog(OrderConfirmActivity.this, showResult, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

        }
    }

    /**
     * Opens the pay-success page only when the result is "success" and both the order number and
     * the activity id are non-empty; it uses the application context rather than this activity.
     */
    class PaySuccessReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getStringExtra("pay_result").equals("success")) {
                if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(getActivityId())) {
                    ActivityLauncher.openPaySuccess(MyApp.getContext(), orderNo);
                }
            }
        }
    }
}
