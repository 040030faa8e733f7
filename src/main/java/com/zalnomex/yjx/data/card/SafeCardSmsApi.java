/*
 * Retrofit service with one GET call that sends infoCard and phone as query parameters and returns
 * the response envelope.
 */
package com.zalnomex.yjx.data.card;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SafeCardSmsApi {


    @GET("api/user/auth/sendAuth")
    Observable<SafeCardSMSResponse> sendAuth(@Query("infoCard") String infoCard, @Query("phone")String phone);
}
