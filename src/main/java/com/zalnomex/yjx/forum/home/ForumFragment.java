/*
 * Builds the forum home screen: a pull-to-refresh frame around a scroll view holding a banner,
 * recommended forums, hot topics, and entry points for personal forums, search and the full forum
 * list. Once the view exists, ButterKnife binds the fields, and then the refresh frame and the
 * banner are set up. A single pull reloads all three content sections together, and the spinner
 * closes on a fixed timer rather than when the loads finish. Taps go to Navigator, except the
 * personal forum entry, which goes through AutoLoginLayout first.
 */
package com.zalnomex.yjx.forum.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.DefaultPresenter;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.ad.banner.BaseBannerLayout;
import com.zalnomex.yjx.ad.banner.BannerContract;
import com.zalnomex.yjx.ad.banner.BannerPresenterImpl;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.ad.AdSlot;
import com.zalnomex.yjx.forum.home.hot.HotTopicLayout;
import com.zalnomex.yjx.forum.home.recommend.RecommendForumLayout;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ForumFragment extends BaseFragment implements PtrHandler {

    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.banner_frame)
    public FrameLayout carBannerFrame;
    @BindView(R.id.recommend_forum_layout)
    RecommendForumLayout recommendForumLayout;
    @BindView(R.id.hot_topic_layout)
    HotTopicLayout hotTopicLayout;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    @BindView(R.id.my_forum)
    AutoLoginLayout autoLoginLayout;
    @BindView(R.id.refresh_header)
    YjxRefreshHeader yjxRefreshHeader;


    /**
     * Held by the fragment rather than its view, so the same banner instance outlives a view
     * recreation and initBanner moves it into the new frame.
     */
    BaseBannerLayout bannerLayout;

    @Override
    public MvpPresenter createPresenter() {
        // Returns the shared DefaultPresenter instance, so this screen has no presenter logic of
        // its own.
        return createDefaultPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forum, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding has to come before initPtrFrame and initBanner, because both read the bound
        // fields and would find them null otherwise.
        ButterKnife.bind(this, view);

        initPtrFrame();

        initBanner();
    }

    private void initPtrFrame() {
        // Horizontal drags, such as swiping the banner, do not start a pull.
        ptrFrameLayout.disableWhenHorizontalMove(true);
        yjxRefreshHeader.setImageResource(R.drawable.pull_to_refresh);
        ptrFrameLayout.addPtrUIHandler(yjxRefreshHeader);
        ptrFrameLayout.setPtrHandler(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The check uses the NestedScrollView instead of the content view passed in, so a pull is
        // allowed only while that scroll view is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, nestedScrollView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {

        // The indicator is dismissed after 2000 ms whatever happens to the three loads below,
        // which keep running on their own.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.refreshComplete();
            }
        }, 2000);

        recommendForumLayout.loadData();
        hotTopicLayout.loadData();
        bannerLayout.refreshData();

    }

    private void initBanner() {

        // A banner is inserted only into an empty frame, so repeated calls do not stack banners.
        if (carBannerFrame.getChildCount() == 0) {
            if (bannerLayout == null) {
                bannerLayout = new BaseBannerLayout(getContext()) {
                    @Override
                    public MvpPresenter createPresenter() {
                        return createBannerPresenter();
                    }

                    public BannerContract.Presenter createBannerPresenter() {
                        return new BannerPresenterImpl(ServiceFactory.createBannerLoader(), ServiceFactory.createBannerController(), AdSlot.HOME_BANNER);
                    }
                };
            }
            // An Android view can have only one parent, and addView throws if the banner is still
            // attached to a frame from an earlier view, so it is detached first.
            if (bannerLayout.getParent() != null) {
                ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
            }
            carBannerFrame.addView(bannerLayout);
        }

    }


    public DefaultPresenter createDefaultPresenter() {
        return DefaultPresenter.instance;
    }


    @OnClick({R.id.my_forum, R.id.search_layout, R.id.all_forum})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.my_forum:
                // A tap does not open My Forum directly: it installs a Reloader on the
                // AutoLoginLayout, and navigation happens only when that layout calls reload().
                autoLoginLayout.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        Navigator.openMyForum(view.getContext());
                    }
                });
                break;
            case R.id.search_layout:
                Navigator.openSearch(view.getContext());
                break;
            case R.id.all_forum:
                Navigator.openAllForum(view.getContext());
                break;
        }
    }
}
