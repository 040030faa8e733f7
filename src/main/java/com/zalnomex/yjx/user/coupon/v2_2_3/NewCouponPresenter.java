/*
 * Loads coupons through the base LCE presenter, which gets the BasePresenter that runs the
 * request. Every load, whatever its LoadType, uses the request returned by the attached view, so a
 * view must be attached when a load starts.
 */
package com.zalnomex.yjx.user.coupon.v2_2_3;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;

public class NewCouponPresenter extends BaseLcePresenter<CouponContract.View2>
        implements CouponContract.Presenter {
    public NewCouponPresenter(BasePresenter basePresenter) {
        super(basePresenter);
    }

    @Override protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType type) {
        return getView().getRequest();
    }
}
