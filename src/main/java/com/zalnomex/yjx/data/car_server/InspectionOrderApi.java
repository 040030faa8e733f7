package com.zalnomex.yjx.data.car_server;

import com.google.gson.JsonObject;
import com.zalnomex.payment.cbx;
import com.zalnomex.payment.cga;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Inspection order endpoints. Every per-order action is keyed by serialNo in the path.
 */
public interface InspectionOrderApi {
    String CONTENT_TYPE_JSON = "Content-Type: application/json;charset=utf-8";

    @Headers(CONTENT_TYPE_JSON)
    @POST("api/v1/orders/inspectionorder")
    cga<JsonObject> createOrder(@Body cbx json);

    @GET("api/v1/orders/inspectionorder/{serialNo}")
    cga<InspectionOrder> getOrder(@Path("serialNo") String serialNo);

    /**
     * Partial update. The body holds only the fields to change.
     */
    @Headers(CONTENT_TYPE_JSON)
    @PUT("api/v1/orders/inspectionorder/{serialNo}")
    cga<Void> updateOrder(@Path("serialNo") String serialNo, @Body cbx json);

    @PUT("api/v1/orders/inspectionorder/consumer/{serialNo}")
    cga<Void> confirmOrder(@Path("serialNo") String serialNo);

    @PUT("api/v1/orders/inspectionorder/cancel/{serialNo}")
    cga<Void> cancelOrder(@Path("serialNo") String serialNo);

    @PUT("api/v1/orders/inspectionorder/shutdown/{serialNo}")
    cga<Void> shutdownOrder(@Path("serialNo") String serialNo);

    @GET("api/v1/orders/inspectionorder/inspectionorders/{status}/status")
    cga<List<InspectionOrder.Order>> getOrdersByStatus(@Path("status") String status);
}
