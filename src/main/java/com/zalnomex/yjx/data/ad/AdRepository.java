/*
 * Data access for banner, splash, promotion and recommendation ads, and for requesting a mall
 * token with an app id and access token.
 */
package com.zalnomex.yjx.data.ad;

import rx.Observable;

import java.util.List;

public interface AdRepository {
    Observable<List<BannerAd>> getBanners(int type);

    Observable<SplashAd> getSplashAd();

    Observable<List<PromoAd>> getPromos();

    Observable<List<RecommendAd>> getRecommendAds();

    Observable<MallTokenResponse> getMallToken(String appId, String accessToken);
}
