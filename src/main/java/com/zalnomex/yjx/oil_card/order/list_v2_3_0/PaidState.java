/*
 * Supplies how a paid order appears in the list: a fixed title, no description line, and two
 * action slots.
 */
package com.zalnomex.yjx.oil_card.order.list_v2_3_0;

public class PaidState extends OilOrderState {

    public PaidState(OilOrderV230 order) {
        super(order);
    }

    @Override
    String getTitle() {
        return "已支付";
    }

    @Override
    OrderButton[] getActions(OilOrderV230 order, OilOrderPresenter presenter) {
        // Only the second slot shows, offering buy-again, and its target depends on the promotion
        // flag.
        return new OrderButton[]{OrderButton.hidden(), OrderButton.buyAgain(order, presenter)};
    }

    @Override
    String getDescription() {
        return null;
    }
}
