/*
 * Retrofit declarations of the three address endpoints, each emitting the decoded response through
 * an RxJava Observable; AddressRepositoryImpl wraps them.
 */
package com.zalnomex.yjx.data.user.address;

import okhttp3.RequestBody;
import rx.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * No request is sent until the returned Observable is subscribed.
 */
public interface AddressApi {
    /**
     * 获取地址列表
     * GET api/user/address/list
     */
    @GET("api/user/address/list")
    Observable<List<Address>> getAddressList();

    /**
     * 更新地址
     * POST api/user/address/update
     */
    @POST("api/user/address/update")
    Observable<Address> updateAddress(@Body RequestBody body);

    /**
     * 获取默认地址
     * GET api/user/address/get
     */
    @GET("api/user/address/get")
    Observable<Address> getDefaultAddress();
}
