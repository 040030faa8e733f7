package com.zalnomex.yjx.data.config;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface SystemConfigService {

    /**
     * Fetches every system config entry; the result is handed to SystemConfigStore.saveAll by the
     * loader.
     */
    @GET("api/user/systemConfig/findAll")
    @Headers("token_id:YOUR_TOKEN_ID")
    Observable<List<SystemConfig>> findAll();

}
