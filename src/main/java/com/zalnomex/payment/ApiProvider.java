/*
 * Builds and caches the app's HTTP stack: one shared OkHttp client, a Retrofit instance per API on
 * one of two base URLs, and the resulting API proxies held in static fields. Repository factories
 * call a getter, which calls createRetrofit, which calls getClient, so every API shares the
 * client's interceptors, cache and timeouts. Each request passes the backend-override rewrite,
 * then token handling, then logging. MyApp.getContext() must return a context before the first
 * getClient call for the HTTP cache to exist, and before any createDiskCache call, which
 * dereferences it directly.
 */
package com.zalnomex.payment;




import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import io.rx_cache.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.zalnomex.yjx.data.ad.AdService;
import com.zalnomex.yjx.data.ad.AdRepository;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.article.ArticleApi;
import com.zalnomex.yjx.data.article.ArticleCacheProvider;
import com.zalnomex.yjx.data.article.ArticleRepository;
import com.zalnomex.yjx.data.article.ArticleRepositoryImpl;
import com.zalnomex.yjx.data.car_server.CarCatalogApi;
import com.zalnomex.yjx.data.car_server.CarCatalogRemoteSource;
import com.zalnomex.yjx.data.car_server.CarCatalogSource;
import com.zalnomex.yjx.data.car_server.CarRepository;
import com.zalnomex.yjx.data.car_server.CarRepositoryImpl;
import com.zalnomex.yjx.data.car_server.InspectionOrderApi;
import com.zalnomex.yjx.data.car_server.InspectionPartnerApi;
import com.zalnomex.yjx.data.car_server.InspectionRepository;
import com.zalnomex.yjx.data.car_server.InspectionRepositoryImpl;
import com.zalnomex.yjx.data.car_server.VehicleApi;
import com.zalnomex.yjx.data.card.CardApi;
import com.zalnomex.yjx.data.card.CardRepository;
import com.zalnomex.yjx.data.card.CardRepositoryImpl;
import com.zalnomex.yjx.data.card.SafeCardSmsApi;
import com.zalnomex.yjx.data.card.SafeCardSmsRepository;
import com.zalnomex.yjx.data.card.SafeCardSmsRepositoryImpl;
import com.zalnomex.yjx.data.config.SystemConfigLoader;
import com.zalnomex.yjx.data.config.SystemConfigLoaderImpl;
import com.zalnomex.yjx.data.config.SystemConfigService;
import com.zalnomex.yjx.data.config.SystemConfigStore;
import com.zalnomex.yjx.data.forum.ForumApi;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.data.forum.ForumRepositoryImpl;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtnRealmDataSource;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtnRepository;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtnRepositoryImpl;
import com.zalnomex.yjx.data.homeoptionbtn.HomeOptionBtnService;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepositoryImpl;
import com.zalnomex.yjx.data.hotvideo.HotVideoService;
import com.zalnomex.yjx.data.oil_card.OilCardApi;
import com.zalnomex.yjx.data.oil_card.OilCardRepository;
import com.zalnomex.yjx.data.oil_card.OilCardRepositoryImpl;
import com.zalnomex.yjx.data.order_confirm.GoodsDetailsApi;
import com.zalnomex.yjx.data.order_confirm.GoodsDetailsRepository;
import com.zalnomex.yjx.data.order_confirm.GoodsDetailsRepositoryImpl;
import com.zalnomex.yjx.data.panic_buy.PanicBuyApi;
import com.zalnomex.yjx.data.panic_buy.PanicBuyRepository;
import com.zalnomex.yjx.data.panic_buy.PanicBuyRepositoryImpl;
import com.zalnomex.yjx.data.promo.PromoApi;
import com.zalnomex.yjx.data.promo.PromoRepository;
import com.zalnomex.yjx.data.promo.PromoRepositoryImpl;
import com.zalnomex.yjx.data.sms.SmsApi;
import com.zalnomex.yjx.data.sms.SmsRepository;
import com.zalnomex.yjx.data.sms.SmsRepositoryImpl;
import com.zalnomex.yjx.data.user.CouponApi;
import com.zalnomex.yjx.data.user.FileUploadApi;
import com.zalnomex.yjx.data.user.NewCouponApi;
import com.zalnomex.yjx.data.user.NewCouponRepository;
import com.zalnomex.yjx.data.user.UserAccountApi;
import com.zalnomex.yjx.data.user.UserRepositoryImpl;
import com.zalnomex.yjx.data.user.UserService;
import com.zalnomex.yjx.data.user.address.AddressApi;
import com.zalnomex.yjx.data.user.address.AddressRepository;
import com.zalnomex.yjx.data.user.address.AddressRepositoryImpl;
import com.zalnomex.yjx.data.user.order.GiftOrderApi;
import com.zalnomex.yjx.data.user.order.GiftOrderRepository;
import com.zalnomex.yjx.data.user.order.GiftOrderRepositoryImpl;
import com.zalnomex.yjx.data.user.order.UserOrderApi;
import com.zalnomex.yjx.data.user.order.UserOrderRepository;
import com.zalnomex.yjx.data.user.order.UserOrderRepositoryImpl;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求配置工具，用于生成Api的他的impl
 * <p>
 */
public class ApiProvider {

    /**
     * Read on every log message by the logging interceptors and by RnBaseActivity.isDebugMode, so
     * flipping it takes effect at once without rebuilding the client; the interceptor still runs
     * at body level either way, and only its output is gated.
     */
    public static boolean debugMode = false;

    /**
     * Base URL for all but two of the APIs below; Retrofit rejects a base URL whose path does not
     * end in a slash, so the trailing '/' must stay.
     */
    static final String wechatAccessUrl = "https://api.example/wechat_access/";
    private static final String wechatAccessUrlAlt = "https://api.example/wechat_access/";

    public static final String wechatAccessUrlDefault = "https://api.example/wechat_access/";
    private static final String wechatAccessUrlProtected = "https://api.example/wechat_access/";
    private static final String wechatAccessUrlPrivate = "https://api.example/wechat_access/";

    /**
     * Base URL for GiftOrderApi and SmsApi and the prefix of the share URLs below; the appended
     * paths start without a slash, so this one must keep its trailing '/'.
     */
    private static final String hostUrl = "https://api.example/";
    private static final String hostUrlAlt = "https://api.example/";



    /**
     * Share URLs are concatenated once at class initialization into mutable public fields; they
     * are plain strings, so the yjx.backend override, which acts only on requests made through the
     * client, does not change them.
     */
    public static String redPacketUrl = hostUrl+"finance/app-h5-finance/templet/redWars/receiveRedPacket.html";

    /**
     * The id-based share URLs end in '?id=', so callers append the id directly: with id 42 the
     * result ends in '?id=42'.
     */
    public static String newsShareUrl = hostUrl+"finance/app-h5-finance/templet/shareTransfer/news.html?id=";

    public static String audioShareUrl = hostUrl+"finance/app-h5-finance/templet/shareTransfer/audio.html?id=";

    public static String videoShareUrl = hostUrl+"finance/app-h5-finance/templet/shareTransfer/video.html?id=";


    /**
     * Read and written only inside the synchronized getClient, and never reset once built.
     */
    private static OkHttpClient client;

    /**
     * Lazily builds the single shared client that every Retrofit instance and API below reuses.
     * The null check is synchronized, so concurrent first calls all receive the same client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Application interceptors run in the order added: the backend rewrite first, so
            // TokenInterceptor and the logger see the final URL, then the token header is
            // attached, then the logger records the request as sent, token header included. These
            // interceptors sit above the cache, so they also see cached responses. Connect and
            // read time out after 50 seconds each; the write timeout keeps the library default.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(createBackendInterceptor())
                    .connectTimeout(50, TimeUnit.SECONDS)
                    .readTimeout(50, TimeUnit.SECONDS)
                    .cache(createCache())
                    .addInterceptor(new TokenInterceptor())
                    .addInterceptor(createLoggingInterceptor());

            // Built once; a client built while the app context is still null has no cache for the
            // rest of the process.
            client = builder.build();
        }
        return client;
    }

    /**
     * Setting "yjx.backend" (a system property such as "http://127.0.0.1:4567"): when set, every
     * request's scheme, host and port are pointed at it; the URLs in the code keep their values.
     */
    private static HttpUrl backend() {
        // Read on every call rather than cached, so setting the property later redirects
        // subsequent requests through the already built client.
        String value = System.getProperty("yjx.backend");
        // An empty value counts as unset; an unparseable value makes HttpUrl.parse return null,
        // which also disables the override.
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    /**
     * The url with scheme, host and port of the "yjx.backend" setting, or unchanged when it is not
     * set or the url does not parse.
     */
    public static String backendUrl(String url) {
        HttpUrl backend = backend();
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (backend == null || parsed == null) {
            return url;
        }
        // Only scheme, host and port are swapped; path, query and fragment survive. HttpUrl.port()
        // yields the scheme's default when the setting names none, so a setting with scheme http
        // and no port sends requests to port 80, and toString then omits that default port.
        return parsed.newBuilder().scheme(backend.scheme()).host(backend.host()).port(backend.port()).build().toString();
    }

    private static Interceptor createBackendInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Always round-trips the URL through a string; with no override backendUrl returns
                // it unchanged, and a null parse result keeps the original request instead of
                // failing.
                HttpUrl url = HttpUrl.parse(backendUrl(request.url().toString()));
                return chain.proceed(url == null ? request : request.newBuilder().url(url).build());
            }
        };
    }

    private static Cache createCache() {
        Context context = MyApp.getContext();
        // 8 * 1024 * 1024 = 8,388,608 bytes in the root of the app cache directory; a null return
        // is accepted by the builder and leaves HTTP caching off.
        return context == null ? null : new Cache(context.getCacheDir(), 8 * 1024 * 1024);
    }

    /**
     * Public so LoggingInterceptorCreator can give React Native the same logger; each call makes a
     * new interceptor, but all of them check the one static debugMode flag per message.
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor.Logger logger = new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if (debugMode) {
                    Logger2.d(message);
                }
            }
        };
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
        // BODY logs request and response lines, headers and full bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    /**
     * Builds a new Retrofit per call, so APIs share only the OkHttp client, not Retrofit objects;
     * Gson converts bodies and the RxJava call adapter lets API methods return observables.
     */
    private static Retrofit createRetrofit(String host) {
        return new Retrofit.Builder()
                .client(getClient())
                .baseUrl(host)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Api服务缓存
     */

    static RxCache createDiskCache() {
        // Needs a non-null app context, unlike createCache; mkdirs creates the yjx folder and any
        // missing parents, and its result is not checked.
        File file = new File(MyApp.getContext().getCacheDir() + "/yjx/");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Each call builds a separate RxCache over the same folder, capped at 8 MB, that serves
        // expired records when the loader is unavailable.
        return new RxCache.Builder()
                .setMaxMBPersistenceCache(8)
                .useExpiredDataIfLoaderNotAvailable(true)
                .persistence(new File(MyApp.getContext().getCacheDir() + "/yjx/"), new GsonSpeaker());
    }

    //用户服务
    private static UserAccountApi userAccountApi;
    private static GiftOrderApi giftOrderApi;

    /**
     * Each getX below follows the same pattern: create on first use, then return the same proxy,
     * with an unsynchronized null check, unlike getClient.
     */
    public static UserAccountApi getUserAccountApi() {
        if (userAccountApi == null) {
            // Creating the first proxy also forces getClient, so whichever API is looked up first
            // builds the shared client.
            userAccountApi = createRetrofit(wechatAccessUrl).create(UserAccountApi.class);
        }
        return userAccountApi;
    }

    public static GiftOrderApi getGiftOrderApi() {
        if (giftOrderApi == null) {
            // One of the two APIs on hostUrl instead of wechatAccessUrl.
            giftOrderApi = createRetrofit(hostUrl).create(GiftOrderApi.class);
        }
        return giftOrderApi;
    }

    private static CardApi cardApi;

    static CardApi getCardApi() {
        if (cardApi == null) {
            cardApi = createRetrofit(wechatAccessUrl).create(CardApi.class);
        }
        return cardApi;
    }

    private static FileUploadApi fileUploadApi;

    static FileUploadApi getFileUploadApi() {
        if (fileUploadApi == null) {
            fileUploadApi = createRetrofit(wechatAccessUrl).create(FileUploadApi.class);
        }
        return fileUploadApi;
    }

    private static InspectionOrderApi inspectionOrderApi;

    static InspectionOrderApi getInspectionOrderApi() {
        if (inspectionOrderApi == null) {
            inspectionOrderApi = createRetrofit(wechatAccessUrl).create(InspectionOrderApi.class);
        }
        return inspectionOrderApi;
    }

    private static CouponApi couponApi;

    static CouponApi getCouponApi() {
        if (couponApi == null) {
            couponApi = createRetrofit(wechatAccessUrl).create(CouponApi.class);
        }
        return couponApi;
    }

    private static PanicBuyApi panicBuyApi;

    static PanicBuyApi getPanicBuyApi() {
        if (panicBuyApi == null) {
            panicBuyApi = createRetrofit(wechatAccessUrl).create(PanicBuyApi.class);
        }
        return panicBuyApi;
    }

    private static GoodsDetailsApi goodsDetailsApi;

    static GoodsDetailsApi getGoodsDetailsApi() {
        if (goodsDetailsApi == null) {
            goodsDetailsApi = createRetrofit(wechatAccessUrl).create(GoodsDetailsApi.class);
        }
        return goodsDetailsApi;
    }

    private static CarCatalogApi carCatalogApi;

    static CarCatalogApi getCarCatalogApi() {
        if (carCatalogApi == null) {
            carCatalogApi = createRetrofit(wechatAccessUrl).create(CarCatalogApi.class);
        }
        return carCatalogApi;
    }

    private static SmsApi smsApi;

    static SmsApi getSmsApi() {
        if (smsApi == null) {
            // The second API on hostUrl; every other getter here uses wechatAccessUrl.
            smsApi = createRetrofit(hostUrl).create(SmsApi.class);
        }
        return smsApi;
    }

    private static VehicleApi vehicleApi;

    /**
     * The same VehicleApi proxy feeds both createCarServiceRepository and createCarServiceManager.
     */
    public static VehicleApi getVehicleApi() {
        if (vehicleApi == null) {
            vehicleApi = createRetrofit(wechatAccessUrl).create(VehicleApi.class);
        }
        return vehicleApi;
    }

    private static SystemConfigService systemConfigService;

    public static SystemConfigService getSystemConfigService() {
        if (systemConfigService == null) {
            systemConfigService = createRetrofit(wechatAccessUrl).create(SystemConfigService.class);
        }
        return systemConfigService;
    }

    private static HotVideoService hotVideoService;

    static HotVideoService getHotVideoService() {
        if (hotVideoService == null) {
            hotVideoService = createRetrofit(wechatAccessUrl).create(HotVideoService.class);
        }
        return hotVideoService;
    }

    private static AdService adService;

    static AdService getAdService() {
        if (adService == null) {
            adService = createRetrofit(wechatAccessUrl).create(AdService.class);
        }
        return adService;
    }

    private static OilCardApi oilCardApi;

    static OilCardApi getOilCardApi() {
        if (oilCardApi == null) {
            oilCardApi = createRetrofit(wechatAccessUrl).create(OilCardApi.class);
        }
        return oilCardApi;
    }

    private static AddressApi addressApi;

    static AddressApi getAddressApi() {
        if (addressApi == null) {
            addressApi = createRetrofit(wechatAccessUrl).create(AddressApi.class);
        }
        return addressApi;
    }

    private static InspectionPartnerApi inspectionPartnerApi;

    static InspectionPartnerApi getInspectionPartnerApi() {
        if (inspectionPartnerApi == null) {
            inspectionPartnerApi = createRetrofit(wechatAccessUrl).create(InspectionPartnerApi.class);
        }
        return inspectionPartnerApi;
    }

    private static OilOrderApi appApi;

    static OilOrderApi getAppApi() {
        if (appApi == null) {
            // Backs createAppRepository, which wraps it in an OilOrderSourceImpl.
            appApi = createRetrofit(wechatAccessUrl).create(OilOrderApi.class);
        }
        return appApi;
    }

    private static ArticleApi articleApi;

    static ArticleApi getArticleApi() {
        if (articleApi == null) {
            articleApi = createRetrofit(wechatAccessUrl).create(ArticleApi.class);
        }
        return articleApi;
    }

    private static PromoApi promoApi;

    static PromoApi getPromoApi() {
        if (promoApi == null) {
            promoApi = createRetrofit(wechatAccessUrl).create(PromoApi.class);
        }
        return promoApi;
    }

    /**
     * Repository factories below return a new object on every call while reusing the cached API
     * proxies, so callers that need one shared repository must keep their own reference. This one
     * also takes the account, car and push-message store singletons.
     */
    static UserService createUserRepository() {
        return new UserRepositoryImpl(getUserAccountApi(), getFileUploadApi(), AccountStore.getInstance(), UserCarStore.getInstance(), PushMessageStore.getInstance());
    }

    public static UserOrderRepository createUserOrderDataSource() {
        return new UserOrderRepositoryImpl(getUserOrderApi());
    }

    static GiftOrderRepository createOrderRepository() {
        return new GiftOrderRepositoryImpl(getGiftOrderApi());
    }

    static CardRepository createCardRepository() {
        return new CardRepositoryImpl(getCardApi());
    }

    static SmsRepository createSmsRepository() {
        return new SmsRepositoryImpl(getSmsApi());
    }

    static SafeCardSmsRepository createCardDataSource() {
        return new SafeCardSmsRepositoryImpl(getSafeCardSmsApi());
    }

    static CarRepository createCarServiceRepository() {
        // Built from VehicleApi, not CarCatalogApi; the catalog API goes to
        // createCarServiceDataSource instead.
        return new CarRepositoryImpl(getVehicleApi());
    }

    public static SystemConfigLoader createConfigRepository() {
        // createConfigDefaults returns a new SystemConfigStore each time, so every loader gets its
        // own defaults store while sharing one SystemConfigService proxy.
        return new SystemConfigLoaderImpl(getSystemConfigService(), createConfigDefaults());
    }

    public static CarCatalogSource createCarServiceDataSource() {
        return new CarCatalogRemoteSource(getCarCatalogApi());
    }

    static HotVideoRepository createHotVideoRepository() {
        return new HotVideoRepositoryImpl(getHotVideoService());
    }

    static AdRepository createAdRepository() {
        return new AdRepositoryImpl(getAdService());
    }

    public static OilCardRepository createOilCardRepository() {
        // Also receives the account store singleton alongside the API.
        return new OilCardRepositoryImpl(getOilCardApi(), AccountStore.getInstance());
    }

    static InspectionRepository createCarServiceManager() {
        // Combines three APIs; its VehicleApi is the same proxy createCarServiceRepository uses.
        return new InspectionRepositoryImpl(getInspectionOrderApi(), getInspectionPartnerApi(), getVehicleApi());
    }

    public static AddressRepository createAddressRepository() {
        return new AddressRepositoryImpl(getAddressApi());
    }

    private static SafeCardSmsApi safeCardSmsApi;

    static SafeCardSmsApi getSafeCardSmsApi() {
        if (safeCardSmsApi == null) {
            safeCardSmsApi = createRetrofit(wechatAccessUrl).create(SafeCardSmsApi.class);
        }
        return safeCardSmsApi;
    }

    static PanicBuyRepository createPanicBuyRepository() {
        return new PanicBuyRepositoryImpl(getPanicBuyApi());
    }

    static GoodsDetailsRepository createOrderConfirmRepository() {
        return new GoodsDetailsRepositoryImpl(getGoodsDetailsApi());
    }

    static NewCouponApi createUserDataSource() {
        // Returns the coupon repository through its NewCouponApi interface, wrapping the cached
        // CouponApi proxy.
        return new NewCouponRepository(getCouponApi());
    }

    private static UserOrderApi userOrderApi;

    static UserOrderApi getUserOrderApi() {
        if (userOrderApi == null) {
            userOrderApi = createRetrofit(wechatAccessUrl).create(UserOrderApi.class);
        }
        return userOrderApi;
    }

    private static HomeOptionBtnService homeOptionBtnService;

    static HomeOptionBtnService getHomeOptionBtnService() {
        if (homeOptionBtnService == null) {
            homeOptionBtnService = createRetrofit(wechatAccessUrl).create(HomeOptionBtnService.class);
        }
        return homeOptionBtnService;
    }


    public static HomeOptionBtnRepository createHomeOptionRepository() {
        // Pairs the remote button service with the Realm-backed data source singleton.
        return new HomeOptionBtnRepositoryImpl(getHomeOptionBtnService(), HomeOptionBtnRealmDataSource.getInstance());
    }

    static OilOrderSource createAppRepository() {
        return new OilOrderSourceImpl(getAppApi());
    }

    public static ArticleRepository createArticleRepository() {
        // Builds a fresh RxCache on every call and binds ArticleCacheProvider to it, so this
        // factory also needs a non-null app context; the article API proxy is still shared.
        return new ArticleRepositoryImpl(getArticleApi(), createDiskCache().using(ArticleCacheProvider.class));
    }

    private static ForumApi forumApi;

    public static ForumRepository createForumRepository() {
        // ForumApi has no getter; it is cached in forumApi here with the same create-once check,
        // and each call still returns a new repository.
        if (forumApi == null) {
            forumApi = createRetrofit(wechatAccessUrl).create(ForumApi.class);
        }
        return new ForumRepositoryImpl(forumApi);
    }

    public static PromoRepository createPromoRepository() {
        return new PromoRepositoryImpl(getPromoApi());
    }

    public static SystemConfigStore createConfigDefaults() {
        // A new, independent store per call; createConfigRepository relies on this to give each
        // loader its own defaults.
        return new SystemConfigStore();
    }
}
