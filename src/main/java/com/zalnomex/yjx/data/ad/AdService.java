/*
 * Retrofit interface for the advertising and mall endpoints. Each method maps to a path relative
 * to the client's base URL; GET calls append their parameters as query strings, and the mall token
 * call posts a form body. The repository passes each returned Observable on unchanged.
 */
package com.zalnomex.yjx.data.ad;

import rx.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AdService {

    /**
     * The repository fills position with whatever banner type constant it is given.
     */
    @GET("api/v1/community/advert/banner")
    Observable<List<BannerAd>> getBanners(@Query("position") int position,
                                          @Query("platform") String platform,
                                          @Query("phoneType") String phoneType,
                                          @Query("version") String version);

    @GET("api/v1/community/advert/screenad")
    Observable<SplashAd> getSplashAd(@Query("phoneType") String phoneType,
                                     @Query("version") String version);

    @GET("api/v1/community/banner/noauth/query")
    Observable<List<PromoAd>> getPromos(@Query("phoneType") String phoneType,
                                        @Query("version") String version);

    @GET("api/v1/community/activity/noauth/query")
    Observable<List<RecommendAd>> getRecommendAds(@Query("type") int type,
                                                  @Query("phoneType") String phoneType,
                                                  @Query("version") String version);

    @FormUrlEncoded
    @POST("api/user/noauth/authToken/platForm")
    Observable<MallTokenResponse> getMallToken(@Field("appId") String appId,
                                               @Field("tokenId") String tokenId);

}
