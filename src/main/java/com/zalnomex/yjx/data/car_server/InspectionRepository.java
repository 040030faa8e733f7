package com.zalnomex.yjx.data.car_server;

import com.zalnomex.payment.cga;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

import java.util.List;

/**
 * Inspection order operations. submitOrder resolves to the new order's serial number.
 */
public interface InspectionRepository {
    cga<Void> updateDutyTime(String serialNo, long dutyTime);
    cga<List<InspectionPartner>> getPartners();
    cga<List<CarIllegal>> getIllegals(String plateNumber);
    cga<String> submitOrder(InspectionModel model);
    cga<InspectionOrder> getOrder(String serialNo);
    cga<Void> confirmOrder(String serialNo);
    cga<Void> cancelOrder(String serialNo);
    cga<Void> shutdownOrder(String serialNo);
    cga<List<InspectionOrder.Order>> getOrders();
}
