/*
 * Builds a UnionPay payment platform from a Builder that collects a URL, an Activity and a
 * PayCallback. The constructor copies these values and hands the callback and activity to the
 * shared PayManager instance. startPaymentPage logs the URL, calls prepare, then starts the intent
 * returned by CcbUnionPayActivity.ʻ.
 */
package com.zalnomex.payment;

import android.app.Activity;

import com.symetor.ccbnetpay.activity.CcbUnionPayActivity;

/**
 * 建行银联支付平台
 */
public class CcbUnionPayPlatform extends BasePayPlatform {

    public CcbUnionPayPlatform(Builder builder) {
        this.url = builder.url;
        this.activity = builder.activity;
        this.payType = PayType.UNION_PAY;
        // The callback and activity are registered on the shared PayManager instance, not only
        // stored on this object.
        PayManager.getInstance().setCallback(builder.callback);
        PayManager.getInstance().setActivity(activity);
    }

    @Override
    protected void startPaymentPage(String url) {
        SdkLog.warn("---CcbPayUnionPlatform---", "---获取跳转银联支付页面路径结果---"+url);
        // prepare runs before the payment activity is started.
        prepare();
        activity.startActivity(CcbUnionPayActivity.ʻ(activity, url));
    }

    @Override
    protected void onPaymentResult(String url, String result) {

    }

    public static class Builder {

        private String url;
        /**
         * Stays null unless setCallback is called, and that null is then passed to PayManager.
         */
        private PayCallback callback = null;
        private Activity activity;

        public Builder setCallback(PayCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Each call creates a new platform and registers the callback and activity with PayManager
         * again.
         */
        public BasePayPlatform build() {
            return new CcbUnionPayPlatform(this);
        }
    }

}
