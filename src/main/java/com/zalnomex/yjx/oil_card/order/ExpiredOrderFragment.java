/*
 * Reuses the used-order list screen unchanged, created through newInstance2.
 */
package com.zalnomex.yjx.oil_card.order;

public class ExpiredOrderFragment extends UsedOrderFragment {
    public static ExpiredOrderFragment newInstance2() {
        return new ExpiredOrderFragment();
    }
}
