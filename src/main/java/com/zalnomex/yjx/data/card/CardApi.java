/*
 * Declares a Retrofit service in which each method maps to one HTTP endpoint and returns an RxJava
 * Observable of the parsed response body. The POST and PUT calls send form-encoded fields with an
 * explicit UTF-8 form content-type header, and the GET calls take no parameters.
 */
package com.zalnomex.yjx.data.card;

import com.google.gson.JsonObject;
import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface CardApi {


    String CONTENT_TYPE_FORM = "Content-Type: application/x-www-form-urlencoded;charset=UTF-8";

    @Headers(CONTENT_TYPE_FORM)
    @FormUrlEncoded
    @POST("api/user/auth/appCheckUserInfo")
    Observable<DriverLicense> checkUserInfo(@Field("archiveNumber") String archiveNumber,
                                            @Field("driverLicense") String driverLicense,
                                            @Field("name") String name
                                            );

    @GET("api/user/auth/checkBindLicenseApp")
    Observable<DriverLicenseAuth> checkBindLicense();

    @Headers(CONTENT_TYPE_FORM)
    @FormUrlEncoded
    @POST("api/user/auth/appNewAuth")
    Observable<JsonObject> newAuth(@Field("infoCard") String infoCard,
                                         @Field("phone")String phone,
                                         @Field("serialNum") String serialNum,
                                         @Field("verify")String verify
                                         );

    @Headers(CONTENT_TYPE_FORM)
    @FormUrlEncoded
    @PUT("api/user/auth/UnBindLicense")
    Observable<JsonObject> unbindLicense(@Field("cardNumber") String infoCard,
                                         @Field("driverLicense") String driverLicense
    );

    /**
     * 查询安全卡绑定状态
     */
    @GET("api/user/auth/appNewCheckBindLicense")
    Observable<SafeCardBindInfo> queryBindInfo();

}
