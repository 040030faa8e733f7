package com.zalnomex.yjx.data.user;

import com.zalnomex.payment.Observable;
import com.zalnomex.payment.ResultMapper;
import com.zalnomex.payment.Transformers;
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
                .map(new ResultMapper<ServerReturnNewCoupon_, List<NewCoupon>>() {
                    @Override
                    public List<NewCoupon> call(ServerReturnNewCoupon_ response) {
                        // The list is sized from the response content; a null content list would
                        // throw here.
                        List<NewCoupon> coupons = new ArrayList<>(response.getContent().size());
                        for (Coupon coupon : response.getContent()) {
                            // Each server Coupon is converted one by one, so the output keeps the
                            // server order.
                            NewCoupon newCoupon = NewCoupon.from(coupon);
                            coupons.add(newCoupon);
                        }
                        return coupons;
                    }
                })
                .compose(Transformers.<List<NewCoupon>>createTransformer(new CouponEmptyStateFactory()));
    }

    @Override
    public Observable<List<NewCoupon>> getUsableNewCoupons(NewCouponRequest request) {
        // The request keyword is passed as the shopId query value.
        return api.getUsableCoupons(request.getKeyword())
                .map(new ResultMapper<List<Coupon>, List<NewCoupon>>() {
                    @Override
                    public List<NewCoupon> call(List<Coupon> response) {
                        // This endpoint returns a bare list, so no wrapper is unwrapped before
                        // converting.
                        List<NewCoupon> coupons = new ArrayList<>(response.size());
                        for (Coupon coupon : response) {
                            NewCoupon newCoupon = NewCoupon.from(coupon);
                            coupons.add(newCoupon);
                        }
                        return coupons;
                    }
                }).compose(Transformers.<List<NewCoupon>>createTransformer(new CouponEmptyStateFactory()));

    }
}
