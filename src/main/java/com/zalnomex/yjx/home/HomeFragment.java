/*
 * Hosts the home tab. It binds its views, sets up a pull-to-refresh frame with a custom image
 * header, builds the ad banner once and re-attaches it, and fades a compact title bar in as the
 * app bar collapses. A pull may start only while the app bar sits at y 0. A refresh tells the
 * banner, service buttons, car card, notices, promo ads and recommendations to reload, then ends
 * the spinner after a fixed two seconds. The notice scroller runs only between onResume and
 * onPause.
 */
package com.zalnomex.yjx.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.welrevo.mvpbase.presentation.widgets.badge.BaseBadgeLayout;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.ad.banner.BannerContract;
import com.zalnomex.yjx.ad.banner.BannerPresenter;
import com.zalnomex.yjx.ad.banner.BaseBannerLayout;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.home.card_car.UserCarLayout;
import com.zalnomex.yjx.home.notice.base.AutoScrollLayout;
import com.zalnomex.yjx.home.optionbutton.OptionButtonLayout;
import com.zalnomex.yjx.home.promo.PromoAdLayout;
import com.zalnomex.yjx.home.recommend.RecommendLayout;
import com.zalnomex.yjx.user.message.MessageBadgeLayout;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Uses the shared DefaultPresenter and implements PtrHandler itself, so it decides both when a
 * pull may start and what a refresh does.
 */
public class HomeFragment extends BaseFragment<MvpView, MvpPresenter<MvpView>> implements PtrHandler {

    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.launch_layout)
    OptionButtonLayout serviceLaunchLayout;
    @BindView(R.id.notice_layout)
    AutoScrollLayout noticeLayout;
    @BindView(R.id.pointer_tv)
    TextView pointerTv;

    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.home_banner)
    FrameLayout homeBanner;

    /**
     * Not bound from the layout. setupBanner creates it and keeps it across view recreation, so
     * the same banner instance is re-added to each new homeBanner container.
     */
    BaseBannerLayout bannerLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.user_car_layout)
    UserCarLayout userCarLayout;
    @BindView(R.id.promo_ad_layout)
    PromoAdLayout promoAdLayout;
    @BindView(R.id.recommend_layout)
    RecommendLayout recommendLayout;
    @BindView(R.id.message_badge_layout)
    MessageBadgeLayout messageBadgeLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.message_badge_layout2)
    MessageBadgeLayout messageBadgeLayout2;
    @BindView(R.id.title_content_tv)
    TextView titleTv;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the setup calls, because each of them reads bound fields.
        ButterKnife.bind(this, view);
        setupListeners();
        setupRefreshHeader();
        // Horizontal drags are not treated as a pull.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        setupBanner();
    }

    private void setupListeners() {
        titleTv.setText(R.string.app_name);
        // Keeps the second badge's visibility equal to the first. The null check covers callbacks
        // that arrive after the bound fields are cleared.
        messageBadgeLayout.setBadgeChangeListener(new BaseBadgeLayout.OnBadgeChangeListener() {
            @Override
            public void onBadgeChange(boolean visible) {
                if (messageBadgeLayout2 != null) {
                    messageBadgeLayout2.setVisible(visible);
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (titleLayout != null) {
                    // The title fades in over the second half of the collapse
                    final float range = (float) -i / appBarLayout.getTotalScrollRange();
                    // Example: with a total scroll range of 200 and offset i = -150, range is
                    // 0.75, scrollRange is 0.25 and alpha is 0.5. For i at -100 or above alpha
                    // stays 0, and at -200 it reaches 1.
                    final float scrollRange = range - 0.5f;
                    float alpha = 0;
                    if (!(scrollRange < 0)) {
                        alpha = 2f * scrollRange;
                    }
                    titleLayout.setAlpha(alpha);
                }
            }
        });
    }


    private void setupBanner() {
        // Runs only when the container is empty, so calling it again on the same view does not add
        // a second banner.
        if (homeBanner.getChildCount() == 0) {
            if (bannerLayout == null) {
                bannerLayout = new BaseBannerLayout(getContext()) {
                    @Override
                    public MvpPresenter createPresenter() {
                        // Each banner gets its own BannerPresenter, built from ServiceFactory's
                        // loader and controller with AdRepositoryImpl.BANNER_TYPE_1.
                        return createBannerPresenter();
                    }

                    public BannerContract.Presenter createBannerPresenter() {
                        return new BannerPresenter(ServiceFactory.createBannerLoader(),
                                ServiceFactory.createBannerController(), AdRepositoryImpl.BANNER_TYPE_1);
                    }

                    @Override
                    public int getItemLayoutRes() {
                        return R.layout.item_home_ad_image;
                    }

                    @Override
                    public void updateProgress(int position, int size) {
                        // Shows position and size through the format_progress string. This is
                        // skipped once pointerTv has been unbound.
                        if (pointerTv != null) {
                            pointerTv.setText(getString(R.string.format_progress, position, size));
                        }
                    }
                };
            }
            // A View can have only one parent. The kept banner may still sit in a previous view's
            // container, and addView would throw without this removal.
            if (bannerLayout.getParent() != null) {
                ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
            }
            homeBanner.addView(bannerLayout);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No home logic lives in a presenter; the shared DefaultPresenter instance only satisfies
        // the base class.
        return DefaultPresenter.instance;
    }

    @OnClick(value = {R.id.message_badge_layout, R.id.message_badge_layout2,
            R.id.tab_oil_order, R.id.tab_oil_order2})
    public void onClick(View view) {
        // The ids come in pairs: both message badges open messages, and both oil-order tabs open
        // the order list.
        switch (view.getId()) {
            case R.id.message_badge_layout:
            case R.id.message_badge_layout2:
                ActivityLauncher.openMessages(view.getContext());
                break;
            case R.id.tab_oil_order:
            case R.id.tab_oil_order2:
                ActivityLauncher.openOilOrderList(view.getContext());
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // A pull may start only while the app bar is at y = 0; at any other position the gesture
        // is not taken as a refresh.
        return appBarLayout.getY() == 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The spinner ends after a fixed 2000 ms, whether or not the reloads below have finished.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.refreshComplete();
            }
        }, 2000);
        // bannerLayout is set in onViewCreated, before any pull can happen.
        bannerLayout.refreshData();
        serviceLaunchLayout.refreshData();
        userCarLayout.refreshCars();
        noticeLayout.loadData();
        promoAdLayout.reloadAds();
        recommendLayout.reloadData();
    }

    public void setupRefreshHeader() {
        YjxRefreshHeader refreshHeader = new YjxRefreshHeader(getContext());
        refreshHeader.setImageResource(R.drawable.pull_to_refresh);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        refreshHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        ptrFrameLayout.setHeaderView(refreshHeader);
        // The header is also registered as a UI handler, so it receives pull and refresh state
        // changes. The fragment itself is the PtrHandler.
        ptrFrameLayout.addPtrUIHandler(refreshHeader);
        ptrFrameLayout.setPtrHandler(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the notice auto-scroll while the fragment is paused; onResume restarts it.
        noticeLayout.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        noticeLayout.startScroll();
        // The badge is reset on every resume, not only on the first one.
        messageBadgeLayout.resetBadge();
    }
}
