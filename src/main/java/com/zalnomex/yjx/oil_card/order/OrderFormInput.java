package com.zalnomex.yjx.oil_card.order;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.R;
import com.zalnomex.payment.StringUtils;

/**
 * The order form of the order-confirm screen: the product (shop id), the flash-sale goods id, the
 * receiver address, the coupon and, as message, the activity id. An address is required only when
 * the order includes goods to be sent.
 */
public class OrderFormInput implements BasePresenter.InputValidator {
    private boolean goodsAvailable;
    private String shopId;
    private String goodsId;
    private String addressId;
    private String couponId;
    private String message;
    private int errorRes;

    public OrderFormInput(boolean goodsAvailable, String shopId, String goodsId, String addressId, String couponId) {
        this.goodsAvailable = goodsAvailable;
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.addressId = addressId;
        this.couponId = couponId;
    }

    @Override
    public boolean checkInput() {
        if (StringUtils.isEmpty(shopId)) {
            errorRes = R.string.error_goods_id_null;
            return false;
        }
        if (goodsAvailable && StringUtils.isEmpty(addressId)) {
            errorRes = R.string.tip_receiver_null;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorRes;
    }

    public String getShopId() {
        return shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
