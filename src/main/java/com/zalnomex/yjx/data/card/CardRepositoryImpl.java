/*
 * Implements CardRepository by writing a debug log line and then delegating each operation to the
 * matching CardApi call. Bind and unbind responses pass through map, which sets the driver-license
 * profile flag on the shared AccountStore singleton to true or false and then passes the response
 * on unchanged. Retrofit Observables do nothing until subscribed, so neither the request nor the
 * AccountStore update happens until a caller subscribes.
 */
package com.zalnomex.yjx.data.card;

import com.google.gson.JsonObject;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.ErrorTransformer;
import rx.Observable;
import rx.functions.Func1;

public class CardRepositoryImpl implements CardRepository {

    private CardApi api;

    public CardRepositoryImpl(CardApi api) {
        this.api = api;
    }

    @Override
    public Observable<DriverLicense> queryDriverLicense(String archiveNumber, String driverLicense, String name) {
        Logger2.debug("=== queryDriverLicense ===");
        return api.checkUserInfo(archiveNumber, driverLicense, name);
    }

    @Override
    public Observable<DriverLicenseAuth> queryAuthStatus() {
        Logger2.debug("=== queryUserDriverLicenseAuthStatus ===");
        // Only this call passes through ErrorTransformer.create(null); the other calls return the raw API
        // Observable.
        return api.checkBindLicense().compose(ErrorTransformer.<DriverLicenseAuth>create(null));
    }

    @Override
    public Observable<JsonObject> bindSafeCard(String infoCard, String phone, String serialNum, String verify) {
        Logger2.debug("=== bindSafeCard ===");
        // The flag is set for any emitted response, whatever its JSON content says. An error from
        // the call bypasses map, so a failed request leaves the flag unchanged.
        return api.newAuth(infoCard, phone, serialNum, verify).map(new Func1<JsonObject, JsonObject>() {
            @Override
            public JsonObject call(JsonObject jsonObject) {
                onBindResult(jsonObject);
                return jsonObject;
            }
        });
    }

    @Override
    public Observable<JsonObject> unbindSafeCard(String infoCard, String licenseNumber) {
        Logger2.debug("=== unBindSafeCard ===");
        return api.unbindLicense(infoCard, licenseNumber).map(new Func1<JsonObject, JsonObject>() {
            @Override
            public JsonObject call(JsonObject jsonObject) {
                onUnbindResult(jsonObject);
                return jsonObject;
            }
        });
    }

    @Override
    public Observable<SafeCardBindInfo> querySafeCardBindInfo() {
        Logger2.debug("=== querySafeCardBindInfo ===");
        return api.queryBindInfo();
    }

    @SuppressWarnings("unused")
    private void onBindResult(JsonObject jsonObject){
        AccountStore.getInstance().updateDriverLicenseProfile(true);
    }

    @SuppressWarnings("unused")
    private void onUnbindResult(JsonObject jsonObject){
        AccountStore.getInstance().updateDriverLicenseProfile(false);
    }
}
