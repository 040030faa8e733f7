/*
 * Retrofit endpoints for vehicle data. Violations are searched by plate with engine number, by
 * plate with plate type, or by certificate, or fetched by id. There are also vehicle details and
 * headline notices. Binding a vehicle and changing its status are form-encoded POSTs, while the
 * rest are GETs with query or path parameters.
 */
package com.zalnomex.yjx.data.car_server;

import com.google.gson.JsonObject;
import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VehicleApi {

    /**
     * Plate and engine number travel as query parameters, so the two searches differ only in the
     * second parameter they send.
     */
    @GET("api/v1/illegals/plateNumberSearch")
    Observable<List<CarIllegal>> searchIllegalsByPlate(@Query("plateNumber") String plateNumber, @Query("engineNumber") String engineNumber);

    @GET("api/v1/illegals/plateNumberTypeSearch")
    Observable<List<CarIllegal>> searchIllegalsByPlateType(@Query("plateNumber") String plateNumber, @Query("plateNumberType") String plateNumberType);

    /**
     * Returns the same CarIllegal list type as the plate searches, but is keyed by certificate
     * number and type.
     */
    @GET("api/v1/certificates/certificateSearch")
    Observable<List<CarIllegal>> searchIllegalsByCertificate(@Query("certificateNumber") String certificateNumber, @Query("certificateType") String certificateType);

    @GET("api/v1/illegals/{id}")
    Observable<CarIllegal> getIllegalById(@Path("id") String id);

    @GET("api/v1/platenumbers/plateNumberSearch")
    Observable<CarDetails> searchVehicleDetails(@Query("plateNumber") String plateNumber, @Query("engineNumber") String engineNumber);

    @GET("api/v1/community/news/headline")
    Observable<List<Notice>> getHeadlineNotices(@Query("city") String city, @Query("phoneType") String phoneType, @Query("version") String version);

    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("api/user/vehicle/bindMotorVehicle")
    @FormUrlEncoded
    Observable<JsonObject> bindVehicle(@Field("plateNumber") String plateNumber, @Field("engineNumber") String engineNumber, @Field("modelId") String modelId);

    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST("api/user/vehicle/updateStatus")
    @FormUrlEncoded
    Observable<JsonObject> updateVehicleStatus(@Field("plateNumber") String plateNumber, @Field("engineNumber") String engineNumber,
                                        @Field("status") int status, @Field("phone") String phone,
                                        @Field("verify") String verify, @Field("serialNum") String serialNumber);
}
