/*
 * Retrofit endpoints for inspection orders. An order is created from a JSON body, then read,
 * updated or moved through its states by serial number. Orders can also be listed by a status code
 * placed in the path.
 */
package com.zalnomex.yjx.data.car_server;

import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import rx.Observable;
import com.zalnomex.yjx.data.user.order.InspectionOrder;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface InspectionOrderApi {
    String CONTENT_TYPE_JSON = "Content-Type: application/json;charset=utf-8";

    @Headers(CONTENT_TYPE_JSON)
    @POST("api/v1/orders/inspectionorder")
    Observable<JsonObject> createOrder(@Body RequestBody json);

    @GET("api/v1/orders/inspectionorder/{serialNo}")
    Observable<InspectionOrder> getOrder(@Path("serialNo") String serialNo);

    @Headers(CONTENT_TYPE_JSON)
    @PUT("api/v1/orders/inspectionorder/{serialNo}")
    Observable<Void> updateOrder(@Path("serialNo") String serialNo, @Body RequestBody json);

    /**
     * Confirm, cancel and shut down send no body; the serial number in the path is the whole
     * request.
     */
    @PUT("api/v1/orders/inspectionorder/consumer/{serialNo}")
    Observable<Void> confirmOrder(@Path("serialNo") String serialNo);

    @PUT("api/v1/orders/inspectionorder/cancel/{serialNo}")
    Observable<Void> cancelOrder(@Path("serialNo") String serialNo);

    @PUT("api/v1/orders/inspectionorder/shutdown/{serialNo}")
    Observable<Void> shutdownOrder(@Path("serialNo") String serialNo);

    /**
     * The status is sent as a path segment, between the list path and a trailing status segment.
     */
    @GET("api/v1/orders/inspectionorder/inspectionorders/{status}/status")
    Observable<List<InspectionOrder.Order>> getOrdersByStatus(@Path("status") String status);
}
