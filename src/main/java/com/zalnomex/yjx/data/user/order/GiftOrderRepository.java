/*
 * Repository contract for looking up gift orders by phone number.
 */
package com.zalnomex.yjx.data.user.order;

import rx.Observable;
import com.zalnomex.yjx.user.order.giftorder.GiftOrder;

import java.util.List;

public interface GiftOrderRepository {
    Observable<List<GiftOrder>> queryGiftOrders(String phoneNumber);
}
