/*
 * Declares the two roles of the coupon screen. The view builds the request that the presenter
 * loads, then receives a List of NewCoupon as its content.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.payment.BasePresenter;

import java.util.List;

public interface CouponContract {
    interface Presenter extends LcePresenter<View2> {

    }

    interface View2 extends ActivityContextProvider, MessageView,
            LceView<List<NewCoupon>> {
        void reload();

        /**
         * NewCouponPresenter calls this to build every load request.
         */
        BasePresenter.InputValidator getRequest();
    }
}
