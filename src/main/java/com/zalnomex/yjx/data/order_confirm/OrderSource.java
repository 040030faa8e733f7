/*
 * String constants that tag where an order came from. The last two values lack the source_ prefix
 * that the first three carry.
 */
package com.zalnomex.yjx.data.order_confirm;

/**
 * 表明订单来源, 用于区分不同来源订单
 */

public class OrderSource {

    public static final String SOURCE_OIL_PRODUCT = "source_oil_product";
    public static final String SOURCE_PANIC_BUY = "source_panic_buy";
    public static final String SOURCE_WEEKEND = "source_weekend";
    public static final String SOURCE_CCB_DISCOUNT = "ccb_discount";

    public static final String SOURCE_BEST_DISCOUNT = "best_discount";

}
