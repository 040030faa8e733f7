/*
 * Contract between the order confirmation screen and its presenter: the presenter exposes only
 * submitOrder, and the view supplies the order fields, progress and message UI, and startPay,
 * which receives the created order id.
 */
package com.zalnomex.yjx.order_confirm;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

public interface OrderConfirmContract {
    interface Presenter extends MvpPresenter<View2> {
        void submitOrder();
    }

    interface View2 extends MvpView, ActivityContextProvider, MessageView {
        String getShopId();
        String getCouponId();
        String getGoodsId();
        String getAddressId();
        void startPay(String orderId);
        boolean isGoodsAvailable();
        String getActivityId();
    }
}
