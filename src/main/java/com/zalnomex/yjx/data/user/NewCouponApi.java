/*
 * Contract for coupon sources that emit NewCoupon lists: either all coupons, or those usable for a
 * given NewCouponRequest.
 */
package com.zalnomex.yjx.data.user;

import rx.Observable;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCoupon;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponRequest;

import java.util.List;

/**
 * 新的优惠卷Api(适配2.2.3)
 */
public interface NewCouponApi {

    Observable<List<NewCoupon>> getNewCoupons();

    Observable<List<NewCoupon>> getUsableNewCoupons(NewCouponRequest request);
}
