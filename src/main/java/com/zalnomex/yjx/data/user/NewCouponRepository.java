/*
 * Implements NewCouponApi on top of the Retrofit CouponApi. Each call fetches raw Coupon records
 * and converts every one with NewCoupon.from, keeping their order. It then routes the stream
 * through ErrorTransformer with a CouponEmptyStateFactory. The conversion runs inside map, once
 * per emitted response, and nothing is cached between calls.
 */
package com.zalnomex.yjx.data.user;

import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.payment.ErrorTransformer;
import com.zalnomex.yjx.user.coupon.v2_2_3.CouponEmptyStateFactory;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCoupon;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷Repository
 */
public class NewCouponRepository implements NewCouponApi {

    CouponApi api;


    public NewCouponRepository(CouponApi api) {
        this.api = api;
    }

    @Override
    public Observable<List<NewCoupon>> getNewCoupons() {
        return api.getCoupons()
                .map(new Func1<ServerReturnNewCoupon_, List<NewCoupon>>() {
                    @Override
                    public List<NewCoupon> call(ServerReturnNewCoupon_ response) {
                        // The full coupon list arrives wrapped, and getContent() is read twice:
                        // once to size the output and once to iterate. For example, 3 coupons in
                        // give 3 NewCoupons out, and an empty list gives an empty result.
                        List<NewCoupon> coupons = new ArrayList<>(response.getContent().size());
                        for (Coupon coupon : response.getContent()) {
                            NewCoupon newCoupon = NewCoupon.from(coupon);
                            coupons.add(newCoupon);
                        }
                        return coupons;
                    }
                })
                .compose(ErrorTransformer.<List<NewCoupon>>create(new CouponEmptyStateFactory()));
    }

    @Override
    public Observable<List<NewCoupon>> getUsableNewCoupons(NewCouponRequest request) {
        // Only the request's keyword is sent, and it goes out as the shopId query parameter; no
        // other request field is read here.
        return api.getUsableCoupons(request.getKeyword())
                .map(new Func1<List<Coupon>, List<NewCoupon>>() {
                    @Override
                    public List<NewCoupon> call(List<Coupon> response) {
                        List<NewCoupon> coupons = new ArrayList<>(response.size());
                        for (Coupon coupon : response) {
                            NewCoupon newCoupon = NewCoupon.from(coupon);
                            coupons.add(newCoupon);
                        }
                        return coupons;
                    }
                }).compose(ErrorTransformer.<List<NewCoupon>>create(new CouponEmptyStateFactory()));

    }
}
