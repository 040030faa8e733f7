/*
 * Gathers the app's screen navigation into static methods, so callers reach other screens without
 * referring to their activity classes. Each method asks the target activity's own factory for an
 * Intent, passes its arguments through unchanged and hands the Intent to Context.startActivity.
 * The ForResult variants use Activity.startActivityForResult instead, and their outcome returns to
 * the caller's onActivityResult under the given request code. A few targets are reached
 * differently: NewCouponActivity starts itself, and banner links go through BannerAdHelper. The
 * class also exposes shared static page address strings and keeps no other state.
 */
package com.zalnomex.payment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.zalnomex.yjx.ad.PopAdActivity;
import com.zalnomex.yjx.article.ArticleSearchActivity;
import com.zalnomex.yjx.article.detail.ArticleDetailActivity;
import com.zalnomex.yjx.article.media_details.MediaDetailsActivity;
import com.zalnomex.yjx.car_server.CarAlertActivity;
import com.zalnomex.yjx.car_server.ImageActivity;
import com.zalnomex.yjx.car_server.bind.car.BindCarActivity;
import com.zalnomex.yjx.car_server.bind.driver_license.BindSafeCardActivity;
import com.zalnomex.yjx.car_server.bind.driver_license.DriverLicenseDetailActivity;
import com.zalnomex.yjx.car_server.bind.driver_license.MyDriverLicenseDetailActivity;
import com.zalnomex.yjx.car_server.bind.driver_license.QueryDriverLicenseActivity;
import com.zalnomex.yjx.car_server.illegal.CarIllegalActivity;
import com.zalnomex.yjx.car_server.illegal.consume.IllegalDetailActivity;
import com.zalnomex.yjx.car_server.inspection.InspectionCommitActivity;
import com.zalnomex.yjx.car_server.inspection.InspectionDetailActivity;
import com.zalnomex.yjx.car_server.inspection.InspectionOrderListActivity;
import com.zalnomex.yjx.car_server.inspection.InspectionPayActivity;
import com.zalnomex.yjx.data.article.Article;
import com.zalnomex.yjx.data.car_server.InspectionModel;
import com.zalnomex.yjx.data.card.DriverLicense;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;
import com.zalnomex.yjx.data.oil_card.OilCardCode;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.home.MainActivity;
import com.zalnomex.yjx.hotvideo.VideoSearchActivity;
import com.zalnomex.yjx.hotvideo.details.HotVideoDetailsActivity;
import com.zalnomex.yjx.hotvideo.details.HotVideoEpisodeActivity;
import com.zalnomex.yjx.hotvideo.history.WatchHistoryLceActivity;
import com.zalnomex.yjx.oil_card.order.GiveOilActivity;
import com.zalnomex.yjx.oil_card.order.GiveOrderListActivity;
import com.zalnomex.yjx.oil_card.order.OilCodeActivity;
import com.zalnomex.yjx.oil_card.order.OilOrderListActivity;
import com.zalnomex.yjx.oil_card.order.OilShareActivity;
import com.zalnomex.yjx.oil_card.order.list_v2_3_0.OilOrderListActivityV230;
import com.zalnomex.yjx.oil_card.product.OilProductActivity;
import com.zalnomex.yjx.order_confirm.OrderConfirmActivity;
import com.zalnomex.yjx.panic_buy.PanicBuyActivity;
import com.zalnomex.yjx.user.car.CarInfoActivity;
import com.zalnomex.yjx.user.coupon.v2_2_3.NewCouponActivity;
import com.zalnomex.yjx.user.login.LoginActivity;
import com.zalnomex.yjx.user.message.MessageActivity;
import com.zalnomex.yjx.user.order.giftorder.GiftOrderActivity;
import com.zalnomex.yjx.user.order.illegalorder.IllegalOrderActivity;
import com.zalnomex.yjx.user.order.oilorder.OilOrderDetailsActivity;
import com.zalnomex.yjx.user.personal.personaldata.NickNameActivity;
import com.zalnomex.yjx.user.personal.personaldata.PersonalDataActivity;
import com.zalnomex.yjx.user.personal.personaldata.UserCityActivity;
import com.zalnomex.yjx.user.set.AboutActivity;
import com.zalnomex.yjx.user.set.SetActivity;
import com.zalnomex.yjx.weekend_promo.PaySuccessActivity;
import com.zalnomex.yjx.weekend_promo.PromoGuideActivity;
import com.zalnomex.yjx.weekend_promo.product.WeekendOilProductActivity;
import com.zalnomex.yjx.welcome.GuideActivity;
import com.zalnomex.yjx.ad.banner.BannerAdHelper;

import java.util.List;

import javax.annotation.Nonnull;

/**
 * 页面跳转代理工具类来隐藏页面间的相互调用。
 */

public class ActivityLauncher {

    /**
     * The page addresses are public static and, apart from faqUrl, not final, so any code may
     * reassign them, and every later reader in the process sees the new value.
     */
    public static String valuationUrl = "https://mobile.service-one.example/cars/template/valuation.html";//估值
    public static String deliveryListUrl = "https://insurance.service-one.example/insurance/templet/thrice" +
            "-stage-html/delivery-list.html?userid=?";//发货单
    public static String installmentUrl = "https://mobile.service-one.example/finance/app-h5-finance/templet/qs/index.html";//立即分期
    public static String agreementUrl = "https://mobile.service-one.example/finance/app-h5-finance/templet/agreement/agreement.html";//立即分期用户协议
    public static String carInsuranceUrl = "https://mobile.service-one.example/finance/app-h5-finance/templet/carInsurance/index.html";//车险
    /**
     * Being final and initialised from a literal, faqUrl is a compile-time constant that Java
     * inlines into the classes that read it, so changing it means recompiling those callers.
     */
    public static final String faqUrl = "https://mobile.service-one.example/finance/app-h5-finance/templet/zQusertion/zq.html";//常见问题


    /**
     * 首次进入引导页
     */
    public static void openGuide(@NonNull Context context) {
        context.startActivity(GuideActivity.newIntent(context));
    }

    /**
     * 打开首页
     */
    public static void openHome(@NonNull Context context) {
        // Shortcut for openMain with index 1; what page index 1 selects is defined by
        // MainActivity.
        openMain(context, 1);
    }


    /**
     * @param index   参考  MainActivity 中的页面类型
     *
     * @see MainActivity
     * 打开主入口，首页
     */
    public static void openMain(@NonNull Context context, int index) {
        // The index is forwarded untouched to MainActivity.createIntent, and no range check
        // happens here.
        context.startActivity(MainActivity.createIntent(context, index));
    }

    /**
     * 打开绑定车辆界面
     */

    public static void openBindCar(@NonNull Context context, int type) {
        // type is passed straight to BindCarActivity.newIntent; any check on its value happens in
        // that activity.
        context.startActivity(BindCarActivity.newIntent(context, type));
    }

    /**
     * 打开登录界面
     */
    public static void openLogin(@NonNull Context context) {
        // A plain start, not for result, so the caller gets no callback when the login screen
        // finishes.
        context.startActivity(LoginActivity.createIntent(context));
    }

    /**
     * 打开设置界面
     */
    public static void openSettings(@NonNull Context context) {
        context.startActivity(SetActivity.newIntent(context));
    }

    /**
     * 打开关于界面
     */
    public static void openAbout(@NonNull Context context) {
        context.startActivity(AboutActivity.newIntent(context));
    }

    /**
     * 打开个人资料界面
     */
    public static void openPersonalDataForResult(@NonNull Activity activity, int requestCode) {
        // Started for result: the outcome comes back to activity.onActivityResult with
        // requestCode, which is why this takes an Activity rather than any Context.
        activity.startActivityForResult(PersonalDataActivity.createIntent(activity), requestCode);
    }

    /**
     * 打开昵称详情界面
     */
    public static void openNickNameForResult(@NonNull Activity activity, int requestCode, String nickName) {
        // nickName goes to NickNameActivity.createIntent as given, with no null check, and the
        // screen's result returns under requestCode.
        activity.startActivityForResult(NickNameActivity.createIntent(activity, nickName), requestCode);
    }

    /**
     * 打开城市界面
     */
    public static void openUserCityForResult(@NonNull Activity activity, int requestCode) {
        // Same for-result pattern; a distinct requestCode lets the caller tell this result apart
        // from the other screens it starts.
        activity.startActivityForResult(UserCityActivity.createIntent(activity), requestCode);
    }

    /**
     * 打开违章订单界面
     */
    public static void openIllegalOrders(@NonNull Context context) {
        context.startActivity(IllegalOrderActivity.newIntent(context));
    }

    /**
     * 打开礼品订单界面
     */
    public static void openGiftOrders(@NonNull Context context) {
        context.startActivity(GiftOrderActivity.newIntent(context));
    }

    /**
     * 打开车辆详情界面
     */
    public static void openCarInfo(@NonNull Context context) {
        context.startActivity(CarInfoActivity.createIntent(context));
    }

    /**
     * 打开消息界面
     */
    public static void openMessages(@NonNull Context context) {
        context.startActivity(MessageActivity.createIntent(context));
    }

    /**
     * new版的优惠券
     */
    public static void openNewCoupons(@NonNull Context context) {
        // Unlike most methods here, the whole start is delegated to NewCouponActivity.start, so
        // building the intent and any launch flags are handled in that activity.
        NewCouponActivity.start(context);
    }

    /**
     * 打开车辆违章界面
     */

    public static void openCarIllegal(@NonNull Context context, UserCar userCar, boolean isShowLicenseView) {
        // userCar and isShowLicenseView are forwarded as is; userCar is not null-checked here.
        context.startActivity(CarIllegalActivity.newIntent(context, userCar, isShowLicenseView));
    }

    public static void openDrawableImage(@NonNull Context context, @DrawableRes int drawableId) {
        context.startActivity(ImageActivity.newResourceIntent(context, drawableId));
    }

    /**
     * Shares ImageActivity with openDrawableImage but builds a URL intent instead of a resource
     * one.
     */
    public static void openImageUrl(@NonNull Context context, @NonNull String url) {
        context.startActivity(ImageActivity.newUrlIntent(context, url));
    }

    /**
     * Both illegalOrderId and driverLicense go into the detail intent without checks.
     */
    public static void openIllegalDetail(@NonNull Context context, String illegalOrderId, DriverLicense driverLicense) {
        context.startActivity(IllegalDetailActivity.newIntent(context, illegalOrderId, driverLicense));
    }

    public static void openQueryDriverLicense(@NonNull Context context) {
        context.startActivity(QueryDriverLicenseActivity.newIntent(context));
    }

    public static void openBindSafeCard(@NonNull Context context) {
        context.startActivity(BindSafeCardActivity.newIntent(context));
    }

    /**
     * Passes the chosen licence to DriverLicenseDetailActivity, whereas openMyDriverLicenseDetail
     * takes no licence argument.
     */
    public static void openDriverLicenseDetail(@NonNull Context context, DriverLicense driverLicense) {
        context.startActivity(DriverLicenseDetailActivity.newIntent(context, driverLicense));
    }

    public static void openMyDriverLicenseDetail(@NonNull Context context) {
        context.startActivity(MyDriverLicenseDetailActivity.newIntent(context));
    }

    public static void openVideoSearch(@NonNull Context context) {
        context.startActivity(VideoSearchActivity.newIntent(context));
    }

    public static void openWatchHistory(@NonNull Context context) {
        context.startActivity(WatchHistoryLceActivity.newIntent(context));
    }

    /**
     * Both ids go to HotVideoDetailsActivity.newIntent in this order, and neither is validated
     * here.
     */
    public static void openHotVideoDetails(@NonNull Context context, String subjectId, String episodeId) {
        context.startActivity(HotVideoDetailsActivity.newIntent(context, subjectId, episodeId));
    }

    /**
     * Casts context to Activity so it can start for result, so callers must pass an Activity; any
     * other Context throws ClassCastException. selectIndex travels with the episode list without a
     * bounds check.
     */
    public static void openHotVideoEpisodeForResult(@NonNull Context context, List<HotVideoEpisode> episodes, int selectIndex, int requestCode) {
        ((Activity) context).startActivityForResult(HotVideoEpisodeActivity.createIntent(context, episodes, selectIndex), requestCode);
    }


    /**
     * Opens the URL through BannerAdHelper.openLink rather than a dedicated activity, passing
     * false as its third argument.
     */
    public static void openBannerPage(@NonNull Context context, String url) {
        BannerAdHelper.openLink(context, url, false);
    }

    public static void openOilCode(@NonNull Context context, String orderId, OilCardCode oilCardCode) {
        context.startActivity(OilCodeActivity.newIntent(context, orderId, oilCardCode));
    }

    /**
     * imageUrl and link are both forwarded unchanged to PopAdActivity.
     */
    public static void openPopAd(@NonNull Context context, String imageUrl, String link) {
        context.startActivity(PopAdActivity.newIntent(context, imageUrl, link));
    }

    /**
     * 打开石油产品购买界面
     */
    public static void openOilProducts(@NonNull Context context) {
        context.startActivity(OilProductActivity.createIntent(context));
    }

    /**
     * 打开石油订单列表界面
     */
    public static void openOilOrderList(@NonNull Context context) {
        context.startActivity(OilOrderListActivity.newIntent(context));
    }

    /**
     * 打开检车预约提交页面
     */
    public static void openInspectionCommit(@NonNull Context context) {
        context.startActivity(InspectionCommitActivity.newIntent(context));
    }

    /**
     * 打开检车验车支付页面
     */
    public static void openInspectionPay(@NonNull Context context, InspectionModel model) {
        // The whole model is handed to InspectionPayActivity.createIntent, with no null check
        // here.
        context.startActivity(InspectionPayActivity.createIntent(context, model));
    }

    /**
     * 打开验车预约详情
     */
    public static void openInspectionDetail(@NonNull Context context, String orderId) {
        context.startActivity(InspectionDetailActivity.newIntent(context, orderId));
    }

    /**
     * 打开验车订单列表界面
     */
    public static void openInspectionOrderList(@NonNull Context context) {
        context.startActivity(InspectionOrderListActivity.createIntent(context));
    }

    /**
     * 打开抢购界面
     */
    public static void openPanicBuy(@NonNull Context context) {
        context.startActivity(PanicBuyActivity.newIntent(context));
    }


    /**
     * 打开订单确认界面
     */
    public static void openOrderConfirm(@NonNull Context context, String brandId, String productId,
                                        double capacity, String couponId, String productType) {
        // All five order fields are forwarded in this order; capacity is a double, and couponId
        // and productType are not checked for null.
        context.startActivity(OrderConfirmActivity.createIntent(context, brandId, productId, capacity, couponId, productType));
    }

    /**
     * 打开赠油订单列表界面
     */
    public static void openGiveOrderList(@NonNull Context context) {
        context.startActivity(GiveOrderListActivity.newIntent(context));
    }

    /**
     * 打开赠油界面
     */
    public static void openGiveOil(@NonNull Context context, String productId) {
        context.startActivity(GiveOilActivity.newIntent(context, productId));
    }

    /**
     * 打开赠油分享界面
     */
    public static void openOilShare(@NonNull Context context) {
        context.startActivity(OilShareActivity.newIntent(context));
    }

    /**
     * 打开油品订单列表
     */

    public static void openOilOrderListV230(Context context) {
        // Two order-list screens exist: openOilOrderList opens OilOrderListActivity, while this
        // method opens OilOrderListActivityV230. Like several later methods, context carries no
        // nullability annotation, yet a null context still throws at startActivity.
        context.startActivity(OilOrderListActivityV230.createIntent(context));
    }

    /**
     * 打开油品消费详情
     */

    public static void openOilOrderDetails(Context context, String orderId) {
        context.startActivity(OilOrderDetailsActivity.newIntent(context, orderId));
    }

    /**
     * 车辆提醒
     */
    public static void openCarAlert(Context context, UserCar userCar) {
        // userCar goes to CarAlertActivity.newIntent unchecked.
        context.startActivity(CarAlertActivity.newIntent(context, userCar));
    }

    /**
     * 打开文章详情页(媒体类型:视频/音频)
     *
     * @param context 展示详情页的Activity上下文
     * @param article 数据项
     */
    public static void openArticleMedia(@NonNull Context context, Article article) {
        // id, type, title and comment flag are read from article before anything starts, so a null
        // article throws NullPointerException here rather than in the target screen.
        context.startActivity(MediaDetailsActivity.newIntent(context, article.getId(), article.getType(),
                article.getTitle(), article.getIsComment()));
    }

    /**
     * 打开H5图文文章详情页
     *
     * @param articleId 文章id
     */
    public static void openArticleDetail(@Nonnull Context context, String articleId) {
        // Only articleId crosses to the page; ArticleItem.openDetail uses this path for every item
        // that does not override it.
        context.startActivity(ArticleDetailActivity.newIntent(context, articleId));
    }

    /**
     * 打开文章搜索页
     */
    public static void openArticleSearch(Context context) {
        context.startActivity(ArticleSearchActivity.newIntent(context));
    }

    /**
     * 周末油活动引导页
     */
    public static void openPromoGuide(Context context) {
        // PromoGuideActivity names its factory getStartIntent rather than newIntent or
        // createIntent; otherwise this is the same plain start.
        context.startActivity(PromoGuideActivity.getStartIntent(context));
    }

    /**
     * 周末油商品页
     */
    public static void openWeekendOilProducts(Context context) {
        context.startActivity(WeekendOilProductActivity.createIntent(context));
    }

    /**
     * 周末油支付结果页
     */
    public static void openPaySuccess(Context context, String orderId) {
        // orderId is passed to PaySuccessActivity.createIntent as given.
        context.startActivity(PaySuccessActivity.createIntent(context, orderId));
    }
}
