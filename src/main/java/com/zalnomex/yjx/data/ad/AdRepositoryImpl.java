/*
 * Implements AdRepository by forwarding each call to AdService. It adds the fixed parameters the
 * endpoints expect: the platform name, the phone type and the client version string "3.2.5".
 */
package com.zalnomex.yjx.data.ad;

import rx.Observable;

import java.util.List;

public class AdRepositoryImpl implements AdRepository {

    public final static String PHONE_TYPE = "2";

    private static final int RECOMMEND_TYPE = 0x01;

    /**
     * Names follow the decimal value, so BANNER_TYPE_18 is 0x12, which is 18.
     */
    public static int BANNER_TYPE_1 = 0x01;
    public static int BANNER_TYPE_2 = 0x02;
    public static int BANNER_TYPE_3 = 0x03;
    public static int BANNER_TYPE_4 = 0x04;
    public static int BANNER_TYPE_5 = 0x05;
    public static int BANNER_TYPE_6 = 0x06;
    public static int BANNER_TYPE_7 = 0x07;
    public static int BANNER_TYPE_8 = 0x08;
    public static int BANNER_TYPE_9 = 0x09;
    public static int BANNER_TYPE_18 = 0x12;
    public static int BANNER_TYPE_19 = 0x13;
    public static int BANNER_TYPE_20 = 0x14;
    public static int BANNER_TYPE_21 = 0x15;
    public static int BANNER_TYPE_22 = 0x16;
    public static int BANNER_TYPE_23 = 0x17;
    /**
     * Banner positions of the bind car and query car screens.
     */
    public static int BANNER_BIND_CAR = BANNER_TYPE_4;
    public static int BANNER_QUERY_CAR = BANNER_TYPE_5;

    public static String PLATFORM = "Android";

    private AdService service;

    public AdRepositoryImpl(AdService service) {
        this.service = service;
    }

    @Override
    public Observable<List<BannerAd>> getBanners(int type) {
        // The type argument is sent as the service's position query parameter.
        return service.getBanners(type, PLATFORM, PHONE_TYPE, "3.2.5");
    }

    @Override
    public Observable<SplashAd> getSplashAd() {
        return service.getSplashAd(PHONE_TYPE, "3.2.5");
    }

    @Override
    public Observable<List<PromoAd>> getPromos() {
        return service.getPromos(PHONE_TYPE, "3.2.5");
    }

    @Override
    public Observable<List<RecommendAd>> getRecommendAds() {
        // RECOMMEND_TYPE is always sent as the type query value.
        return service.getRecommendAds(RECOMMEND_TYPE, PHONE_TYPE,
                "3.2.5");
    }

    @Override
    public Observable<MallTokenResponse> getMallToken(String appId, String accessToken) {
        // accessToken is sent unchanged as the tokenId form field, and this call adds no phone
        // type or version.
        return service.getMallToken(appId, accessToken);
    }
}
