/*
 * Implements SafeCardSmsRepository by calling SafeCardSmsApi.sendAuth, logging getXh() as
 * serialNum, and mapping each response envelope to its objData payload.
 */
package com.zalnomex.yjx.data.card;

import com.zalnomex.payment.Logger2;
import rx.Observable;
import rx.functions.Func1;

public class SafeCardSmsRepositoryImpl implements SafeCardSmsRepository{


    private SafeCardSmsApi api;

    public SafeCardSmsRepositoryImpl(SafeCardSmsApi api) {
        this.api = api;
    }

    @Override
    public Observable<SafeCardSMS> getSafeCardSms(String infoCard, String phone) {
        return api.sendAuth(infoCard, phone).map(new Func1<SafeCardSMSResponse, SafeCardSMS>() {
            @Override
            public SafeCardSMS call(SafeCardSMSResponse response) {
                // objData must be non-null, because getXh() is called on it; if objData is null,
                // map throws and the Observable emits an error.
                Logger2.info("=== getSafeCardSMS -> serialNum:%s ===",response.getObjData().getXh());
                return response.getObjData();
            }
        });
    }
}
