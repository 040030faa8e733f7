/*
 * Maps an order's integer type to the state object that decides its list title, description and
 * buttons.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

class OilOrderStates {

    public static final int TYPE_PENDING = 0;
    public static final int TYPE_PAID = 1;
    public static final int TYPE_CANCELLED = 2;

    public static OilOrderState create(int type, OilOrderV230 order) {
        OilOrderState state;
        switch (type) {
            case TYPE_PENDING:
                state = new PendingPaymentState(order);
                break;
            case TYPE_PAID:
                state = new PaidState(order);
                break;
            case TYPE_CANCELLED:
                state = new CancelledState(order);
                break;
            default:
                // Only 0, 1 and 2 are mapped. Any other type, for example 3, throws instead of
                // returning null.
                throw new IllegalArgumentException("未知订单类型");
        }
        return state;
    }
}
