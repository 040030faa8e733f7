/*
 * Declares the card operations callers use: license lookup, binding and bind-status queries, and
 * binding or unbinding a safe card, each returning an Observable.
 */
package com.zalnomex.yjx.data.card;

import com.google.gson.JsonObject;
import rx.Observable;

public interface CardRepository {

    Observable<DriverLicense> queryDriverLicense(String archiveNumber, String driverLicense, String name);

    Observable<DriverLicenseAuth> queryAuthStatus();

    Observable<JsonObject> bindSafeCard(String infoCard, String phone, String serialNum, String verify);

    Observable<JsonObject> unbindSafeCard(String infoCard, String licenseNumber);

    Observable<SafeCardBindInfo> querySafeCardBindInfo();


}
