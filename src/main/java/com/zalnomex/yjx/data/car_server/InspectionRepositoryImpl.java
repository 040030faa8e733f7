/*
 * Implements InspectionRepository over three Retrofit APIs. Order JSON bodies are built here with
 * Gson JsonObject and wrapped in an OkHttp RequestBody. Listing calls run through ErrorTransformer
 * with an empty-state factory: the violation list uses IllegalEmptyFactory and the order list uses
 * OrderEmptyStateFactory. Other calls return the API observable unchanged.
 */
package com.zalnomex.yjx.data.car_server;

import com.google.gson.JsonObject;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.payment.ErrorTransformer;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

import java.util.List;

public class InspectionRepositoryImpl implements InspectionRepository {
    /**
     * The fixed status code sent by getOrders. Other statuses cannot be requested through this
     * class.
     */
    private static final String ORDER_STATUS_CODE = "10";
    private InspectionOrderApi orderApi;
    private InspectionPartnerApi partnerApi;
    private VehicleApi vehicleApi;

    public InspectionRepositoryImpl(InspectionOrderApi orderApi, InspectionPartnerApi partnerApi, VehicleApi vehicleApi) {
        this.orderApi = orderApi;
        this.partnerApi = partnerApi;
        this.vehicleApi = vehicleApi;
    }

    @Override
    public Observable<InspectionOrder> getOrder(String serialNo) {
        return orderApi.getOrder(serialNo);
    }

    @Override
    public Observable<Void> confirmOrder(String serialNo) {
        return orderApi.confirmOrder(serialNo);
    }

    /**
     * Sends a partial update whose body holds only dutyTime, e.g. {"dutyTime":1700000000000}.
     */
    @Override
    public Observable<Void> updateDutyTime(String serialNo, long dutyTime) {
        final JsonObject object = new JsonObject();
        object.addProperty("dutyTime", dutyTime);

        return orderApi.updateOrder(serialNo, RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString()));
    }

    @Override
    public Observable<Void> cancelOrder(final String serialNo) {
        return orderApi.cancelOrder(serialNo);
    }

    @Override
    public Observable<Void> shutdownOrder(final String serialNo) {
        return orderApi.shutdownOrder(serialNo);
    }

    @Override
    public Observable<String> submitOrder(InspectionModel model) {
        final JsonObject object = new JsonObject();
        object.addProperty("dutyTime", model.getDutyTime());
        object.addProperty("partnerId", model.getPartnerId());
        object.addProperty("personName", model.getPersonName());
        object.addProperty("phoneNo", model.getPhoneNo());
        // The coupon is left out of the body when it is empty. The other five fields are always
        // added.
        if (!StringUtils.isEmpty(model.getCouponId())) {
            object.addProperty("couponId", model.getCouponId());
        }
        object.addProperty("plateNumber", model.getPlateNumber());

        return orderApi.createOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()))
                .map(new Func1<JsonObject, String>() {
                    @Override
                    public String call(JsonObject jsonObject) {
                        return extractObjData(jsonObject);
                    }

                    // The result is the response's objData member read as a string. The rest of
                    // the response is dropped.
                    public String extractObjData(JsonObject object) {
                        return object.get("objData").getAsString();
                    }
                });
    }

    @Override
    public Observable<List<InspectionPartner>> getPartners() {
        return partnerApi.getPartners();
    }

    @Override
    public Observable<List<CarIllegal>> getIllegals(String plateNumber) {
        // Searches by plate and a fixed plate type code rather than by engine number. Unlike
        // CarRepositoryImpl.getIllegals, records are not filtered by status.
        final String plateNumberType = "02";
        return vehicleApi.searchIllegalsByPlateType(plateNumber, plateNumberType)
                .compose(ErrorTransformer.<List<CarIllegal>>create(new IllegalEmptyFactory()));
    }

    @Override
    public Observable<List<InspectionOrder.Order>> getOrders() {
        // Always requests orders in the single status ORDER_STATUS_CODE, then applies the
        // order-specific empty-state transformer.
        return orderApi.getOrdersByStatus(ORDER_STATUS_CODE)
                .compose(ErrorTransformer.<List<InspectionOrder.Order>>create(new OrderEmptyStateFactory()));
    }
}
