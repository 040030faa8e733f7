/*
 * Shows up to three promo ad images in a Mosby MVP relative layout. The constructors inflate the
 * layout and gather the image and placeholder views into two arrays indexed by slot. The presenter
 * from createPresenter loads ads and calls setDataList, which fills slots in list order. reloadAds
 * asks that presenter to load again.
 */
package com.zalnomex.yjx.home.promo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hannesdorfmann.mosby.mvp.layout.MvpRelativeLayout;
import com.bumptech.glide.Glide;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.payment.StringUtils;
import com.zalnomex.yjx.ad.banner.BannerAdHelper;
import com.zalnomex.yjx.data.ad.PromoAd;

import java.util.List;

public class PromoAdLayout extends MvpRelativeLayout<PromoAdContract.BindSafeCardView, PromoAdContract.BindSafeCardPresenter> implements PromoAdContract.BindSafeCardView{
    private BannerAdHelper bannerAdHelper;

    /**
     * Number of ad slots; it sizes both arrays and caps how many list entries setDataList uses.
     */
    private static final int PROMO_COUNT = 3;
    private ImageView[] adImages;
    private View[] emptyLayouts;

    @Override
    public PromoAdContract.BindSafeCardPresenter createPresenter() {
        return createBindSafeCardPresenter();
    }

    public PromoAdLayout(Context context) {
        this(context, null);
    }

    public PromoAdLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromoAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with attachToRoot true adds the merge layout's children directly to this
        // layout, so the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.merge_promo_ad, this, true);
        bannerAdHelper = new BannerAdHelper(getContext());
        adImages = new ImageView[PROMO_COUNT];
        emptyLayouts = new View[PROMO_COUNT];
        adImages[0] = (ImageView) findViewById(R.id.promo_ad_image_1);
        adImages[1] = (ImageView) findViewById(R.id.promo_ad_image_2);
        adImages[2] = (ImageView) findViewById(R.id.promo_ad_image_3);

        emptyLayouts[0] = findViewById(R.id.empty_layout_1);
        emptyLayouts[1] = findViewById(R.id.empty_layout_2);
        emptyLayouts[2] = findViewById(R.id.empty_layout_3);
    }

    @Override
    public void setDataList(List<PromoAd> ads) {
        if (ads != null) {
            int size = ads.size();
            // Stops at the shorter of the slot count and the list, so a list of 5 fills 3 slots
            // and a list of 1 fills only slot 0; unfilled slots keep whatever they showed before.
            for (int i = 0; i < PROMO_COUNT && i < size; i++) {
                final PromoAd promoAd = ads.get(i);
                // A blank image URL reveals the slot's placeholder instead of loading an image.
                if (StringUtils.isEmpty(promoAd.getUrl())) {
                    emptyLayouts[i].setVisibility(VISIBLE);
                } else {
                    emptyLayouts[i].setVisibility(GONE);
                    Glide.with(getContext()).load(promoAd.getUrl()).into(adImages[i]);
                }

                // The listener captures this iteration's ad; openAd's second argument is true only
                // when getMustLogin returns 0.
                adImages[i].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bannerAdHelper.openAd(promoAd.getAdUrl(), promoAd.getMustLogin() == 0);
                    }
                });
            }
        }
    }

    @Override
    public void reloadAds() {
        if (getPresenter() != null) {
            getPresenter().loadPromoAds();
        }
    }

    public PromoAdContract.BindSafeCardPresenter createBindSafeCardPresenter() {
        return new PromoAdPresenterImpl(ServiceFactory.createPromoAdLoader());
    }
}
