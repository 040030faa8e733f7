/*
 * Share screen opened after an oil coupon has been bought (PayUtil.OpenCouponAction): the user
 * shares the red-packet link with WeChat friends or Moments. Layout, toolbar and share results
 * come from BaseShareActivity.
 */
package com.zalnomex.yjx.oil_card.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.payment.ApiProvider;
import com.zalnomex.payment.R;
import com.zalnomex.yjx.util.ShareItem;

public class OilShareActivity extends BaseShareActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, OilShareActivity.class);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return DefaultPresenter.instance;
    }

    @Override
    protected void setupContent() {
        title.setText(R.string.oil_share_title);
        subtitle.setText(R.string.oil_share_subtitle);
        shareLayout.addView(new ShareItem(this, R.mipmap.wechat, R.string.share_wx, SHARE_MEDIA.WEIXIN, this));
        shareLayout.addView(new ShareItem(this, R.mipmap.wechat_friend, R.string.share_friend, SHARE_MEDIA.WEIXIN_CIRCLE, this));
        giveRule.setText(R.string.oil_share_rule);
        giftImage.setImageResource(R.mipmap.give_oil);
    }

    @Override
    public void onItemClick(SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(ApiProvider.redPacketUrl);
        web.setTitle(getString(R.string.oil_share_title));
        web.setDescription(getString(R.string.oil_share_subtitle));
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
        web.setThumb(new UMImage(this, thumb));
        new ShareAction(this).setPlatform(platform).withMedia(web).setCallback(this).share();
    }
}
