/*
 * Callback reporting, for each goods row built, whether it is a gift.
 */
package com.zalnomex.yjx.order_confirm.goods_detail;

public interface GiftListener {
    /**
     * 每个商品创建时回调，告知该商品是否为赠品
     */
    void onGiftChecked(boolean isGift);
}
