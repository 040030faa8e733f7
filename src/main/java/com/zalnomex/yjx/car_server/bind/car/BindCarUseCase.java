/*
 * Binds a car in two chained repository calls. It first looks up the vehicle's details by plate
 * and engine number. If that lookup emits, it adds the vehicle with the chosen model id. Each add
 * response is turned into a UserCar built from the request fields rather than the response. If the
 * lookup fails, the add is never attempted and the error reaches the subscriber.
 */
package com.zalnomex.yjx.car_server.bind.car;

import com.google.gson.JsonObject;
import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.car_server.CarDetails;
import com.zalnomex.yjx.data.car_server.CarRepository;
import com.zalnomex.yjx.data.user.UserCar;

public class BindCarUseCase extends BasePresenter<BindCarInput> {

    private CarRepository bindCarRepository;

    public BindCarUseCase(CarRepository bindCarRepository) {
        this.bindCarRepository = bindCarRepository;
    }

    @Override
    protected Observable createObservable(final BindCarInput input) {
        return bindCarRepository
                .getVehicleDetails(input.getPlateNumber(), input.getEngineNumber())
                .flatMap(new Func1<CarDetails, Observable<?>>() {
                    @Override
                    public Observable<?> call(CarDetails carDetails) {
                        // The lookup result is used only to trigger the add; none of its fields
                        // are read.
                        return addVehicleAfterQuery(carDetails);
                    }

                    public Observable<?> addVehicleAfterQuery(CarDetails car) {
                        // Runs once for each details item the lookup emits, using the same input
                        // each time.
                        return bindCarRepository.addVehicle(input.getPlateNumber(), input.getEngineNumber(), input.getCarModelId())
                                .map(new Func1<JsonObject, UserCar>() {
                                    @Override
                                    public UserCar call(JsonObject jsonObject) {
                                        return toUserCar(jsonObject);
                                    }

                                    // The JSON response is ignored; the brand is set from the
                                    // model name and the image id from the model image.
                                    public UserCar toUserCar(JsonObject data) {
                                        UserCar userCar = new UserCar();
                                        userCar.setEngineNumber(input.getEngineNumber());
                                        userCar.setPlateNumber(input.getPlateNumber());
                                        userCar.setBrand(input.getCarModelName());
                                        userCar.setImageId(input.getCarModelImage());
                                        return userCar;
                                    }
                                });
                    }
                });
    }

}
