/*
 * Shows the comments of one topic under a header view of the topic itself, inside a paged
 * load-content-error fragment whose base class drives loading. The topic arrives as a Serializable
 * argument. It is bound to the header in onViewCreated and supplies, through getTopicId, the id
 * the presenter queries by. Adapter, topic and remove listener live on the fragment rather than on
 * the view, so they outlive view recreation. The bound views exist only once findRecyclerView has
 * run. Item clicks open a per-comment menu or toggle a like, and new comments can be put at the
 * top through addCommend.
 */
package com.zalnomex.yjx.forum.commend;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmFragment;
import com.zalnomex.yjx.Injection;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Commend;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.topic.pop_menu.CommendPopMenuLayout;
import com.zalnomex.yjx.forum.topic.pop_menu.PopMenuRequest;
import com.zalnomex.yjx.article.comment.pop_menu.AnchoredPopupWindow;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.KeyboardUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CommendListFragment extends BaseLcePtrUlmFragment<List<Commend>, CommendContract.View, CommendContract.Presenter>
        implements CommendContract.View {

    private static final String TOPIC_KEY = "topic";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.topic_detail)
    TopicDetailView topicDetailView;
    @BindView(R.id.auto_login_layout)
    AutoLoginLayout autoLoginLayout;

    private Topic topic;
    private CommendAdapter commendAdapter;
    private TopicDetailView.RemoveItemListener removeItemListener;
    private CommendPopMenuLayout popMenuLayout;
    private AnchoredPopupWindow popupWindow;

    /**
     * Dispatches on the clicked child view: the menu button opens the comment menu and the like
     * area toggles the like; other child ids are ignored.
     */
    ItemClickListener<Commend> itemClickListener = new ItemClickListener<Commend>() {
        @Override
        public void onItemClick(final Commend commend, int position, int childViewId, View childView) {
            switch (childViewId) {
                case R.id.menu:
                    showCommendMenu(commend.getId(), childView);
                    break;
                case R.id.like_layout:
                    // The like toggle is handed to the auto-login layout as a Reloader instead of
                    // running directly.
                    autoLoginLayout.setLoginListener(new Reloader() {
                        @Override
                        public void reload() {
                            // The adapter's like state is flipped first, from the comment's
                            // current isAgree value, and only then is the presenter asked to
                            // toggle the same id.
                            updateLikeState(commend.getId(), !commend.isAgree());
                            getPresenter().toggleLike(commend.getId());
                        }
                    });
                    break;

            }

        }
    };

    @Override
    @NonNull
    public CommendContract.Presenter createPresenter() {
        return createCommendPresenter();
    }

    /**
     * Stores the topic as a Serializable argument so it comes back when the system recreates the
     * fragment.
     */
    public static CommendListFragment newInstance(Topic topic) {

        CommendListFragment fragment = new CommendListFragment();

        Bundle args = new Bundle();
        args.putSerializable(TOPIC_KEY, topic);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is preferred, but the topic is never written back there, so this falls
        // through to the arguments whenever the saved state lacks it.
        if (savedInstanceState == null || !savedInstanceState.containsKey(TOPIC_KEY)) {
            savedInstanceState = getArguments();
        }

        // The topic stays null if neither source holds it, and getTopicId then returns null.
        if (savedInstanceState != null) {
            this.topic = (Topic) savedInstanceState.getSerializable(TOPIC_KEY);
        }
        // The adapter is created here rather than in a view callback, so its items outlive the
        // view and onViewCreated can skip reloading.
        commendAdapter = new CommendAdapter();
        commendAdapter.setItemClickListener(itemClickListener);

    }

    @NonNull
    public CommendContract.Presenter createCommendPresenter() {
        return new CommendPresenter(Injection.provideCommendRepository(),
                Injection.provideAccountRepository());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A listener passed in before the view existed was only stored by setRemoveItemListener,
        // so it is applied now.
        if (removeItemListener != null) {
            topicDetailView.setRemoveItemListener(removeItemListener);

        }
        topicDetailView.bindTopic(topic);
        // Only a view created with an empty adapter triggers a load; on later view creations the
        // existing items are shown as they are.
        if (commendAdapter.getItemCount() == 0) {
            loadData(false);
        }

    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    @Override
    public int getPageSize() {
        // Number of comments requested per page by the paged base class.
        return 10;
    }

    @Override
    public RecyclerView findRecyclerView(View contentView) {
        // The fragment's views are bound here, so topicDetailView and autoLoginLayout stay null
        // until the base class has asked for the recycler view.
        ButterKnife.bind(this, contentView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commendAdapter);

        return recyclerView;
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_commend_list, null);
    }

    @Override
    public LceViewConfig mapError(Throwable e,
                                                                           boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(e, context);
    }

    @Override
    public String getTopicId() {
        return topic != null ? topic.getId() : null;
    }

    /**
     * The menu layout is built once and reused. Each call gives it a fresh request with the
     * comment id and the topic's channel id, then opens a new anchored popup. That popup replaces
     * the stored reference, so the menu callbacks dismiss the window currently shown.
     */
    private void showCommendMenu(final String commendId, View view) {

        if (popMenuLayout == null) {
            popMenuLayout = new CommendPopMenuLayout(getContext()) {
                @Override
                public void onMenuItemClick(String menuType) {
                    if (commendAdapter != null) {
                        commendAdapter.removeItem(menuType);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }

                }

                @Override
                public void onMenuDismiss() {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // Dismissing the menu also hides the soft keyboard.
                    KeyboardUtil.hideKeyboard(getContext());
                }
            };
        }


        popMenuLayout.setRequestValue(new PopMenuRequest(commendId, topic.getChannelId()));

        popupWindow = new AnchoredPopupWindow(popMenuLayout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAtView(view);

    }

    /**
     * May run before the view exists, since the activity calls it right after committing the
     * fragment transaction. The listener is kept in the field for onViewCreated and is applied at
     * once when the header view already exists.
     */
    public void setRemoveItemListener(TopicDetailView.RemoveItemListener removeItemListener) {
        this.removeItemListener = removeItemListener;
        if (topicDetailView != null && removeItemListener != null) {

            topicDetailView.setRemoveItemListener(removeItemListener);
        }
    }

    @Override
    public void updateLikeState(String commendId, boolean status) {
        if (commendAdapter != null) {
            commendAdapter.updateLike(commendId, status);
        }
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header) {
        // Returning false turns off pull-to-refresh for this list.
        return false;
    }

    @Override
    public void setData(List<Commend> list) {
        super.setData(list);
        commendAdapter.setItems(list);
        commendAdapter.notifyDataSetChanged();
    }

    @Override
    public void showData(List<Commend> list) {
        super.showData(list);
        commendAdapter.addItems(list);
        commendAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCommend(Commend commend) {
        if (commendAdapter != null && commend != null) {
            List<Commend> list = new ArrayList<>(1);
            list.add(commend);
            commendAdapter.addItemsAt(list,0);
            commendAdapter.notifyItemInserted(0);
        }
    }
}
