/*
 * Lets the user give an oil-card order to a friend by sharing a link. The order id comes from the
 * launching intent. Tapping a share item asks for confirmation; the presenter then submits the
 * gift for that order and platform and calls back showGift. showGift builds the link, title,
 * content text and thumbnail, then starts the share. On a successful share the activity sets
 * RESULT_OK before the base class finishes it, so the caller learns that the gift went out.
 */
package com.zalnomex.yjx.oil_card.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnomex.payment.ApiProvider;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.yjx.data.oil_card.OilGift;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.FormatUtil;
import com.zalnomex.yjx.util.ShareItem;

public class GiveOilActivity extends BaseShareActivity implements OilGiftContract.View2 {
    /**
     * Extra key shared by newIntent and onCreate.
     */
    private static final String ORDER_ID_EXTRA = "order_id";
    /**
     * Assigned only after super.onCreate, so it is still null while setupContent runs; it is first
     * needed when a share item is confirmed.
     */
    private String orderId;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The intent carries only the order id; a caller that uses startActivityForResult gets
     * RESULT_OK after a successful share.
     */
    public static Intent newIntent(Context context, String orderId) {
        return new Intent(context, GiveOilActivity.class)
                .putExtra(ORDER_ID_EXTRA, orderId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra(ORDER_ID_EXTRA);

    }

    @NonNull
    public OilGiftContract.Presenter newPresenter() {
        return new OilGiftPresenter(ServiceFactory.createOrderIdDetailUseCase());
    }

    @Override
    protected void setupTitleBar() {
        ToolbarHelper.bind(this)
                .setTitle(getString(R.string.give_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    protected void setupContent() {
        title.setText(R.string.give_oil_friend);
        subtitle.setText(R.string.give_oil_friend);
        // Each item reports its own platform to this activity's onItemClick.
        shareLayout.addView(new ShareItem(this, R.mipmap.wechat, R.string.share_wechat, SHARE_MEDIA.WEIXIN, this));
        shareLayout.addView(new ShareItem(this, R.mipmap.qq, R.string.share_qq, SHARE_MEDIA.QQ, this));
        giveRule.setText(R.string.give_rule_text);
        Glide.with(this)
                .load(R.drawable.gift)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(R.mipmap.give_oil)
                .into(giftImage);
    }

    /**
     * platform is final so the confirm listener can capture it; nothing is submitted unless the
     * user confirms.
     */
    @Override
    public void onItemClick(final SHARE_MEDIA platform) {
        DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OilGiftContract.Presenter) getPresenter()).submitGift(orderId, platform);
            }
        });

    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void showGift(OilGift gift, SHARE_MEDIA platform) {
        // The link is the red-packet base URL with the gift's query parameters appended.
        UMWeb shareUrl = new UMWeb(ApiProvider.redPacketUrl + gift.toQueryParams());
        shareUrl.setDescription(buildShareContent(gift));
        shareUrl.setTitle(buildShareTitle(gift));
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
        shareUrl.setThumb(new UMImage(this, thumb));
        Logger2.info("shareUrl: %s", shareUrl.toString());
        // The outcome comes back through this activity's onResult, onError or onCancel.
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(shareUrl)
                .setCallback(this)
                .share();
    }

    private String buildShareTitle(OilGift gift) {
        // Title and content both embed the gift's shop price, formatted by FormatUtil.formatMoney.
        return String.format("送你一份%s元油卡大礼包",
                FormatUtil.formatMoney(gift.getShopPrice()));
    }

    private String buildShareContent(OilGift gift) {
        return String.format("我从飞驰买了一份%s元油卡大礼包给你，愿我们情谊长存，快来查收吧~",
                FormatUtil.formatMoney(gift.getShopPrice()));
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Set first, so the result is already in place when super.onResult finishes the activity.
        setResult(RESULT_OK);
        super.onResult(platform);
    }
}
