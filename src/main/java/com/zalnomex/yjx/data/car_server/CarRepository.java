package com.zalnomex.yjx.data.car_server;

import com.google.gson.JsonObject;
import com.zalnomex.payment.cga;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;

import java.util.List;

/**
 * The vehicle operations used by the car card. Each method returns a stream that the caller
 * subscribes to.
 */
public interface CarRepository {
    cga<CarIllegalSituations> getIllegalSituations(String plateNumber, String engineNumber);
    cga<List<CarIllegal>> getIllegals(String plateNumber, String engineNumber, int page, int size);
    cga<CarIllegal> getIllegalDetail(String serialNumber);
    cga<CarDetails> getVehicleDetails(String plateNumber, String engineNumber);
    cga<List<Notice>> getNotices();
    cga<JsonObject> addVehicle(String plateNumber, String engineNumber, String modelId);
    cga<JsonObject> deleteVehicle(String plateNumber, String engineNumber);
}
