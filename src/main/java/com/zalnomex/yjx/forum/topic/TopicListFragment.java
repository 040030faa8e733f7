package com.zalnomex.yjx.forum.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmFragment;
import com.bumptech.glide.Glide;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.commend.TopicDetailActivity;
import com.zalnomex.yjx.forum.topic.pop_menu.PopMenuRequest;
import com.zalnomex.yjx.article.comment.pop_menu.AnchoredPopupWindow;
import com.zalnomex.yjx.forum.topic.pop_menu.TopicPopMenuLayout;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.KeyboardUtil;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 贴子列表
 */
public class TopicListFragment extends BaseLcePtrUlmFragment<List<Topic>, TopicListContract.TopicListView, TopicListContract.TopicListPresenter>
        implements TopicListContract.TopicListView {

    /**
     * Same key is used for the arguments bundle and the saved state.
     */
    private static final String FORUM_ID_KEY = "forum_id";
    private String forumId;
    private TopicAdapter adapter;
    private Forum forum;

    /**
     * Detail screen returns RESULT_OK with a "topic_id" extra when that topic should leave the
     * list.
     */
    public static final int REQUEST_TOPIC_DETAIL = 10010;

    @Override
    @NonNull
    public TopicListContract.TopicListPresenter createPresenter() {
        return createForumPresenter();
    }

    public static TopicListFragment newInstance(String forumId) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FORUM_ID_KEY, forumId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers saved state over the arguments. onSaveInstanceState writes FORUM_ID_KEY into the
        // saved state, so a restore keeps the forum id.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        this.forumId = bundle.getString(FORUM_ID_KEY);
        this.adapter = new TopicAdapter();
        this.adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(FORUM_ID_KEY, forumId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshHeaderInfo();
        // Loads only when the adapter is empty, so recreating the view after the adapter already
        // holds items does not reload them.
        if (adapter.getItemCount() == 0) {
            loadData(true);
        }
    }

    @NonNull
    public TopicListContract.TopicListPresenter createForumPresenter() {
        return new TopicListPresenterImpl(
                Injection.provideTopicListUseCase(),
                Injection.provideAgreeTopicUseCase(),
                Injection.provideCancelAgreeTopicUseCase(),
                Injection.provideLoginUserUseCase());
    }

    @Override
    public String getForumId() {
        return forumId;
    }

    @Override
    public void showForum(Forum forum) {
        this.forum = forum;
        refreshHeaderInfo();
    }

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.follow_count)
    TextView followCount;
    @BindView(R.id.forum_commend_count)
    TextView commendCount;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;

    public void refreshHeaderInfo() {
        // The forum can arrive before the views are bound, or after they are unbound. Whichever of
        // showForum or view creation comes last fills the header.
        if (forum == null || image == null) return;
        // The old image is kept when the URL is empty.
        if (!TextUtils.isEmpty(forum.getBackgroundURL())) {
            Glide.with(image.getContext())
                    .load(forum.getBackgroundURL())
                    .into(image);
        }
        followCount.setText(String.valueOf(forum.getFollowSum()));
        commendCount.setText(String.valueOf(forum.getCommentSum()));
        desc.setText(forum.getChannelBrief());
    }

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_topic_list, null);
    }

    @Override
    public RecyclerView findRecyclerView(View contentView) {
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public int getPageSize() {
        // Fixed page size of 10 items.
        return 10;
    }

    /**
     * Replaces the list contents, then notifies the adapter.
     */
    @Override
    public void setData(List<Topic> list) {
        super.setData(list);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends a loaded page, then notifies the adapter.
     */
    @Override
    public void showData(List<Topic> list) {
        super.showData(list);
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded (y >= 0); otherwise
        // the pull would fight the collapsing header.
        return appBarLayout.getY() >= 0;
    }

    @Override
    public void onPtrViewCreated(PtrFrameLayout pulltoRefreshLayout) {
        YjxRefreshHeader header = new YjxRefreshHeader(getContext());
        header.setImageResource(R.drawable.pull_to_refresh);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        pulltoRefreshLayout.setHeaderView(header);
        pulltoRefreshLayout.addPtrUIHandler(header);
    }

    private TopicPopMenuLayout popMenuLayout;
    private AnchoredPopupWindow popMenuWindow;

    private void showPopMenu(
            final Topic topic, View view) {

        // The menu layout is built once and reused, so its callbacks always dismiss whichever
        // window is current.
        if (popMenuLayout == null) {
            popMenuLayout = new TopicPopMenuLayout(getContext()) {

                @Override
                public void onMenuItemClick(String message) {
                    // A successful menu action reloads the list without the pull indicator.
                    TopicListFragment.this.loadData(false);
                    if (popMenuWindow != null) {
                        popMenuWindow.dismiss();
                    }
                }

                @Override
                public void onMenuDismiss() {
                    KeyboardUtil.hideKeyboard(getContext());
                    if (popMenuWindow != null) {
                        popMenuWindow.dismiss();
                    }
                }
            };
        }

        // The target is reset on every show, because the reused layout would otherwise act on the
        // previous topic.
        popMenuLayout.setRequestValue(new PopMenuRequest(topic.getId(), topic.getChannelId()));

        // A new window is made each time and replaces the field that the callbacks dismiss.
        popMenuWindow = new AnchoredPopupWindow(popMenuLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popMenuWindow.showAtView(view);
    }

    @Override
    public void updateItemLike(String topicId, boolean isLike) {
        if (adapter != null) {
            adapter.updateLike(topicId, isLike);
        }
    }

    @Override
    public void removeTopic(String topicId) {
        if (adapter != null) {
            adapter.removeTopic(topicId);
        }
    }

    ItemClickListener<Topic> itemClickListener =
            new ItemClickListener<Topic>() {
                @Override
                public void onItemClick(final Topic topic, int position, int viewId, View view) {
                    switch (viewId) {

                        case R.id.like_layout: {
                            // 点赞
                            autoLoginLayout.setLoginListener(new Reloader() {
                                @Override
                                public void reload() {
                                    updateItemLike(topic.getId(), !topic.isUserAgree());
                                    getPresenter().agreeTopic(topic.getId());
                                }
                            });
                            break;
                        }

                        case R.id.play: {
                            // 播放视频
                            Navigator.playVideo(
                                    view.getContext(),
                                    topic.getTopicVideoUrl(),
                                    topic.getVideoImage());
                            break;
                        }

                        case R.id.menu: {
                            showPopMenu(topic, view);
                            break;
                        }

                        // A tap anywhere else opens the detail screen, whose result may remove the
                        // topic.
                        default: {
                            TopicListFragment.this.startActivityForResult(TopicDetailActivity.newIntent(view.getContext(), topic, false),
                                    REQUEST_TOPIC_DETAIL);
                        }
                    }
                }
            };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TOPIC_DETAIL
                && resultCode == Activity.RESULT_OK
                && data != null) {

            // A missing extra passes null to the adapter.
            removeTopic(data.getStringExtra("topic_id"));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
