/*
 * Declares the Retrofit account endpoints, each returning an RxJava 1 Observable. Login, password
 * login, registration and password setting post a RequestBody that the caller builds. Each profile
 * update sends one form-encoded field by PUT. The interface also covers logout, a version lookup
 * by platform and version path segments, the user's car list, and message deletion. Message
 * deletion goes through the generic @HTTP annotation with hasBody set, because Retrofit's plain
 * @DELETE does not allow a request body.
 */
package com.zalnomex.yjx.data.user;

import okhttp3.RequestBody;
import rx.Observable;

import ezy.boost.update.UpdateInfo;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * 用户信息接口
 */
public interface UserAccountApi {

    /**
     * These paths are constants because annotation values must be compile-time constants. As
     * public interface fields, other code can read them too.
     */
    String LOGIN_PATH = "api/user/account/login";
    String LOGIN_BY_PWD_PATH = "api/user/account/loginByPwd";
    String SET_PWD_PATH = "api/user/account/setPwd";
    String REGISTER_PATH  = "api/user/account/register";


    /**
     * 登录
     */
    @HTTP(method = "POST", path = LOGIN_PATH, hasBody = true)
    Observable<Account> login(@Body RequestBody body);


    /**
     * 密码登录
     */
    @HTTP(method = "POST", path = LOGIN_BY_PWD_PATH, hasBody = true)
    Observable<Account> loginByPwd(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("api/user/account/loginout")
    Observable<Object> logout();

    /**
     * 注册
     */
    @HTTP(method = "POST", path = REGISTER_PATH, hasBody = true)
    Observable<Void> register(@Body RequestBody body);

    /**
     * 设置密码
     */
    @HTTP(method = "POST", path = SET_PWD_PATH, hasBody = true)
    Observable<Void> setPassword(@Body RequestBody body);

    /**
     * 更新性别
     */
    @FormUrlEncoded
    @PUT("api/user/account/sex")
    Observable<Void> updateSex(@Field("sex") int sex);


    /**
     * 更新昵称
     */
    @FormUrlEncoded
    @PUT("api/user/account/nickName")
    Observable<Void> updateNickName(@Field("nickName") String nickName);

    /**
     * 更新地址
     */
    @FormUrlEncoded
    @PUT("api/user/account/address")
    Observable<Void> updateAddress(@Field("address") String address);


    /**
     * 获取版本信息
     */
    @GET("api/user/version/{platform}/{version}")
    Observable<UpdateInfo> getVersionInfo(@Path("platform") String platform, @Path("version") String version);


    /**
     * 获取用户车辆
     */
    @GET("api/user/vehicle/getUserVehicleApp")
    Observable<List<UserCar>> getUserCars();


    /**
     * 消息删除
     */
    @HTTP(method = "DELETE", path = "api/message/delete", hasBody = true)
    Observable<Void> deleteMessage(@Body RequestBody body);

}
