/*
 * Requests SMS verification codes through SmsApi, adding an appSecret field computed from the
 * phone number by ComUtils.encrypt.
 */
package com.zalnomex.yjx.data.sms;

import rx.Observable;
import rx.functions.Func1;
import com.zalnomex.yjx.util.ComUtils;

/**
 * 短信验证码 Impl
 */

public class SmsRepositoryImpl implements SmsRepository {

    private SmsApi api;

    public SmsRepositoryImpl(SmsApi api) {
        this.api = api;
    }

    @Override
    public Observable<ObtainVerifyCode> sendVerifyCode(final String phoneNumber, final String types, final String autograph) {
        // Wrapping the number in just and flatMap defers both the encrypt call and the request
        // until subscription and repeats them for every subscriber. The emitted value is the same
        // phoneNumber passed in.
        return Observable.just(phoneNumber)
                .flatMap(new Func1<String, Observable<ObtainVerifyCode>>() {
                    @Override
                    public Observable<ObtainVerifyCode> call(String s) {
                        return requestVerifyCode(s);
                    }

                    public Observable<ObtainVerifyCode> requestVerifyCode(String s) {
                        return api.sendVerifyCode(s, types, autograph, ComUtils.encrypt(s));
                    }
                });
    }
}
