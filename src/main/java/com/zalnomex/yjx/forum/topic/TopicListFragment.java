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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmFragment;
import com.zalnomex.yjx.ImageLoader;
import com.zalnomex.yjx.Navigator;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.commend.TopicDetailActivity;
import com.zalnomex.yjx.forum.topic.pop_menu.PopMenuRequest;
import com.zalnomex.yjx.forum.topic.pop_menu.PopMenuWindow;
import com.zalnomex.yjx.forum.topic.pop_menu.TopicPopMenuLayout;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.LoginListener;
import com.zalnomex.yjx.util.ErrorViewFactory;
import com.zalnomex.yjx.util.KeyboardUtil;
import com.zalnomex.yjx.util.YjxRefreshHeader;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 贴子列表
 */
public class TopicListFragment extends BaseLcePtrUlmFragment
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
    public void ʻ(Object object) {
        ʻ((List<Topic>) object);
    }

    @Override
    public void ʼ(Object object) {
        ʼ((List<Topic>) object);
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.e ٴ() {
        return createForumPresenter();
    }

    public static TopicListFragment newInstance(String forumId) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FORUM_ID_KEY, forumId);
        fragment.ˈ(bundle);
        return fragment;
    }

    @Override
    public void ʼ(Bundle savedInstanceState) {
        super.ʼ(savedInstanceState);
        // Prefers saved state over the arguments. Nothing shown writes FORUM_ID_KEY into the saved
        // state, so a restore may yield null.
        Bundle bundle = savedInstanceState == null ? י() : savedInstanceState;
        this.forumId = bundle.getString(FORUM_ID_KEY);
        this.adapter = new TopicAdapter();
        this.adapter.ʻ(itemClickListener);
    }

    @Override
    public void ʻ(View view, @Nullable Bundle savedInstanceState) {
        super.ʻ(view, savedInstanceState);
        refreshHeaderInfo();
        // Loads only when the adapter is empty, so recreating the view after the adapter already
        // holds items does not reload them.
        if (adapter.ʻ() == 0) {
            a_(true);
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

    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.follow_count)
    TextView followCount;
    @Bind(R.id.forum_commend_count)
    TextView commendCount;
    @Bind(R.id.desc)
    TextView desc;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;

    public void refreshHeaderInfo() {
        // The forum can arrive before the views are bound, or after they are unbound. Whichever of
        // showForum or view creation comes last fills the header.
        if (forum == null || image == null) return;
        // The old image is kept when the URL is empty.
        if (!TextUtils.isEmpty(forum.getBackgroundURL())) {
            ImageLoader.with(image.getContext())
                    .load(forum.getBackgroundURL())
                    .into(image);
        }
        followCount.setText(String.valueOf(forum.getFollowSum()));
        commendCount.setText(String.valueOf(forum.getCommentSum()));
        desc.setText(forum.getChannelBrief());
    }

    @Override
    public com.welrevo.mvpbase.presentation.lce.b ʻ(Throwable e, boolean pullToRefresh, Context context) {
        return ErrorViewFactory.create(e, context);
    }

    @Override
    public View n_() {
        return View.inflate(ᐧ(), R.layout.fragment_topic_list, null);
    }

    @Override
    public RecyclerView ʻ(View contentView) {
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ᐧ()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public int ʻ() {
        // Fixed page size of 10 items.
        return 10;
    }

    /**
     * Replaces the list contents, then notifies the adapter.
     */
    public void ʻ(List<Topic> list) {
        super.ʻ(list);
        adapter.ʻ(list);
        adapter.ˆ();
    }

    /**
     * Appends a loaded page, then notifies the adapter.
     */
    public void ʼ(List<Topic> list) {
        super.ʼ(list);
        adapter.ʼ(list);
        adapter.ˆ();
    }

    @Override
    public Context getActivityContext() {
        return ᐧ();
    }

    @Override
    public boolean ʻ(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded (y >= 0); otherwise
        // the pull would fight the collapsing header.
        return appBarLayout.getY() >= 0;
    }

    @Override
    public void ʻ(PtrFrameLayout pulltoRefreshLayout) {
        YjxRefreshHeader header = new YjxRefreshHeader(ᐧ());
        header.setImageResource(R.drawable.pull_to_refresh);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        pulltoRefreshLayout.setHeaderView(header);
        pulltoRefreshLayout.addPtrUIHandler(header);
    }

    private TopicPopMenuLayout popMenuLayout;
    private PopMenuWindow popMenuWindow;

    private void showPopMenu(
            final Topic topic, View view) {

        // The menu layout is built once and reused, so its callbacks always dismiss whichever
        // window is current.
        if (popMenuLayout == null) {
            popMenuLayout = new TopicPopMenuLayout(ᐧ()) {

                @Override
                public void onSuccess(String message) {
                    // A successful menu action reloads the list without the pull indicator.
                    TopicListFragment.this.a_(false);
                    if (popMenuWindow != null) {
                        popMenuWindow.dismiss();
                    }
                }

                @Override
                public void onCancel() {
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
        popMenuWindow = new PopMenuWindow(popMenuLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popMenuWindow.show(view);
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

    com.welrevo.mvpbase.presentation.d<Topic> itemClickListener =
            new com.welrevo.mvpbase.presentation.d<Topic>() {
                @Override
                public void ʻ(final Topic topic, int position, int viewId, View view) {
                    switch (viewId) {

                        case R.id.like_layout: {
                            // 点赞
                            autoLoginLayout.setLoginListener(new LoginListener() {
                                @Override
                                public void onLogin() {
                                    updateItemLike(topic.getId(), !topic.isUserAgree());
                                    ((TopicListContract.TopicListPresenter) getPresenter()).agreeTopic(topic.getId());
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
                            TopicListFragment.this.ʻ(TopicDetailActivity.newIntent(view.getContext(), topic, false),
                                    REQUEST_TOPIC_DETAIL);
                        }
                    }
                }
            };

    @Override
    public void ʻ(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_TOPIC_DETAIL
                && resultCode == Activity.RESULT_OK
                && data != null) {

            // A missing extra passes null to the adapter.
            removeTopic(data.getStringExtra("topic_id"));

        }
    }

    @Override
    public void ˊˊ() {
        super.ˊˊ();
    }
}
