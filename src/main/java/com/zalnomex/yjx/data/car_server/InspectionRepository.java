/*
 * Contract for the inspection flow: listing partners and violations, submitting an order, then
 * reading, rescheduling, confirming, cancelling or shutting down an order by serial number.
 */
package com.zalnomex.yjx.data.car_server;

import rx.Observable;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

import java.util.List;

public interface InspectionRepository {
    Observable<Void> updateDutyTime(String serialNo, long dutyTime);
    Observable<List<InspectionPartner>> getPartners();
    Observable<List<CarIllegal>> getIllegals(String plateNumber);
    Observable<String> submitOrder(InspectionModel model);
    Observable<InspectionOrder> getOrder(String serialNo);
    Observable<Void> confirmOrder(String serialNo);
    Observable<Void> cancelOrder(String serialNo);
    Observable<Void> shutdownOrder(String serialNo);
    Observable<List<InspectionOrder.Order>> getOrders();
}
