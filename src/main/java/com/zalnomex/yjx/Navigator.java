package com.zalnomex.yjx;

import android.content.Context;

import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.commend.TopicDetailActivity;
import com.zalnomex.yjx.forum.follow.FollowForumActivity;
import com.zalnomex.yjx.forum.home.all.NewsForumActivity;
import com.zalnomex.yjx.forum.search.ForumSearchActivity;
import com.zalnomex.yjx.forum.topic.TopicActivity;
import com.zalnomex.yjx.forum.video.VideoPlayActivity;

/**
 * The older version's navigation: opens the forum's screens, and for the older screens (the personal
 * center, the oil grid) hands on to ActivityLauncher, which opens the current ones.
 */
public class Navigator {

    public static void openAllForum(Context context) {
        context.startActivity(NewsForumActivity.createIntent(context));
    }

    public static void openMyForum(Context context) {
        context.startActivity(FollowForumActivity.newIntent(context));
    }

    public static void openSearch(Context context) {
        context.startActivity(ForumSearchActivity.createIntent(context));
    }

    /**
     * One forum's topics. openForum and openChannel open the same screen.
     */
    public static void openForumDetail(Context context, String forumId) {
        context.startActivity(TopicActivity.newIntent(context, forumId));
    }

    public static void openForum(Context context, String forumId) {
        openForumDetail(context, forumId);
    }

    public static void openChannel(Context context, String forumId) {
        openForumDetail(context, forumId);
    }

    /**
     * A topic with its comments; with backForum the topic's forum opens when the detail closes.
     */
    public static void openTopic(Context context, Topic topic, boolean backForum) {
        context.startActivity(TopicDetailActivity.newIntent(context, topic, backForum));
    }

    /**
     * Plays a topic's video; playVideo does the same.
     */
    public static void openVideoPlayer(Context context, String url, String coverUrl) {
        context.startActivity(VideoPlayActivity.createIntent(context, url, coverUrl, false));
    }

    public static void playVideo(Context context, String url, String coverUrl) {
        openVideoPlayer(context, url, coverUrl);
    }

    /**
     * The user's oil cards (the older product fragments).
     */
    public static void openMyOilCards(Context context) {
        com.zalnomex.payment.ActivityLauncher.openOilOrderList(context);
    }

    /**
     * The older personal center's rows, opening the screens the My tab opens for the same rows.
     */
    public static void openSetting(android.app.Activity activity, int requestCode) {
        activity.startActivityForResult(com.zalnomex.yjx.user.set.SetActivity.newIntent(activity), requestCode);
    }

    public static void openEditProfile(android.app.Activity activity, int requestCode) {
        com.zalnomex.payment.ActivityLauncher.openPersonalDataForResult(activity, requestCode);
    }

    public static void openMessageCenter(Context context) {
        com.zalnomex.payment.ActivityLauncher.openMessages(context);
    }

    public static void openMyCar(Context context) {
        com.zalnomex.payment.ActivityLauncher.openCarInfo(context);
    }

    public static void openCoupon(Context context) {
        com.zalnomex.payment.ActivityLauncher.openNewCoupons(context);
    }

    public static void openIllegalOrder(Context context) {
        com.zalnomex.payment.ActivityLauncher.openIllegalOrders(context);
    }

    public static void openOrderGift(Context context) {
        com.zalnomex.payment.ActivityLauncher.openGiftOrders(context);
    }

    public static void openOrderLimited(Context context) {
        com.zalnomex.payment.ActivityLauncher.openInspectionOrderList(context);
    }

    public static void openOrderInsurance(Context context) {
        com.zalnomex.payment.ActivityLauncher.openOilOrderListV230(context);
    }

    public static void openDriverLicenseDetail(Context context) {
        com.zalnomex.payment.ActivityLauncher.openMyDriverLicenseDetail(context);
    }

    public static void openDriverLicenseRegister(Context context) {
        com.zalnomex.payment.ActivityLauncher.openQueryDriverLicense(context);
    }

    /**
     * The car-life H5 page (CarLifeFragment). The backend stand-in serves it as its page "car-life"
     * (like the seed's web store pages); the "yjx.backend" setting points the host at it.
     */
    public static final String CAR_LIFE_URL = com.zalnomex.payment.ApiProvider.backendUrl("https://api.example/page/car-life");

    public static void toAuthCar(Context context, com.zalnomex.yjx.data.user.UserCar car) {
        context.startActivity(com.zalnomex.yjx.car_server.bind.car.AuthCarActivity.createIntent(context, car));
    }

    public static void toWeb(Context context, String url) {
        context.startActivity(com.zalnomex.yjx.car_life.WebStoreActivity.newIntent(context, url));
    }

    public static void toAuthCarSuccess(Context context, com.zalnomex.yjx.data.user.UserCar car) {
        context.startActivity(com.zalnomex.yjx.car_server.bind.car.AuthCarSuccessActivity.createIntent(context, car));
    }

    public static void showSampleImage(Context context, int resId) {
        com.zalnomex.payment.ActivityLauncher.openDrawableImage(context, resId);
    }

    /**
     * Opens MainActivity on the tab of the given navigator view id (R.id.navigator_home ...).
     */
    public static void toMainTab(Context context, int tabId) {
        int[] tabs = {R.id.navigator_home, R.id.navigator_car_server, R.id.navigator_video, R.id.navigator_my};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == tabId) {
                com.zalnomex.payment.ActivityLauncher.openMain(context, com.zalnomex.yjx.home.MainActivity.TAB_HOME + i);
            }
        }
    }
}
