/*
 * Contract for vehicle data keyed mostly by plate and engine number: violation lists, single
 * violations and their totals, vehicle details, headline notices, and binding or removing a
 * vehicle. Every result is delivered as an RxJava Observable.
 */
package com.zalnomex.yjx.data.car_server;

import com.google.gson.JsonObject;
import rx.Observable;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;

import java.util.List;

public interface CarRepository {
    Observable<CarIllegalSituations> getIllegalSituations(String plateNumber, String engineNumber);
    Observable<List<CarIllegal>> getIllegals(String plateNumber, String engineNumber, int page, int size);
    Observable<CarIllegal> getIllegalDetail(String serialNumber);
    Observable<CarDetails> getVehicleDetails(String plateNumber, String engineNumber);
    Observable<List<Notice>> getNotices();
    Observable<JsonObject> addVehicle(String plateNumber, String engineNumber, String modelId);
    Observable<JsonObject> deleteVehicle(String plateNumber, String engineNumber);
}
