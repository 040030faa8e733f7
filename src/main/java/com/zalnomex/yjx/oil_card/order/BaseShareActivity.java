/*
 * Provides a common share screen. onCreate inflates the gift layout, binds its five views through
 * ButterKnife, then calls setupTitleBar and setupContent in that order, so subclasses fill views
 * that are already bound. The class is both the share-result listener and the share-item click
 * listener, so a subclass can pass itself to both. A successful share shows a toast and finishes
 * the screen. A failure or a cancel only shows a toast and leaves the screen open.
 */
package com.zalnomex.yjx.oil_card.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseActivity;
import com.welrevo.mvpbase.presentation.lce.ToolbarHelper;
import com.umeng.socialize.UMShareListener;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.yjx.util.ShareItem;

public abstract class BaseShareActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseActivity<V, P>
        implements UMShareListener, ShareItem.OnItemClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.give_rule)
    TextView giveRule;
    @BindView(R.id.gift_image)
    ImageView giftImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_oil);
        // Binding must come before setupContent, which writes to the bound fields; until this line
        // they are null.
        ButterKnife.bind(this);
        setupTitleBar();
        setupContent();
    }


    protected void setupTitleBar() {
        ToolbarHelper.bind(this)
                .setTitle(getString(R.string.share_title))
                .setNavigationIcon(R.mipmap.left, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    /**
     * Called once from onCreate after binding; fills the text, share items and image.
     */
    protected abstract void setupContent();

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Logger2.info("platform:" + platform);
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
        // The screen closes only here, so a result a subclass sets before calling this reaches the
        // caller.
        finish();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
        // An error may arrive without a throwable, so only a present one is logged.
        if (throwable != null) {
            Logger2.error(throwable);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
    }
}
