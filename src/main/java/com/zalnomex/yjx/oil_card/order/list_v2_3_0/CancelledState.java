/*
 * Supplies how a cancelled order appears in the list: a fixed title, no description line (so the
 * price line is hidden), and two action slots.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

public class CancelledState extends OilOrderState {

    public CancelledState(OilOrderV230 order) {
        super(order);
    }

    @Override
    String getTitle() {
        return "已取消";
    }

    @Override
    String getDescription() {
        return null;
    }

    @Override
    OrderButton[] getActions(OilOrderV230 order, OilOrderPresenter presenter) {
        // The first slot is hidden and the second offers buy-again, which is routed by the order's
        // promotion flag.
        return new OrderButton[]{OrderButton.hidden(), OrderButton.buyAgain(order, presenter)};
    }
}
