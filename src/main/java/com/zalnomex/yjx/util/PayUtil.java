/*
 * Builds payment orders and cashier configurations for the payment library. The order builders
 * copy the given order id and amount into a PayOrder, together with the stored account's getTk
 * value. The cashier factories share the same order URL and description settings. They differ in
 * their result labels, their allowed pay codes, and the PayHandler run from the result screen. The
 * three handlers either open order screens or broadcast a success result.
 */
package com.zalnomex.yjx.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zalnomex.pay.winstarpay.PayConfig;
import com.zalnomex.pay.winstarpay.PayHandler;
import com.zalnomex.pay.winstarpay.PayOrder;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.user.Account;

import java.util.Arrays;

public class PayUtil {
    /**
     * The order id goes to setMerchantId and the account's getTk value to setOrderNo. When no
     * account is stored, the order number is null.
     */
    public static PayOrder createOrderInfo(String orderId, String amount) {

        PayOrder orderInfo = new PayOrder();
        orderInfo.setMerchantId(orderId);
        Account account = AccountStore.getInstance().getAccount();
        orderInfo.setOrderNo(account != null ? account.getTk() : null);
        orderInfo.setAmount(amount);
        Logger2.logInfo("=== orderInfo{ orderId:%s} ===", orderId);

        return orderInfo;
    }

    /**
     * Same as createOrderInfo, and in addition puts extra into the remark field.
     */
    public static PayOrder createOrderInfoWithExtra(String orderId, String extra, String amount) {

        PayOrder orderInfo = new PayOrder();
        orderInfo.setMerchantId(orderId);
        Account account = AccountStore.getInstance().getAccount();
        orderInfo.setOrderNo(account != null ? account.getTk() : null);
        orderInfo.setAmount(amount);
        orderInfo.setRemark(extra);
        Logger2.logInfo("=== orderInfo{ orderId:%s} ===", orderId);

        return orderInfo;
    }

    /**
     * The only factory with a fixed pay-code list, holding two codes. The result handler opens the
     * inspection order list.
     */
    public static PayConfig createDefaultCashier() {
        return new PayConfig
                .Builder()
                .payCodes(Arrays.asList("991", "992"))
                .orderUrl("https://mobile.pay-service.example/wechat_access/api/v1/cashier/payOrder")
                .payDesc(ServiceFactory.BESTPAY_SIGN_URL)
                .payDescUrl(ServiceFactory.PAY_TYPE_URL)
                .resultActions("查看我的预约", "再次支付", new OpenReservationAction())
                .build();
    }

    /**
     * Runs when the user picks this cashier's result action, and opens the inspection order list.
     */
    public static class OpenReservationAction implements PayHandler {

        @Override
        public void onPayStart(Context context) {
            ActivityLauncher.openInspectionOrderList(context);
        }
    }

    /**
     * Sets no pay codes, so the payment library's own default applies. The result handler opens
     * the oil order list and the share screen.
     */
    public static PayConfig createCouponCashier() {
        return new PayConfig
                .Builder()
                .resultActions("查看我的加油券", "重新支付", new OpenCouponAction())
                .orderUrl("https://mobile.pay-service.example/wechat_access/api/v1/cashier/payOrder")
                .payDesc(ServiceFactory.BESTPAY_SIGN_URL)
                .payDescUrl(ServiceFactory.PAY_TYPE_URL)
                .build();
    }

    /**
     * Same as createCouponCashier except for the first result label.
     */
    public static PayConfig createPaymentDoneCashier() {
        return new PayConfig
                .Builder()
                .resultActions("支付完成", "再次支付", new OpenCouponAction())
                .orderUrl("https://mobile.pay-service.example/wechat_access/api/v1/cashier/payOrder")
                .payDesc(ServiceFactory.BESTPAY_SIGN_URL)
                .payDescUrl(ServiceFactory.PAY_TYPE_URL)
                .build();
    }

    /**
     * Uses PayResultBroadcastAction, so choosing the result sends a success broadcast instead of
     * opening a screen.
     */
    public static PayConfig createCouponIssuedCashier() {
        return new PayConfig
                .Builder()
                .resultActions("发优惠券", "再次支付", new PayResultBroadcastAction())
                .orderUrl("https://mobile.pay-service.example/wechat_access/api/v1/cashier/payOrder")
                .payDesc(ServiceFactory.BESTPAY_SIGN_URL)
                .payDescUrl(ServiceFactory.PAY_TYPE_URL)
                .build();
    }

    /**
     * The same intent is sent twice: once as a system broadcast, and once through
     * LocalBroadcastManager for in-process receivers. Both carry pay_result set to "success".
     */
    public static class PayResultBroadcastAction implements PayHandler {

        @Override
        public void onPayStart(Context context) {
            Intent intent = new Intent("com.zalnomex.yjx.winstarpay.payresult");
            intent.putExtra("pay_result", "success");
            context.sendBroadcast(intent);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    /**
     * Starts two activities back to back, the oil order list and then the share screen.
     */
    public static class OpenCouponAction implements PayHandler {

        @Override
        public void onPayStart(Context context) {
            ActivityLauncher.openOilOrderList(context);
            ActivityLauncher.openOilShare(context);
        }
    }

    /**
     * Limits payment to exactly the given code. A null coupon gives a one-element list that holds
     * null.
     */
    public static PayConfig createCashierWithCoupon(String coupon) {
        return new PayConfig
                .Builder()
                .resultActions("查看我的加油券", "重新支付", new OpenCouponAction())
                .payCodes(Arrays.asList(coupon))
                .orderUrl("https://mobile.pay-service.example/wechat_access/api/v1/cashier/payOrder")
                .payDesc(ServiceFactory.BESTPAY_SIGN_URL)
                .payDescUrl(ServiceFactory.PAY_TYPE_URL)
                .build();
    }

    /**
     * Sets the same values as createCouponCashier, with the two description setters called in the
     * opposite order.
     */
    public static PayConfig createCouponCashierSwapped() {
        return new PayConfig
                .Builder()
                .resultActions("查看我的加油券", "重新支付", new OpenCouponAction())
                .orderUrl("https://mobile.pay-service.example/wechat_access/api/v1/cashier/payOrder")
                .payDescUrl(ServiceFactory.PAY_TYPE_URL)
                .payDesc(ServiceFactory.BESTPAY_SIGN_URL)
                .build();
    }

}
