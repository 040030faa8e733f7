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
     * The branch is picked by comparing pageSize, not type, with TYPE_ALL (0), so pageSize 0
     * returns all coupons whatever the type.
     */
    @Override
    protected Observable createObservable(NewCouponRequest data) {
        return data.getPageSize() == NewCouponRequest.TYPE_ALL ? userRepository.getNewCoupons() :
                userRepository.getUsableNewCoupons(data);
    }
}
