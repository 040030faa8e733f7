package com.zalnomex.yjx.data.user;

import io.realm.internal.Keep;

import java.util.List;

/**
 * The user's coupons as the server wraps them; content holds the list.
 */
@Keep
public class ServerReturnNewCoupon_ {
    private List<Coupon> content;

    public List<Coupon> getContent() {
        return content;
    }

    public void setContent(List<Coupon> content) {
        this.content = content;
    }
}
