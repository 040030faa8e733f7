/*
 * Retrofit endpoint definitions for the config list and for the bundle version lookup.
 */
package com.zalnomex.yjx.data.config;

import com.zalnomex.react.update.BundleVersion;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SystemConfigService {

    @GET("api/user/systemConfig/findAll")
    @Headers("token_id:YOUR_TOKEN_ID")
    Observable<List<SystemConfig>> findAll();

    /**
     * Bundle name and version fill the path segments and channel goes in the query, so ("main",
     * "1.0", "store") requests api/user/bundleVersion/main/1.0?channel=store.
     */
    @GET("api/user/bundleVersion/{bundleName}/{version}")
    Observable<BundleVersion> queryBundleVersion(@Path("bundleName") String bundleName, @Path("version") String version,
                                                 @Query("channel") String channel);

}
