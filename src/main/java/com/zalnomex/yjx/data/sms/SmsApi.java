/*
 * Declares the SMS verification-code endpoint as a Retrofit interface.
 */
package com.zalnomex.yjx.data.sms;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 短信接口
 */

public interface SmsApi {

    /**
     * Sends the four values as form-encoded POST fields; each subscription to the returned
     * Observable issues one request.
     */
    @FormUrlEncoded
    @POST("api/v3/smsSend")
    Observable<ObtainVerifyCode> sendVerifyCode(
            @Field("phoneNumber") String phoneNumber,
            @Field("types") String types,
            @Field("autograph") String autograph,
            @Field("appSecret") String appSecret);

}
