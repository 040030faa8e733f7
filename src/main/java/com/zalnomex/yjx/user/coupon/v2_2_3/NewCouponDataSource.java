package com.zalnomex.yjx.user.coupon.v2_2_3;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.NewCouponApi;

public class NewCouponDataSource extends BasePresenter<NewCouponRequest> {
    NewCouponApi userRepository;

    public NewCouponDataSource(NewCouponApi userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * The branch is picked by comparing the type with TYPE_ALL (0), so type all
     * returns all coupons whatever the pageSize.
     */
    @Override
    protected Observable createObservable(NewCouponRequest data) {
        return data.getType() == NewCouponRequest.TYPE_ALL ? userRepository.getNewCoupons() :
                userRepository.getUsableNewCoupons(data);
    }
}
