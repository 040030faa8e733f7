package com.zalnomex.yjx.ad.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.ad.BannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: a pager of ad images of one position; a tap opens the ad's link. Screens
 * subclass it to choose the presenter (createPresenter or newPresenter) and may change the page
 * layout (getItemLayoutRes) and follow the page number (updateProgress).
 */
public abstract class BaseBannerLayout extends MvpFrameLayout implements BannerContract.View {
    private final ViewPager viewPager;
    private final BannerPagerAdapter adapter = new BannerPagerAdapter();

    public BaseBannerLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_banner, this, true);
        viewPager = (ViewPager) findViewById(R.id.banner_pager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateProgress(position + 1, adapter.getCount());
            }
        });
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The presenter of the home banner; screens showing another position override this or
     * createPresenter.
     */
    public BannerContract.Presenter newPresenter() {
        return new BannerPresenter(ServiceFactory.createBannerLoader(),
                ServiceFactory.createBannerController(), AdRepositoryImpl.BANNER_TYPE_1);
    }

    /**
     * One page's layout: an ImageView, or a layout holding one with id banner_image.
     */
    public int getItemLayoutRes() {
        return R.layout.item_banner_image;
    }

    /**
     * Called with the 1-based number of the page shown and the page count.
     */
    public void updateProgress(int position, int size) {
    }

    public void refreshData() {
        ((BannerContract.Presenter) getPresenter()).loadBanners();
    }

    @Override
    public void showBanners(List<BannerAd> banners) {
        adapter.setBanners(banners);
        setVisibility(adapter.getCount() == 0 ? GONE : VISIBLE);
        if (adapter.getCount() > 0) {
            viewPager.setCurrentItem(0, false);
            updateProgress(1, adapter.getCount());
        }
    }

    @Override
    public void showNextPage() {
        int count = adapter.getCount();
        if (count > 1) {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {
        private List<BannerAd> banners = new ArrayList<>();

        void setBanners(List<BannerAd> list) {
            banners = list == null ? new ArrayList<BannerAd>() : new ArrayList<>(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final BannerAd banner = banners.get(position);
            View view = LayoutInflater.from(container.getContext()).inflate(getItemLayoutRes(), container, false);
            ImageView image = view instanceof ImageView ? (ImageView) view : (ImageView) view.findViewById(R.id.banner_image);
            if (!TextUtils.isEmpty(banner.getUrl())) {
                Glide.with(container.getContext()).load(banner.getUrl()).into(image);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerAdHelper.openLink(v.getContext(), banner.getAdUrl(), banner.getMustLogin() == BannerAd.TRUE);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
