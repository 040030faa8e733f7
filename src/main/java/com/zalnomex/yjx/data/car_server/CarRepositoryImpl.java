/*
 * Implements CarRepository over VehicleApi, reshaping some responses and updating local stores as
 * side effects. Violation lists go through getIllegals, which drops records of one status and then
 * applies an ErrorTransformer built with IllegalEmptyFactory. getIllegalSituations builds on that,
 * recovering from the IllegalEmptyFactory error before it adds up totals. Adding and deleting a
 * vehicle change the count kept by AccountStore only after the server call emits, and deleting
 * also rewrites the list held by UserCarStore. Detail, notice and vehicle lookups return the API
 * observables unchanged.
 */
package com.zalnomex.yjx.data.car_server;

import com.google.gson.JsonObject;
import com.zalnomex.payment.ErrorTransformer;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.UserCarStore;
import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;

import java.util.ArrayList;
import java.util.List;

public class CarRepositoryImpl implements CarRepository {
    private VehicleApi vehicleApi;

    public CarRepositoryImpl(VehicleApi vehicleApi) {
        this.vehicleApi = vehicleApi;
    }

    @Override
    public Observable<CarIllegalSituations> getIllegalSituations(final String plateNumber, final String engineNumber) {
        Logger2.debug("=== 根据号牌查询违法列表并 统计成CarIllegalSituations ===");
        return getIllegals(plateNumber, engineNumber, 1, 99)
                // an empty result is reported as IllegalEmptyFactory; turn it back into an empty list
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<CarIllegal>>>() {
                    @Override
                    public Observable<? extends List<CarIllegal>> call(Throwable throwable) {
                        // Only this error type is swallowed; network and other failures still
                        // reach the subscriber as errors.
                        if (throwable instanceof IllegalEmptyFactory) {
                            Logger2.debug("=== 违法列表为空, 异常转换 ===");
                            return Observable.just(new ArrayList<CarIllegal>());
                        } else {
                            return Observable.error(throwable);
                        }
                    }
                })
                .map(new Func1<List<CarIllegal>, CarIllegalSituations>() {
                    @Override
                    public CarIllegalSituations call(List<CarIllegal> carIllegals) {
                        return toSituations(carIllegals);
                    }

                    // Every item counts as one violation whatever its content. For example, two
                    // records with penalties 200 and 100 and points 3 and 6 give illegal "2",
                    // penalty "300" and deduct "9". A null or empty list gives "0" for all three.
                    public CarIllegalSituations toSituations(List<CarIllegal> data) {
                        CarIllegalSituations situations = new CarIllegalSituations();

                        int illegals = 0;
                        int penalty = 0;
                        int deduct = 0;

                        if (data != null && data.size() > 0) {
                            for (CarIllegal item : data) {
                                illegals++;
                                // Each amount is cast to int before it is added, so any fractional
                                // part is dropped per item. If amounts were fractional, 200.5 and
                                // 100.5 would add up to 300, not 301.
                                penalty += (int) item.getPenaltyAmount();
                                deduct += item.getDockPoints();
                            }
                        }

                        // The totals are stored as strings, so they are ready for display without
                        // further formatting.
                        situations.illegal = String.valueOf(illegals);
                        situations.penalty = String.valueOf(penalty);
                        situations.deduct = String.valueOf(deduct);

                        return situations;
                    }
                });
    }

    @Override
    public Observable<List<CarIllegal>> getIllegals(String plateNumber, String engineNumber, int page, int size) {
        Logger2.debug("=== 根据号牌查询违法列表 ===");
        return vehicleApi.searchIllegalsByPlate(plateNumber, engineNumber)
                .map(new Func1<List<CarIllegal>, List<CarIllegal>>() {
                    @Override
                    public List<CarIllegal> call(List<CarIllegal> carIllegals) {
                        return removeCancelled(carIllegals);
                    }

                    // Removes matching records from the list it was given, in place, and returns
                    // that same list. A null list is returned as null.
                    public List<CarIllegal> removeCancelled(List<CarIllegal> data) {
                        if (data != null && data.size() > 0) {
                            final int status = 2;

                            // Walking from the end keeps the indices of unvisited items stable
                            // after a removal. With statuses [2, 2, 1], a forward loop would skip
                            // the second 2.
                            for (int i = data.size() - 1; i > -1; i -- ) {
                                final CarIllegal item = data.get(i);
                                if (item.getStatus() == status) {
                                    data.remove(i);
                                }
                            }
                        }

                        return data;
                    }
                })
                .compose(ErrorTransformer.<List<CarIllegal>>create(new IllegalEmptyFactory()));
    }

    @Override
    public Observable<CarIllegal> getIllegalDetail(final String id) {
        Logger2.debug("=== 根据违法ID查询违法详情 ===");
        return vehicleApi.getIllegalById(id);
    }

    @Override
    public Observable<CarDetails> getVehicleDetails(String plateNumber, String engineNumber) {
        Logger2.debug("=== 根据号牌查询车辆详情 ===");
        return vehicleApi.searchVehicleDetails(plateNumber, engineNumber);
    }

    @Override
    public Observable<List<Notice>> getNotices() {
        Logger2.debug("=== 获取公告信息 ===");
        // City, phone type and version are fixed strings here and are not taken from the device or
        // the user.
        return vehicleApi.getHeadlineNotices("西安", "2", "3.2.5");
    }

    @Override
    public Observable<JsonObject> addVehicle(String plateNumber, String engineNumber, String modelId) {
        Logger2.debug("=== 添加车辆 ===");
        return vehicleApi.bindVehicle(plateNumber, engineNumber, modelId)
                .map(new Func1<JsonObject, JsonObject>() {
                    @Override
                    public JsonObject call(JsonObject jsonObject) {
                        return syncVehicleAdded(jsonObject);
                    }

                    // The count is raised only when the bind call emits; a failed bind leaves it
                    // unchanged.
                    public JsonObject syncVehicleAdded(JsonObject data) {
                        AccountStore.getInstance().updateVehicleProfileCount(true);
                        return data;
                    }
                });
    }

    @Override
    public Observable<JsonObject> deleteVehicle(final String plateNumber, final String engineNumber) {
        Logger2.debug("=== 删除车辆 ===");
        final int deleted = 3;
        // Phone, verify and serial number are sent as null, so only plate, engine number and the
        // status are meaningful for this update.
        return vehicleApi.updateVehicleStatus(plateNumber, engineNumber, deleted, null, null, null)
                .flatMap(new Func1<JsonObject, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(final JsonObject object) {
                        return fetchAndRemoveUserCar(object);
                    }

                    // Runs only after the status update succeeds. If loading the local cars fails,
                    // the error ends the chain and the count below is not lowered.
                    public Observable<JsonObject> fetchAndRemoveUserCar(final JsonObject object) {
                        return UserCarStore.getInstance().loadUserCars()
                                .map(new Func1<List<UserCar>, JsonObject>() {
                                    @Override
                                    public JsonObject call(List<UserCar> userCars) {
                                        return removeUserCar(userCars);
                                    }

                                    public JsonObject removeUserCar(List<UserCar> userCars) {
                                        if (userCars != null) {
                                            // Works on a copy and saves the copy, so the list
                                            // passed in is not modified.
                                            final List<UserCar> newUserCars = new ArrayList<UserCar>(userCars);

                                            // Matches on plate number only and stops at the first
                                            // hit from the end, so at most one entry is removed.
                                            // The copy is saved even when nothing matched.
                                            for (int i = newUserCars.size() - 1; i >= 0; i --) {
                                                final UserCar car = newUserCars.get(i);
                                                if (plateNumber.equals(car.getPlateNumber())) {
                                                    newUserCars.remove(i);
                                                    break;
                                                }
                                            }

                                            UserCarStore.getInstance().save(newUserCars);
                                        }

                                        // Passes the server response from the status update on
                                        // unchanged, rather than anything from the local store.
                                        return object;
                                    }
                                });
                    }
                })
                .map(new Func1<JsonObject, JsonObject>() {
                    @Override
                    public JsonObject call(JsonObject jsonObject) {
                        return syncVehicleProfile(jsonObject);
                    }

                    // Lowers the profile count only after the local list has been rewritten,
                    // because this step comes after the flatMap.
                    public JsonObject syncVehicleProfile(JsonObject data) {
                        AccountStore.getInstance().updateVehicleProfileCount(false);
                        return data;
                    }
                });
    }
}
