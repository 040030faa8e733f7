/*
 * Episode pane shown under the video details, holding the video's remark, a horizontal strip of
 * episodes and an ad banner. When its view is created it asks the presenter for the episodes of
 * the current videoId. The loaded list fills the strip and the total label and is passed to the
 * callback. Tapping an episode highlights it and reports it through the callback. Tapping the
 * total opens the full grid screen, and its choice comes back through onEpisodeSelected. videoId,
 * remark and callback must all be set before the view is created.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.BaseFragment;
import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ActivityLauncher;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.ad.banner.BaseBannerLayout;
import com.zalnomex.yjx.ad.banner.BannerContract;
import com.zalnomex.yjx.ad.banner.BannerPresenter;
import com.zalnomex.yjx.data.ad.AdRepositoryImpl;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Callback;
import com.zalnomex.yjx.user.personal.Reloader;

import java.util.List;

public class HotVideoEpisodeFragment extends BaseFragment implements EpisodeContract.View2 {
    @BindView(R.id.tv_hot_video_remark)
    TextView tvVideoRemark;
    @BindView(R.id.tv_episoide_total)
    TextView tvEpisoideTotal;
    @BindView(R.id.rv_episode)
    RecyclerView rvEpisode;
    @BindView(R.id.layout_ad)
    FrameLayout layoutAd;
    @BindView(R.id.layout_ad_login)
    AutoLoginLayout autoLoginLayout;
    EpisodeAdapter episodeAdapter;
    private String videoId;
    private String remark;
    /**
     * Index of the highlighted episode. It is kept in sync with the adapter and passed to the grid
     * screen so that screen opens with the same item marked.
     */
    private int selectedPosition;
    private List<HotVideoEpisode> episodes;
    private Callback callback;
    /**
     * Request code for the grid screen; the host's onActivityResult matches the same value, 186.
     */
    private final int requestCode = 186;


    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }


    public static HotVideoEpisodeFragment newInstance() {
        return new HotVideoEpisodeFragment();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotvideo_episode_desc, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter is created before loading starts, because showEpisodes writes straight into
        // it.
        setupEpisodeList();
        setupAdBanner();
        ((EpisodeContract.Presenter) getPresenter()).loadEpisodes(videoId);
    }


    public EpisodeContract.Presenter newPresenter() {
        return new EpisodePresenter(ServiceFactory.createEpisodeListUseCase());
    }


    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void showEpisodes(List<HotVideoEpisode> items) {
        episodes = items;
        episodeAdapter.setItems(items);
        episodeAdapter.notifyDataSetChanged();
        tvEpisoideTotal.setText("全" + items.size() + "集");
        callback.onResult(items);
    }

    @OnClick({R.id.layout_ad, R.id.tv_episoide_total})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_ad:
                setupLoginLayout();
                break;
            case R.id.tv_episoide_total:
                // Nothing is loaded yet, or the list is empty, so there is nothing to choose and
                // the grid screen is not opened.
                if (episodes == null || episodes.size() == 0) {
                    return;
                }
                ActivityLauncher.openHotVideoEpisodeForResult(getActivity(), episodes, selectedPosition, requestCode);
                break;
        }
    }

    private void setupLoginLayout() {
        autoLoginLayout.setLoginListener(new Reloader() {
            @Override
            public void reload() {

            }
        });
    }


    private void setupEpisodeList() {
        tvVideoRemark.setText(remark);
        episodeAdapter = new EpisodeAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvEpisode.setLayoutManager(layoutManager);
        // The first episode starts highlighted, matching selectedPosition's initial value of 0.
        episodeAdapter.setSelectedPosition(0);
        episodeAdapter.setItemClickListener(itemClickListener);
        rvEpisode.setAdapter(episodeAdapter);

    }

    /**
     * Redraws the whole strip to move the highlight, then hands the tapped episode to the
     * callback.
     */
    ItemClickListener<HotVideoEpisode> itemClickListener = new ItemClickListener<HotVideoEpisode>() {
        @Override
        public void onItemClick(HotVideoEpisode episode, int position, int viewType, View childView) {
            selectedPosition = position;
            episodeAdapter.setSelectedPosition(position);
            episodeAdapter.notifyDataSetChanged();
            callback.onResult(episode);
        }
    };


    /**
     * Applies a choice from the grid screen by reading "selectPositon" (1 if absent), highlighting
     * that item and scrolling the strip so it is visible. Only the position is used from the
     * result.
     */
    public void onEpisodeSelected(Intent data) {
        int position = data.getIntExtra("selectPositon", 1);
        selectedPosition = position;
        episodeAdapter.setSelectedPosition(position);
        rvEpisode.scrollToPosition(position);
        episodeAdapter.notifyDataSetChanged();
    }

    private void setupAdBanner() {
        // The child-count check keeps a second banner from being added to the same frame.
        if (layoutAd.getChildCount() == 0) {
            layoutAd.addView(new BaseBannerLayout(getActivity()) {
                @Override
                public MvpPresenter createPresenter() {
                    return newPresenter();
                }

                public BannerContract.Presenter newPresenter() {
                    // The banner presenter is built from the shared loader and controller for
                    // banner type BANNER_TYPE_3.
                    return new BannerPresenter(
                            ServiceFactory.createBannerLoader(),
                            ServiceFactory.createBannerController(),
                            AdRepositoryImpl.BANNER_TYPE_3
                    );
                }
            });
        }
    }
}
