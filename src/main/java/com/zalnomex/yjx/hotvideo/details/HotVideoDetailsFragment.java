/*
 * Shows a hot video's details (title, date, play count and comment count) above a frame that swaps
 * between an episode pane and a comment pane. The presenter loads data for the id from setVideoId
 * and passes it through setData into bindDetails. bindDetails fills the header, configures the
 * episode pane, flips the frame and reports the details to the outer callback. Loaded episode
 * lists, episode picks and posted comments come back through the two inner callbacks. setVideoId
 * and setCallback must both be called before the view is created, because loading and every report
 * depend on them.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLceFragment;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.hotvideo.HotVideoDetails;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;
import com.zalnomex.yjx.user.personal.Callback;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.FormatUtil;

import java.util.List;

public class HotVideoDetailsFragment extends BaseLceFragment<HotVideoDetails, DetailsContract.View2, DetailsContract.Presenter> implements DetailsContract.View2 {


    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_video_views)
    TextView tvViews;
    @BindView(R.id.tv_video_totalcomment)
    TextView tvTotalComment;
    @BindView(R.id.tv_comment_close)
    TextView tvCommentClose;
    @BindView(R.id.frame_desc_episode)
    FrameLayout frameDescEpisode;
    /**
     * Set by bindDetails and read later by toggleComment and commentCallback, so both assume
     * details have already been bound.
     */
    private HotVideoDetails details;
    private HotVideoEpisodeFragment episodeFragment;
    private HotVideoCommentFragment commentFragment;
    /**
     * The pane currently shown in the frame. It stays null until the first toggle, which is how
     * toggleComment knows it must add the episode pane.
     */
    private Fragment currentFragment;
    private String videoId;
    /**
     * Receives the details object, the loaded episode list and single episode picks. It is called
     * with no null check, so it must be set before any data arrives.
     */
    private Callback callback;
    private final int requestCode = 186;
    private Unbinder unbinder;

    @Override
    public DetailsContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void setData(HotVideoDetails details) {
        bindDetails(details);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    /**
     * Relays results from the episode pane upward. A HotVideoEpisode arrives when an item is
     * tapped and a List when the list loads; any other result is dropped.
     */
    private Callback episodeCallback = new Callback() {
        @Override
        public void onResult(Object result) {
            if (result instanceof HotVideoEpisode) {
                callback.onResult((HotVideoEpisode) result);
            }
            if (result instanceof List) {
                callback.onResult((List) result);
            }
        }
    };
    /**
     * Any Integer from the comment pane raises the count by exactly one, whatever the integer's
     * value: 12 comments become 13 and the label reads "13条热评". The new count is written back into
     * details so the stored value matches the label.
     */
    private Callback commentCallback = new Callback() {
        @Override
        public void onResult(Object result) {
            if (result instanceof Integer) {
                int totalComment = details.getTotalComment() + 1;
                details.setTotalComment(totalComment);
                tvTotalComment.setText(totalComment + "条热评");
            }
        }
    };

    public static HotVideoDetailsFragment newInstance(){
        return new HotVideoDetailsFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is inflated and handed to the LCE base as its content view before views are
        // bound and loading starts.
        setupContentView(View.inflate(getActivity(), R.layout.fragment_hotvideo_details, null));
        unbinder = ButterKnife.bind(this, view);
        loadData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Both labels toggle the frame. Only one of them is visible at a time, so each one acts as the
     * switch to the other pane.
     */
    @OnClick({R.id.tv_video_totalcomment, R.id.tv_comment_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_video_totalcomment:
            case R.id.tv_comment_close:
                toggleComment();
                break;
        }
    }

    @Override
    public LceViewConfig mapError(@Nullable Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }


    /**
     * Order matters. details is stored first because toggleComment and the comment callback read
     * it. The first call adds the episode pane, and any later call flips the frame to the other
     * pane. The outer callback hears about the details last, after the header is drawn.
     */
    public void bindDetails(HotVideoDetails details) {
        this.details = details;
        renderDetails(details);
        showEpisodes(details);
        toggleComment();
        callback.onResult(details);
    }


    public DetailsContract.Presenter newPresenter() {
        return new DetailsPresenter(ServiceFactory.createDetailsUseCase());
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public String getVideoId() {
        return videoId;
    }

    /**
     * Shows the loaded details again, e.g. after the episode grid returns.
     */
    private void refreshState() {
        if (details != null) {
            renderDetails(details);
        }
    }

    private void renderDetails(HotVideoDetails details) {
        if (!TextUtils.isEmpty(details.getItemTittle())) {
            tvVideoTitle.setText(details.getItemTittle());
        }
        tvVideoTime.setText(FormatUtil.formatDate(details.getCreateAt(), "yyyy-MM-dd", false));
        tvViews.setText(details.getViews() + "次播放");
        tvTotalComment.setText(details.getTotalComment() + "条热评");
    }

    /**
     * Creates the episode pane only once and wires its callback, but refreshes the id and remark
     * on every call. The pane reads both when its view is created, so they must be set before
     * toggleComment adds it.
     */
    private void showEpisodes(HotVideoDetails details) {
        if (episodeFragment == null) {
            episodeFragment = HotVideoEpisodeFragment.newInstance();
            episodeFragment.setCallback(episodeCallback);
        }
        episodeFragment.setVideoId(videoId);
        episodeFragment.setRemark(details.getRemark());
    }


    /**
     * The comment pane is likewise created once, while its id and count callback are reset on each
     * call.
     */
    private void initCommentFragment() {
        if (commentFragment == null) {
            commentFragment = HotVideoCommentFragment.newInstance();
        }
        commentFragment.setVideoId(videoId);
        commentFragment.setResultCallback(commentCallback);
    }

    /**
     * Results are forwarded only for RESULT_OK with request code 186, which is the code the
     * episode pane uses to open the full episode grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        refreshState();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 186:
                    episodeFragment.onEpisodeSelected(data);
                    break;
            }
        }
    }

    // Switches the frame between the episode list and the comment list, adding each fragment on first use.
    private void toggleComment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // On the first toggle nothing is attached yet, so the episode pane is added and shown and
        // the comment-count label becomes the visible switch.
        if (currentFragment == null) {
            showEpisodes(details);
            currentFragment = episodeFragment;
            tvTotalComment.setText(details.getTotalComment() + "条热评");
            transaction.add(R.id.frame_desc_episode, currentFragment).show(currentFragment).commit();
            updateCommentToggle(true);
            return;
        }
        // Later toggles hide the visible pane and show the other one within the same transaction.
        transaction.hide(currentFragment);
        if (currentFragment instanceof HotVideoEpisodeFragment) {
            // The comment pane is added to the frame only the first time the user switches to it;
            // after that it is only hidden and shown.
            if (commentFragment == null) {
                initCommentFragment();
                currentFragment = commentFragment;
                transaction.add(R.id.frame_desc_episode, currentFragment).show(currentFragment).commit();
                updateCommentToggle(false);
                return;
            }
            currentFragment = commentFragment;
            updateCommentToggle(false);
        } else if (currentFragment instanceof HotVideoCommentFragment) {
            if (episodeFragment == null) {
                showEpisodes(details);
                currentFragment = episodeFragment;
                transaction.add(R.id.frame_desc_episode, currentFragment).show(currentFragment).commit();
                updateCommentToggle(true);
                return;
            }
            currentFragment = episodeFragment;
            updateCommentToggle(true);
        }
        transaction.show(currentFragment);
        transaction.commit();
    }

    /**
     * true shows the comment-count label and hides the close label; false does the reverse, so
     * exactly one switch is ever visible.
     */
    private void updateCommentToggle(boolean episodeShowing) {
        if (episodeShowing) {
            tvCommentClose.setVisibility(View.GONE);
            tvTotalComment.setVisibility(View.VISIBLE);

        } else {
            tvCommentClose.setVisibility(View.VISIBLE);
            tvTotalComment.setVisibility(View.GONE);
        }
    }


}
