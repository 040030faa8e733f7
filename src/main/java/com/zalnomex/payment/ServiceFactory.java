/*
 * Builds the app's use cases, loaders, presenters and tasks through static methods, each of which
 * constructs a fresh object and hands it the repository, data source or manager that ApiProvider
 * returns for its feature area. Callers get their wiring from here instead of knowing which
 * ApiProvider call backs which feature, and many features share one backend call: for example, the
 * user repository serves login, profile, messages and cache settings. The class keeps no state
 * besides three public payment endpoint strings. Two of those strings are not final, so other code
 * can reassign them. Its methods may be called in any order.
 */
package com.zalnomex.payment;

import com.zalnomex.yjx.ad.AdManager;
import com.zalnomex.yjx.ad.banner.BannerController;
import com.zalnomex.yjx.ad.banner.BannerLoader;
import com.zalnomex.yjx.article.ArticleCategoryLoader;
import com.zalnomex.yjx.article.ArticleListLoader;
import com.zalnomex.yjx.article.comment.CommentLoader;
import com.zalnomex.yjx.article.comment.LikeLoader;
import com.zalnomex.yjx.article.comment.ShareUseCase;
import com.zalnomex.yjx.article.comment.list.CommentSubmitUseCase;
import com.zalnomex.yjx.article.comment.list.LikeUseCase;
import com.zalnomex.yjx.article.comment.pop_menu.CommentPopMenuPresenter;
import com.zalnomex.yjx.article.detail.ArticleDetailPresenter;
import com.zalnomex.yjx.article.media_details.EpisodeListInteractor;
import com.zalnomex.yjx.article.media_details.FavoriteInteractor;
import com.zalnomex.yjx.car_server.CarAlertLoader;
import com.zalnomex.yjx.car_server.bind.car.BindCarUseCase;
import com.zalnomex.yjx.car_server.bind.car.model.BrandInteractor;
import com.zalnomex.yjx.car_server.bind.car.model.ModelInteractor;
import com.zalnomex.yjx.car_server.bind.car.model.SeriesInteractor;
import com.zalnomex.yjx.car_server.bind.driver_license.BindSafeCardUseCase;
import com.zalnomex.yjx.car_server.bind.driver_license.DriverLicenseBindUseCase;
import com.zalnomex.yjx.car_server.bind.driver_license.DriverLicenseQueryUseCase;
import com.zalnomex.yjx.car_server.bind.driver_license.DriverLicenseStatusUseCase;
import com.zalnomex.yjx.car_server.bind.driver_license.SafeCardBindUseCase;
import com.zalnomex.yjx.car_server.bind.driver_license.SafeCardStatusUseCase;
import com.zalnomex.yjx.car_server.illegal.CarIllegalDeleteModel;
import com.zalnomex.yjx.car_server.illegal.CarIllegalQueryModel;
import com.zalnomex.yjx.car_server.illegal.CarIllegalQueryUseCase;
import com.zalnomex.yjx.car_server.illegal.CarIllegalSituationUseCase;
import com.zalnomex.yjx.car_server.illegal.consume.IllegalConsumeSubmitUseCase;
import com.zalnomex.yjx.car_server.illegal.consume.IllegalIdQueryUseCase;
import com.zalnomex.yjx.car_server.inspection.CarIllegalLoader;
import com.zalnomex.yjx.car_server.inspection.CreateOrderLoader;
import com.zalnomex.yjx.car_server.inspection.InspectionModelLoader;
import com.zalnomex.yjx.car_server.inspection.InspectionOrderListUseCase;
import com.zalnomex.yjx.car_server.inspection.InspectionOrderUseCase;
import com.zalnomex.yjx.car_server.inspection.InspectionPartnerLoader;
import com.zalnomex.yjx.car_server.inspection.InspectionResultLoader;
import com.zalnomex.yjx.car_server.inspection.InspectionSerialNoLoader;
import com.zalnomex.yjx.car_server.inspection.InspectionStatusUseCase;
import com.zalnomex.yjx.car_server.inspection.SubmitInspectionLoader;
import com.zalnomex.yjx.home.card_car.CarIllegalRequest;
import com.zalnomex.yjx.home.card_car.UserCarListRequest;
import com.zalnomex.yjx.home.notice.NoticePresenter;
import com.zalnomex.yjx.home.optionbutton.OptionButtonUseCase;
import com.zalnomex.yjx.home.promo.PromoListLoader;
import com.zalnomex.yjx.home.promo.PromoAdLoader;
import com.zalnomex.yjx.home.recommend.RecommendLoader;
import com.zalnomex.yjx.hotvideo.HotVideoFetcher;
import com.zalnomex.yjx.hotvideo.HotVideoTop3Fetcher;
import com.zalnomex.yjx.hotvideo.SearchFetcher;
import com.zalnomex.yjx.hotvideo.details.CommentCreateUseCase;
import com.zalnomex.yjx.hotvideo.details.CommentListUseCase;
import com.zalnomex.yjx.hotvideo.details.DetailsUseCase;
import com.zalnomex.yjx.hotvideo.details.EpisodeListUseCase;
import com.zalnomex.yjx.hotvideo.details.VideoLoadUseCase;
import com.zalnomex.yjx.hotvideo.history.DeleteHistoryItemUseCase;
import com.zalnomex.yjx.hotvideo.history.HistoryLoader;
import com.zalnomex.yjx.hotvideo.history.LoadHistoryUseCase;
import com.zalnomex.yjx.hotvideo.history.RemoveHistoryItemUseCase;
import com.zalnomex.yjx.oil_card.order.GetOilCodeUseCase;
import com.zalnomex.yjx.oil_card.order.OilCardListUseCase;
import com.zalnomex.yjx.oil_card.order.OilCardQueryUseCase;
import com.zalnomex.yjx.oil_card.order.OrderFormSubmitUseCase;
import com.zalnomex.yjx.oil_card.order.OrderGroupsUseCase;
import com.zalnomex.yjx.oil_card.order.OrderIdCancelUseCase;
import com.zalnomex.yjx.oil_card.order.OrderIdDetailUseCase;
import com.zalnomex.yjx.oil_card.order.OrderListUseCase;
import com.zalnomex.yjx.oil_card.order.UsedDetailsUseCase;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.IntValueTask;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OrderIdActionTask;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OrderIdLookupTask;
import com.zalnomex.yjx.oil_card.product.OilCardAltListLoader;
import com.zalnomex.yjx.oil_card.product.OilCardListLoader;
import com.zalnomex.yjx.order_confirm.goods_detail.GoodsDetailsDataSource;
import com.zalnomex.yjx.panic_buy.PanicBuyListUseCase;
import com.zalnomex.yjx.panic_buy.PanicBuyOrderUseCase;
import com.zalnomex.yjx.user.address.AddressFetchUseCase;
import com.zalnomex.yjx.user.address.AddressListUseCase;
import com.zalnomex.yjx.user.address.AddressSaveUseCase;
import com.zalnomex.yjx.user.address.PersonalDataMapUseCase;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponDataSource;
import com.zalnomex.yjx.user.login.LoginByPwdUseCase;
import com.zalnomex.yjx.user.login.LoginUseCase;
import com.zalnomex.yjx.user.login.ObtainVerifyCodeUseCase;
import com.zalnomex.yjx.user.login.PasswordSetUseCase;
import com.zalnomex.yjx.user.login.RegisterUseCaseAdapter;
import com.zalnomex.yjx.user.message.DeleteMessagesUseCase;
import com.zalnomex.yjx.user.message.MessageListUseCase;
import com.zalnomex.yjx.user.message.MessageStatusUseCase;
import com.zalnomex.yjx.user.order.giftorder.GiftOrderUseCase;
import com.zalnomex.yjx.user.order.illegalorder.DeleteOrderUseCase;
import com.zalnomex.yjx.user.order.illegalorder.LoadOrdersUseCase;
import com.zalnomex.yjx.user.order.oilorder.OilOrderDetailUseCase;
import com.zalnomex.yjx.user.personal.AccountLoader;
import com.zalnomex.yjx.user.personal.personaldata.LoadCityListUseCase;
import com.zalnomex.yjx.user.personal.personaldata.SaveCityUseCase;
import com.zalnomex.yjx.user.personal.personaldata.UpdateNicknameUseCase;
import com.zalnomex.yjx.user.personal.personaldata.UpdateSexUseCase;
import com.zalnomex.yjx.user.personal.personaldata.UploadPortraitUseCase;
import com.zalnomex.yjx.user.set.CacheSizeUseCase;
import com.zalnomex.yjx.user.set.ClearCacheUseCase;
import com.zalnomex.yjx.user.set.LogoutUseCase;
import com.zalnomex.yjx.weekend_promo.PromoGuideUseCase;
import com.zalnomex.yjx.weekend_promo.product.TenTypeProductLoader;
import com.zalnomex.yjx.weekend_promo.product.TwoTypeProductLoader;
import com.zalnomex.yjx.welcome.CountdownUseCase;
import com.zalnomex.yjx.welcome.SplashAdUseCase;

/**
 * Service工厂
 */

public class ServiceFactory {


    //支付-支付下单
    public static final String PAY_ORDER_URL = "https://mobile.service.example/wechat_access/api/v1/cashier/payOrder";
    //支付-BestPay签名
    public static String BESTPAY_SIGN_URL = "https://mobile.service.example/wechat_access/api/v1/cashier/bestPay/sign";
    //支付-支付类型查询
    public static String PAY_TYPE_URL = "https://mobile.service.example/wechat_access/api/v1/community/noauth/message/queryByType?type=pay_type";

    /**
     * 创建SplashAdUseCase
     *
     * @return
     */
    public static SplashAdUseCase createSplashAdUseCase() {
        // Each call returns a new SplashAdUseCase. The same ApiProvider ad repository call also
        // feeds the recommend, banner, promo ad and mall token loaders and the ad manager built
        // below.
        return new SplashAdUseCase(ApiProvider.createAdRepository());
    }

    /**
     * 创建CountdownUseCase
     *
     * @return
     */
    public static CountdownUseCase createCountdownUseCase() {
        // CountdownUseCase takes no constructor argument, so this factory gives it no repository.
        // It is one of three such objects here, with BannerController and
        // CarIllegalSituationUseCase.
        return new CountdownUseCase();
    }


    /**
     * 创建用户服务
     *
     * @return
     */
    public static UserCarListRequest createUserCarListRequest() {
        // UserCarListRequest is wired to the user repository, even though it sits beside
        // CarIllegalRequest in the home car card package, which uses the car service repository.
        return new UserCarListRequest(ApiProvider.createUserRepository());
    }

    /**
     * 创建车辆服务
     *
     * @return
     */
    public static CarIllegalRequest createCarIllegalRequest() {
        // The car service repository is also given to NoticePresenter, BindCarUseCase,
        // CarIllegalQueryUseCase, CarIllegalDeleteModel, CarIllegalQueryModel,
        // IllegalIdQueryUseCase and CarAlertLoader.
        return new CarIllegalRequest(ApiProvider.createCarServiceRepository());
    }


    /**
     * 创建BannerController
     *
     * @return
     */
    public static BannerController createBannerController() {
        // BannerController is built with no argument. The banner object that does receive the ad
        // repository is BannerLoader, from createBannerLoader.
        return new BannerController();
    }


    /**
     * 车辆公告
     *
     * @return
     */
    public static NoticePresenter createNoticePresenter() {
        // NoticePresenter is wired to the car service repository rather than to a message or
        // article source.
        return new NoticePresenter(ApiProvider.createCarServiceRepository());
    }


    /**
     * 最重要推荐
     *
     * @return
     */
    public static RecommendLoader createRecommendLoader() {
        // RecommendLoader reads from the ad repository, not from the article or promo
        // repositories.
        return new RecommendLoader(ApiProvider.createAdRepository());
    }

    /**
     * 首页分类分类按钮服务
     *
     * @return
     */
    public static OptionButtonUseCase createOptionButtonUseCase() {
        // OptionButtonUseCase is the only object in this factory built on the home option
        // repository.
        return new OptionButtonUseCase(ApiProvider.createHomeOptionRepository());
    }


    /**
     * 登录services
     *
     * @return
     */
    public static ObtainVerifyCodeUseCase createObtainVerifyCodeUseCase() {
        // The first login step, requesting a verification code, goes through the SMS repository.
        // The login call itself, in createLoginUseCase, goes through the user repository.
        return new ObtainVerifyCodeUseCase(ApiProvider.createSmsRepository());
    }

    /**
     * 登录services
     *
     * @return
     */
    public static LoginUseCase createLoginUseCase() {
        // LoginUseCase shares the user repository with LogoutUseCase, LoginByPwdUseCase,
        // PasswordSetUseCase and RegisterUseCaseAdapter.
        return new LoginUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 退出登录
     *
     * @return
     */
    public static LogoutUseCase createLogoutUseCase() {
        // This returns a new LogoutUseCase bound to the user repository. The factory keeps no
        // reference to objects it returned earlier, so this call resets nothing they hold.
        return new LogoutUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 创建AccountLoader
     *
     * @return
     */
    public static AccountLoader createAccountLoader() {
        // AccountLoader reads through the user repository, the same source that the profile
        // editing use cases below receive.
        return new AccountLoader(ApiProvider.createUserRepository());
    }

    /**
     * 创建上传个人头像的presenter
     *
     * @return
     */
    public static UploadPortraitUseCase createUploadPortraitUseCase() {
        // Portrait upload goes through the user repository, like the nickname, sex and city
        // updates.
        return new UploadPortraitUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 创建UpdateNicknameUseCase
     *
     * @return
     */
    public static UpdateNicknameUseCase createUpdateNicknameUseCase() {
        // Each call returns a separate UpdateNicknameUseCase, so two screens that call this method
        // never share one instance.
        return new UpdateNicknameUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 创建UpdateSexUseCase
     *
     * @return
     */
    public static UpdateSexUseCase createUpdateSexUseCase() {
        // UpdateSexUseCase is wired the same way as UpdateNicknameUseCase, to the user repository.
        return new UpdateSexUseCase(ApiProvider.createUserRepository());
    }

    /**
     * 创建SaveCityUseCase
     *
     * @return
     */
    public static SaveCityUseCase createSaveCityUseCase() {
        // The city list loader is built in createLoadCityListUseCase.
        return new SaveCityUseCase(ApiProvider.createUserRepository());
    }

    /**
     * 违法车辆订单
     *
     * @return
     */
    public static LoadOrdersUseCase createLoadOrdersUseCase() {
        // Illegal orders are loaded through the user order data source, not the order repository
        // that createGiftOrderUseCase uses.
        return new LoadOrdersUseCase(ApiProvider.createUserOrderDataSource());
    }


    /**
     * 礼品订单
     *
     * @return
     */
    public static GiftOrderUseCase createGiftOrderUseCase() {
        // GiftOrderUseCase is the only object here that uses the order repository.
        return new GiftOrderUseCase(ApiProvider.createOrderRepository());
    }

    /**
     * 违法车辆订单
     *
     * @return
     */
    public static DeleteOrderUseCase createDeleteOrderUseCase() {
        // Deleting illegal orders uses the same data source as loading them in
        // createLoadOrdersUseCase.
        return new DeleteOrderUseCase(ApiProvider.createUserOrderDataSource());
    }

    /**
     * 车辆绑定
     *
     * @return
     */
    public static BindCarUseCase createBindCarUseCase() {
        // Binding a car and querying or deleting its illegal records all run through the car
        // service repository.
        return new BindCarUseCase(ApiProvider.createCarServiceRepository());
    }

    /**
     * 已绑定车辆服务query
     *
     * @return
     */
    public static CarIllegalQueryUseCase createCarIllegalQueryUseCase() {
        // This is paired with createCarIllegalDeleteModel: both take the car service repository,
        // one for querying and one for deleting.
        return new CarIllegalQueryUseCase(ApiProvider.createCarServiceRepository());
    }


    /**
     * 已绑定车辆服务delete
     *
     * @return
     */
    public static CarIllegalDeleteModel createCarIllegalDeleteModel() {
        // CarIllegalDeleteModel is a model type rather than a use case, yet it is built the same
        // way, from the car service repository.
        return new CarIllegalDeleteModel(ApiProvider.createCarServiceRepository());
    }


    /**
     * 车辆列表业务逻辑
     *
     * @return
     */
    public static CarIllegalSituationUseCase createCarIllegalSituationUseCase() {
        // CarIllegalSituationUseCase is built without any repository, so this factory gives it no
        // network or storage source.
        return new CarIllegalSituationUseCase();
    }


    /**
     * 违法缴费出处额
     *
     * @return
     */
    public static CarIllegalQueryModel createCarIllegalQueryModel() {
        // CarIllegalQueryModel and CarIllegalQueryUseCase both read the car service repository,
        // but they are separate types returned by separate methods.
        return new CarIllegalQueryModel(ApiProvider.createCarServiceRepository());
    }


    /**
     * 违法缴费
     *
     * @return
     */
    public static IllegalConsumeSubmitUseCase createIllegalConsumeSubmitUseCase() {
        // Illegal payment submission goes to the user order data source, not to the car service
        // repository that CarIllegalQueryModel uses. The same data source also backs order loading
        // and deletion, order form submission and oil order detail.
        return new IllegalConsumeSubmitUseCase(ApiProvider.createUserOrderDataSource());
    }

    /**
     * 违法流水
     *
     * @return
     */
    public static IllegalIdQueryUseCase createIllegalIdQueryUseCase() {
        // IllegalIdQueryUseCase shares a package with IllegalConsumeSubmitUseCase, but it takes
        // the car service repository instead of the user order data source.
        return new IllegalIdQueryUseCase(ApiProvider.createCarServiceRepository());
    }


    /**
     * 驾驶证
     *
     * @return
     */
    public static DriverLicenseQueryUseCase createDriverLicenseQueryUseCase() {
        // The driver license query, status and bind use cases, and the safe card bind and status
        // use cases built from the card repository, all come from createCardRepository.
        return new DriverLicenseQueryUseCase(ApiProvider.createCardRepository());
    }


    /**
     * 驾驶证
     *
     * @return
     */
    public static DriverLicenseStatusUseCase createDriverLicenseStatusUseCase() {
        // DriverLicenseStatusUseCase is a separate type from DriverLicenseQueryUseCase, though
        // both read the card repository.
        return new DriverLicenseStatusUseCase(ApiProvider.createCardRepository());
    }


    /**
     * 获取消息
     *
     * @return
     */
    public static MessageListUseCase createMessageListUseCase() {
        // MessageListUseCase, DeleteMessagesUseCase and MessageStatusUseCase are all given the
        // user repository, not a dedicated message source.
        return new MessageListUseCase(ApiProvider.createUserRepository());
    }

    /**
     * 删除消息
     *
     * @return
     */
    public static DeleteMessagesUseCase createDeleteMessagesUseCase() {
        // Message deletion is wired like the message list, so both act through the same
        // ApiProvider call.
        return new DeleteMessagesUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 车型信息
     *
     * @return
     */
    public static BrandInteractor createBrandInteractor() {
        // The brand, series and model interactors use the car service data source. That source is
        // distinct from the car service repository and the car service manager that this factory
        // also uses.
        return new BrandInteractor(ApiProvider.createCarServiceDataSource());
    }

    /**
     * 车型信息
     *
     * @return
     */
    public static SeriesInteractor createSeriesInteractor() {
        // SeriesInteractor is wired the same way as BrandInteractor.
        return new SeriesInteractor(ApiProvider.createCarServiceDataSource());
    }


    /**
     * 车型信息
     *
     * @return
     */
    public static ModelInteractor createModelInteractor() {
        // ModelInteractor completes the brand, series and model trio on the car service data
        // source.
        return new ModelInteractor(ApiProvider.createCarServiceDataSource());
    }

    /**
     * 驾驶证
     *
     * @return
     */
    public static BindSafeCardUseCase createBindSafeCardUseCase() {
        // BindSafeCardUseCase uses the card repository, while SafeCardBindUseCase in
        // createSafeCardBindUseCase uses the card data source.
        return new BindSafeCardUseCase(ApiProvider.createCardRepository());
    }


    /**
     * 驾驶证
     *
     * @return
     */
    public static DriverLicenseBindUseCase createDriverLicenseBindUseCase() {
        // DriverLicenseBindUseCase takes the card repository, like BindSafeCardUseCase, and not
        // the card data source.
        return new DriverLicenseBindUseCase(ApiProvider.createCardRepository());
    }


    /**
     * 驾驶证
     *
     * @return
     */
    public static SafeCardStatusUseCase createSafeCardStatusUseCase() {
        // SafeCardStatusUseCase reads the card repository.
        return new SafeCardStatusUseCase(ApiProvider.createCardRepository());
    }

    /**
     * 热门影视
     *
     * @return
     */
    public static HotVideoFetcher createHotVideoFetcher() {
        // The hot video listing, search, top three, details, episode, comment, video loading and
        // watch history objects all take the hot video repository.
        return new HotVideoFetcher(ApiProvider.createHotVideoRepository());
    }

    /**
     * 热门影视 详情
     *
     * @return
     */
    public static SearchFetcher createSearchFetcher() {
        // This builds SearchFetcher over the hot video repository. The details object for a video
        // is DetailsUseCase, from createDetailsUseCase.
        return new SearchFetcher(ApiProvider.createHotVideoRepository());
    }


    /**
     * 观看记录
     *
     * @return
     */
    public static LoadHistoryUseCase createLoadHistoryUseCase() {
        // LoadHistoryUseCase and HistoryLoader are two separate watch history types, both built
        // over the hot video repository.
        return new LoadHistoryUseCase(ApiProvider.createHotVideoRepository());
    }

    /**
     * 观看记录
     *
     * @return
     */
    public static HistoryLoader createHistoryLoader() {
        // This returns a HistoryLoader rather than a LoadHistoryUseCase, and both read the hot
        // video repository.
        return new HistoryLoader(ApiProvider.createHotVideoRepository());
    }


    /**
     * 观看记录
     *
     * @return
     */
    public static RemoveHistoryItemUseCase createRemoveHistoryItemUseCase() {
        // RemoveHistoryItemUseCase and DeleteHistoryItemUseCase in createDeleteHistoryItemUseCase
        // are distinct types.
        return new RemoveHistoryItemUseCase(ApiProvider.createHotVideoRepository());
    }


    /**
     * 热门影视top3
     *
     * @return
     */
    public static HotVideoTop3Fetcher createHotVideoTop3Fetcher() {
        // HotVideoTop3Fetcher is a separate type from HotVideoFetcher, yet it is wired to the same
        // hot video repository.
        return new HotVideoTop3Fetcher(ApiProvider.createHotVideoRepository());
    }


    /**
     * 影视详情
     *
     * @return
     */
    public static DetailsUseCase createDetailsUseCase() {
        // DetailsUseCase, EpisodeListUseCase, CommentListUseCase, CommentCreateUseCase and
        // VideoLoadUseCase come from the hotvideo details package, and each takes the hot video
        // repository.
        return new DetailsUseCase(ApiProvider.createHotVideoRepository());
    }


    /**
     * 影视详情
     *
     * @return
     */
    public static EpisodeListUseCase createEpisodeListUseCase() {
        // This EpisodeListUseCase, from the hotvideo package, is a different type from the
        // EpisodeListInteractor that createEpisodeListInteractor builds on the article repository.
        return new EpisodeListUseCase(ApiProvider.createHotVideoRepository());
    }


    /**
     * 影视详情
     *
     * @return
     */
    public static CommentPopMenuPresenter createCommentPopMenuPresenter() {
        // Although it is grouped with the video detail factories, CommentPopMenuPresenter receives
        // the article repository, not the hot video repository that the video comment list and
        // create use cases get.
        return new CommentPopMenuPresenter(ApiProvider.createArticleRepository());
    }

    /**
     * 影视详情
     *
     * @return
     */
    public static CommentListUseCase createCommentListUseCase() {
        // Video comments are read through the hot video repository. Article comments go through
        // CommentLoader on the article repository instead.
        return new CommentListUseCase(ApiProvider.createHotVideoRepository());
    }


    /**
     * 影视详情
     *
     * @return
     */
    public static CommentCreateUseCase createCommentCreateUseCase() {
        // Creating a video comment uses the hot video repository, whereas CommentSubmitUseCase for
        // articles uses the article repository.
        return new CommentCreateUseCase(ApiProvider.createHotVideoRepository());
    }

    /**
     * 影视详情
     *
     * @return
     */
    public static VideoLoadUseCase createVideoLoadUseCase() {
        // VideoLoadUseCase shares the hot video repository with DetailsUseCase.
        return new VideoLoadUseCase(ApiProvider.createHotVideoRepository());
    }


    /**
     * This returns a LikeLoader, not a presenter type, built over the article repository exactly
     * as createArticleCommentPresenter builds one.
     */
    public static LikeLoader createCommentPresenter() {
        // Each call gives a new LikeLoader, so callers of this method and callers of
        // createArticleCommentPresenter never receive the same object.
        return new LikeLoader(ApiProvider.createArticleRepository());
    }

    /**
     * This builds the article comment loader over the article repository. Video comments are read
     * by CommentListUseCase instead.
     */
    public static CommentLoader createCommentLoader() {
        return new CommentLoader(ApiProvider.createArticleRepository());
    }


    /**
     * 观看记录
     *
     * @return
     */
    public static DeleteHistoryItemUseCase createDeleteHistoryItemUseCase() {
        // DeleteHistoryItemUseCase sits next to RemoveHistoryItemUseCase in the history package,
        // and both take the hot video repository.
        return new DeleteHistoryItemUseCase(ApiProvider.createHotVideoRepository());
    }


    /**
     * 缓存大小
     *
     * @return
     */
    public static InputFormTask createInputFormTask() {
        // The update check task is given the user repository, like the cache size and clear cache use cases.
        return new InputFormTask(ApiProvider.createUserRepository());
    }


    /**
     * banner 广告
     *
     * @return
     */
    public static BannerLoader createBannerLoader() {
        // BannerLoader is the banner object that receives the ad repository. AdManager, from
        // createAdManager, gets that repository plus a cache.
        return new BannerLoader(ApiProvider.createAdRepository());
    }

    /**
     * 创建ClearCacheUseCase
     *
     * @return
     */
    public static ClearCacheUseCase createClearCacheUseCase() {
        // ClearCacheUseCase and CacheSizeUseCase both take the user repository, so clearing the
        // cache and reporting its size go through the same ApiProvider call.
        return new ClearCacheUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 创建CacheSizeUseCase
     *
     * @return
     */
    public static CacheSizeUseCase createCacheSizeUseCase() {
        // CacheSizeUseCase is wired the same way as ClearCacheUseCase.
        return new CacheSizeUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 交强险
     *
     * @return
     */
    public static SafeCardBindUseCase createSafeCardBindUseCase() {
        // SafeCardBindUseCase is the only object in this factory built on the card data source.
        return new SafeCardBindUseCase(ApiProvider.createCardDataSource());
    }


    /**
     * 消息
     *
     * @return
     */
    public static MessageStatusUseCase createMessageStatusUseCase() {
        // MessageStatusUseCase joins the message list and delete use cases on the user repository.
        return new MessageStatusUseCase(ApiProvider.createUserRepository());
    }

    /**
     * 通用广告
     *
     * @return
     */
    public static AdManager createAdManager() {
        // Unlike every other factory method here, this one passes two arguments: the ad repository
        // and the object that BannerAdCache.getInstance() returns. BannerAdCache has no import, so
        // it comes from this package.
        return new AdManager(ApiProvider.createAdRepository(), BannerAdCache.getInstance());
    }


    /**
     * 油卡购买成功后
     *
     * @return
     */
    public static OrderGroupsUseCase createOrderGroupsUseCase() {
        // OrderGroupsUseCase is the first of the objects built on the oil card repository. The
        // others are the product lists, the weekend promo loaders, oil codes, order lists,
        // cancellation, used details, order detail and the oil card query.
        return new OrderGroupsUseCase(ApiProvider.createOilCardRepository());
    }


    /**
     * 地址列表
     *
     * @return
     */
    public static AddressListUseCase createAddressListUseCase() {
        // The address list, save and fetch use cases all take the address repository, and they are
        // the only objects in this factory that use it.
        return new AddressListUseCase(ApiProvider.createAddressRepository());
    }


    /**
     * 地址保存
     *
     * @return
     */
    public static AddressSaveUseCase createAddressSaveUseCase() {
        // AddressSaveUseCase shares the address repository with the list, so a save and a later
        // list read go through the same ApiProvider call.
        return new AddressSaveUseCase(ApiProvider.createAddressRepository());
    }

    /**
     * 地址选择
     *
     * @return
     */
    public static AddressFetchUseCase createAddressFetchUseCase() {
        // AddressFetchUseCase is the third address object. PersonalDataMapUseCase, despite sitting
        // in the address package, uses the user repository instead.
        return new AddressFetchUseCase(ApiProvider.createAddressRepository());
    }


    /**
     * 提交订单
     *
     * @return
     */
    public static OrderFormSubmitUseCase createOrderFormSubmitUseCase() {
        // Oil card order form submission goes to the user order data source, not to the oil card
        // repository used by the rest of the oil card order package.
        return new OrderFormSubmitUseCase(ApiProvider.createUserOrderDataSource());
    }


    /**
     * 油品列表
     *
     * @return
     */
    public static OilCardAltListLoader createOilCardAltListLoader() {
        // OilCardAltListLoader and OilCardListLoader, both in the oil card product package, read
        // the oil card repository.
        return new OilCardAltListLoader(ApiProvider.createOilCardRepository());
    }


    /**
     * 周末活动
     *
     * @return
     */
    public static TwoTypeProductLoader createTwoTypeProductLoader() {
        // TwoTypeProductLoader, from the weekend promo package, takes the oil card repository
        // rather than the promo repository.
        return new TwoTypeProductLoader(ApiProvider.createOilCardRepository());
    }


    /**
     * 个人资料
     *
     * @return
     */
    public static LoadCityListUseCase createLoadCityListUseCase() {
        // City list loading and city saving both go through the user repository.
        return new LoadCityListUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 用户地址
     *
     * @return
     */
    public static PersonalDataMapUseCase createPersonalDataMapUseCase() {
        // PersonalDataMapUseCase is in the address package but gets the user repository, not the
        // address repository.
        return new PersonalDataMapUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 油卡订单
     *
     * @return
     */
    public static GetOilCodeUseCase createGetOilCodeUseCase() {
        // GetOilCodeUseCase reads the oil card repository, like the other oil card order use
        // cases.
        return new GetOilCodeUseCase(ApiProvider.createOilCardRepository());
    }


    /**
     * 违法车辆
     *
     * @return
     */
    public static InspectionOrderUseCase createInspectionOrderUseCase() {
        // The inspection order, result, model, create order, submit, order list, status, illegal,
        // partner and serial number objects all receive the car service manager. It is a third car
        // service source, beside the repository and the data source.
        return new InspectionOrderUseCase(ApiProvider.createCarServiceManager());
    }

    /**
     * 预约进度
     *
     * @return
     */
    public static InspectionResultLoader createInspectionResultLoader() {
        // InspectionResultLoader uses the same manager as InspectionOrderUseCase.
        return new InspectionResultLoader(ApiProvider.createCarServiceManager());
    }

    /**
     * 缴费信息
     *
     * @return
     */
    public static InspectionModelLoader createInspectionModelLoader() {
        // InspectionModelLoader is wired like the other inspection loaders, to the car service
        // manager.
        return new InspectionModelLoader(ApiProvider.createCarServiceManager());
    }

    /**
     * 服务产品
     *
     * @return
     */
    public static CreateOrderLoader createCreateOrderLoader() {
        // CreateOrderLoader, despite its general name, is in the inspection package and uses the
        // car service manager.
        return new CreateOrderLoader(ApiProvider.createCarServiceManager());
    }

    /**
     * 提交场站码
     *
     * @return
     */
    public static SubmitInspectionLoader createSubmitInspectionLoader() {
        // SubmitInspectionLoader goes through the car service manager, like the order and result
        // loaders.
        return new SubmitInspectionLoader(ApiProvider.createCarServiceManager());
    }


    /**
     * 年检追踪
     *
     * @return
     */
    public static InspectionOrderListUseCase createInspectionOrderListUseCase() {
        // InspectionOrderListUseCase is a separate type from InspectionOrderUseCase, though both
        // use the car service manager.
        return new InspectionOrderListUseCase(ApiProvider.createCarServiceManager());
    }


    /**
     * 年检提醒
     *
     * @return
     */
    public static InspectionStatusUseCase createInspectionReminder() {
        // createInspectionReminder and createInspectionReminderSettings build the same type with
        // the same argument, so a call to either returns an InspectionStatusUseCase wired the same
        // way.
        return new InspectionStatusUseCase(ApiProvider.createCarServiceManager());
    }

    /**
     * 年检日历
     *
     * @return
     */
    public static CarIllegalLoader createCarIllegalLoader() {
        // CarIllegalLoader comes from the inspection package and uses the car service manager,
        // unlike CarIllegalRequest, which uses the car service repository.
        return new CarIllegalLoader(ApiProvider.createCarServiceManager());
    }


    /**
     * 提醒设置
     *
     * @return
     */
    public static InspectionStatusUseCase createInspectionReminderSettings() {
        // This is the same construction as createInspectionReminder; the two methods differ only
        // in name.
        return new InspectionStatusUseCase(ApiProvider.createCarServiceManager());
    }

    /**
     * 油品详情
     *
     * @return
     */
    public static OilCardListLoader createOilCardListLoader() {
        // OilCardListLoader uses the oil card repository, like OilCardAltListLoader.
        return new OilCardListLoader(ApiProvider.createOilCardRepository());
    }


    /**
     * 周末活动
     *
     * @return
     */
    public static TenTypeProductLoader createTenTypeProductLoader() {
        // This returns the ten type loader. The two type loader is built in
        // createTwoTypeProductLoader.
        return new TenTypeProductLoader(ApiProvider.createOilCardRepository());
    }


    /**
     * 提交订单
     *
     * @return
     */
    public static OrderListUseCase createOrderListUseCase() {
        // OrderListUseCase reads the oil card repository, while the tasks from the list_v2_3_0
        // package below use the app repository.
        return new OrderListUseCase(ApiProvider.createOilCardRepository());
    }

    /**
     * 取消订单
     *
     * @return
     */
    public static OrderIdCancelUseCase createOrderIdCancelUseCase() {
        // Cancelling by order id also goes through the oil card repository.
        return new OrderIdCancelUseCase(ApiProvider.createOilCardRepository());
    }


    /**
     * 求助退款
     *
     * @return
     */
    public static UsedDetailsUseCase createUsedDetailsUseCase() {
        // UsedDetailsUseCase reads the oil card repository.
        return new UsedDetailsUseCase(ApiProvider.createOilCardRepository());
    }


    /**
     * 订单复查
     *
     * @return
     */
    public static OrderIdDetailUseCase createOrderIdDetailUseCase() {
        // OrderIdDetailUseCase shares the oil card repository with OrderIdCancelUseCase.
        return new OrderIdDetailUseCase(ApiProvider.createOilCardRepository());
    }


    /**
     * 订单追踪
     *
     * @return
     */
    public static OilCardListUseCase createOilCardListUseCase() {
        // OilCardListUseCase is a separate type from OilCardListLoader. The use case is in the
        // order package and the loader in the product package, and both use the oil card
        // repository.
        return new OilCardListUseCase(ApiProvider.createOilCardRepository());
    }

    /**
     * 抢购列表
     */
    public static PanicBuyListUseCase createPanicBuyListUseCase() {
        // The panic buy list and order use cases are the only objects built on the panic buy
        // repository.
        return new PanicBuyListUseCase(ApiProvider.createPanicBuyRepository());
    }

    /**
     * 抢购页面-外部推广订单
     */
    public static PanicBuyOrderUseCase createPanicBuyOrderUseCase() {
        // PanicBuyOrderUseCase shares that repository with the list use case.
        return new PanicBuyOrderUseCase(ApiProvider.createPanicBuyRepository());
    }

    /**
     * 商品详情
     */
    public static GoodsDetailsDataSource createGoodsDetailsDataSource() {
        // GoodsDetailsDataSource is the only object built on the order confirm repository.
        return new GoodsDetailsDataSource(ApiProvider.createOrderConfirmRepository());
    }

    /**
     * 优惠券
     */
    public static NewCouponDataSource createNewCouponDataSource() {
        // NewCouponDataSource is the only object here built on the user data source, which is a
        // separate ApiProvider call from the user repository.
        return new NewCouponDataSource(ApiProvider.createUserDataSource());
    }

    /**
     * 代办
     *
     * @return
     */
    public static InspectionPartnerLoader createInspectionPartnerLoader() {
        // InspectionPartnerLoader joins the other inspection objects on the car service manager.
        return new InspectionPartnerLoader(ApiProvider.createCarServiceManager());
    }

    /**
     * 预约订单
     *
     * @return
     */
    public static InspectionSerialNoLoader createInspectionSerialNoLoader() {
        // InspectionSerialNoLoader also uses the car service manager.
        return new InspectionSerialNoLoader(ApiProvider.createCarServiceManager());
    }


    /**
     * 油卡订单详情
     *
     * @return
     */
    public static OilOrderDetailUseCase createOilOrderDetailUseCase() {
        // Oil order detail comes from the user order data source, not from the oil card repository
        // that OrderIdDetailUseCase uses.
        return new OilOrderDetailUseCase(ApiProvider.createUserOrderDataSource());
    }


    /**
     * 油卡订单列表
     *
     * @return
     */
    public static IntValueTask createIntValueTask() {
        // IntValueTask, OrderIdLookupTask and OrderIdActionTask, from the list_v2_3_0 package, are
        // the only objects built on the app repository.
        return new IntValueTask(ApiProvider.createAppRepository());
    }

    /**
     * 油卡订单列表
     *
     * @return
     */
    public static OrderIdLookupTask createOrderIdLookupTask() {
        // OrderIdLookupTask takes the app repository, whereas OrderIdDetailUseCase uses the oil
        // card repository.
        return new OrderIdLookupTask(ApiProvider.createAppRepository());
    }


    /**
     * 油卡订单列表
     *
     * @return
     */
    public static OrderIdActionTask createOrderIdActionTask() {
        // OrderIdActionTask is wired the same way as the lookup task.
        return new OrderIdActionTask(ApiProvider.createAppRepository());
    }


    /**
     * 二次验证
     *
     * @return
     */
    public static RegisterUseCaseAdapter createRegisterUseCaseAdapter() {
        // RegisterUseCaseAdapter is an adapter type, but it is still constructed directly with the
        // user repository.
        return new RegisterUseCaseAdapter(ApiProvider.createUserRepository());
    }


    /**
     * 设置密码
     *
     * @return
     */
    public static PasswordSetUseCase createPasswordSetUseCase() {
        // PasswordSetUseCase uses the user repository, like the other login steps.
        return new PasswordSetUseCase(ApiProvider.createUserRepository());
    }


    /**
     * 再次登录
     *
     * @return
     */
    public static LoginByPwdUseCase createLoginByPwdUseCase() {
        // LoginByPwdUseCase and LoginUseCase are separate types built from the same ApiProvider
        // call.
        return new LoginByPwdUseCase(ApiProvider.createUserRepository());
    }

    /**
     * 活动首页
     *
     * @return
     */
    public static PromoAdLoader createPromoAdLoader() {
        // PromoAdLoader uses the ad repository, while the promo guide and promo detail use the
        // promo repository.
        return new PromoAdLoader(ApiProvider.createAdRepository());
    }

    /**
     * 推荐列表
     * @return
     */
    public static PromoGuideUseCase createPromoGuideUseCase(){
        // PromoGuideUseCase and PromoListLoader are the only objects built on the promo
        // repository.
        return new PromoGuideUseCase(ApiProvider.createPromoRepository());
    }


    /**
     * 车管家
     * @return
     */
    public static CarAlertLoader createCarAlertLoader(){
        // CarAlertLoader reads the car service repository, not the car service manager used by the
        // inspection objects.
        return new CarAlertLoader(ApiProvider.createCarServiceRepository());
    }


    /**
     * 文章详情
     * @return
     */
    public static ArticleDetailPresenter createArticleDetailPresenter() {
        // The article repository is given to the article detail, comment submit, share, favorite,
        // like, episode list, article list and category objects, and also to the comment pop menu
        // and the comment loader.
        return new ArticleDetailPresenter(ApiProvider.createArticleRepository());
    }

    /**
     * 文章-评论
     *
     * @return
     */
    public static CommentSubmitUseCase createCommentSubmitUseCase() {
        // Article comments are submitted through the article repository.
        return new CommentSubmitUseCase(ApiProvider.createArticleRepository());
    }

    /**
     * 文章-评论
     *
     * @return
     */
    public static ShareUseCase createShareUseCase() {
        // ShareUseCase is in the comment package and uses the article repository.
        return new ShareUseCase(ApiProvider.createArticleRepository());
    }


    /**
     * 文章详情
     *
     * @return
     */
    public static FavoriteInteractor createFavoriteInteractor() {
        // FavoriteInteractor, in the media details package, reads the article repository.
        return new FavoriteInteractor(ApiProvider.createArticleRepository());
    }

    /**
     * 文章-点赞
     *
     * @return
     */
    public static LikeLoader createArticleCommentPresenter() {
        // This builds the same type from the same source as createCommentPresenter, and each
        // returns a new LikeLoader per call.
        return new LikeLoader(ApiProvider.createArticleRepository());
    }


    /**
     * 文章-点赞
     *
     * @return
     */
    public static LikeUseCase createLikeUseCase() {
        // LikeUseCase is a different type from LikeLoader, though both take the article
        // repository.
        return new LikeUseCase(ApiProvider.createArticleRepository());
    }


    /**
     * 文章详情
     * @return
     */
    public static EpisodeListInteractor createEpisodeListInteractor() {
        // EpisodeListInteractor uses the article repository, unlike EpisodeListUseCase, which is
        // on the hot video repository.
        return new EpisodeListInteractor(ApiProvider.createArticleRepository());
    }

    /**
     * 文章列表-推荐
     * @return
     */
    public static ArticleListLoader createArticleListLoader() {
        // ArticleListLoader and ArticleCategoryLoader both read the article repository.
        return new ArticleListLoader(ApiProvider.createArticleRepository());
    }


    /**
     * 文章分类
     * @return
     */
    public static ArticleCategoryLoader createArticleCategoryLoader() {
        return new ArticleCategoryLoader(ApiProvider.createArticleRepository());
    }

    /**
     * 活动详情
     * @return
     */
    public static PromoListLoader createPromoListLoader() {
        // PromoListLoader shares the promo repository with PromoGuideUseCase.
        return new PromoListLoader(ApiProvider.createPromoRepository());
    }


    /**
     * 文章-奖品兑换
     * @return
     */
    public static OilCardQueryUseCase createOilCardQueryUseCase() {
        // OilCardQueryUseCase is in the oil card order package and reads the oil card repository.
        return new OilCardQueryUseCase(ApiProvider.createOilCardRepository());
    }

    /**
     * 支付助手
     * @return
     */
    public static MallTokenLoader createMallTokenLoader() {
        // MallTokenLoader has no import, so it comes from this package, and it is given the ad
        // repository.
        return new MallTokenLoader(ApiProvider.createAdRepository());
    }

}
