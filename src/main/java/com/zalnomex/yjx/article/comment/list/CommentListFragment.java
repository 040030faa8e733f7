/*
 * Fragment that shows a non-refreshable, paged list of an article's comments. It builds
 * CommentListPresenter with the list and like use cases. Article id and the scroll flag come from
 * arguments or saved state. The adapter's taps come back through itemClickListener: a like goes to
 * the presenter, the menu opens a report popup, and a row tap goes to the personal listener or,
 * failing that, to the reply handler. Load errors appear in an inline error panel whose retry
 * reloads the data.
 */
package com.zalnomex.yjx.article.comment.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmFragment;
import com.welrevo.mvpbase.presentation.lce.view.ErrorView;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.article.comment.CommentContract;
import com.zalnomex.yjx.article.comment.pop_menu.CommentPopMenuLayout;
import com.zalnomex.yjx.article.comment.pop_menu.ReportRequestValue;
import com.zalnomex.yjx.article.comment.pop_menu.AnchoredPopupWindow;
import com.zalnomex.yjx.data.article.Comment;
import com.zalnomex.yjx.user.personal.Callback;
import com.zalnomex.yjx.util.DialogUtils;
import com.zalnomex.yjx.util.ErrorViewMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListFragment extends BaseLcePtrUlmFragment<List<Comment>, CommentListContract.CommentListView, CommentListContract.CommentListPresenterContract>
        implements CommentListContract.CommentListView {
    /**
     * The same keys are used in both the arguments bundle and the saved-state bundle, so
     * readArguments can take either one.
     */
    private static final String ARG_ARTICLE_ID = "article_id";
    private static final String ARG_CAN_SCROLL_VERTICALLY = "can_scroll_vertically";

    /**
     * 默认每次多加载的数据量
     **/
    public static final int PAGE_SIZE = 10;

    /**
     * Holds the most recently shown popup. Each showPopMenu replaces it, so onReportSuccess
     * dismisses the one currently on screen.
     */
    private AnchoredPopupWindow popupMenu;
    /**
     * Built once and reused for every popup; only its request value changes.
     */
    private CommentPopMenuLayout popMenuLayout;
    /**
     * When set, it takes precedence over replyHandler on a whole-row tap.
     */
    private Callback personalListener;

    RecyclerView recyclerView;

    ErrorView errorView;

    View errorLayout;

    String articleId;
    /**
     * Read on every scroll query by the layout manager in findRecyclerView.
     */
    boolean canScrollVertically;

    CommentListAdapter adapter;

    /*回复目标回调*/
    CommentContract.ReplyTargetListener replyHandler;

    ItemClickListener<Comment> itemClickListener = new ItemClickListener<Comment>() {
        @Override
        public void onItemClick(Comment item, int position, @IdRes int clickViewId, View rootView) {
            // Switches on the id the adapter passes: R.id.like_layout, R.id.menu, or 0 for the
            // whole row.
            switch (clickViewId) {
                case R.id.like_layout:
                    //点赞
                    likeComment(item.getId());
                    break;
                case R.id.menu:
                    showPopMenu(item, rootView);
                    break;
                default://整个item
                    if (personalListener != null) {
                        // A single-entry map of comment id to display name, for example {"c9":
                        // "Li"}.
                        Map<String, String> params = new HashMap<>();
                        params.put(item.getId(), item.getDisplayName());
                        personalListener.onResult(params);
                    } else {
                        // With no personal listener, setReplyHandler must have been called first,
                        // or this throws.
                        replyHandler.setReplyTarget(item.getId(), item.getDisplayName());
                    }
                    break;
            }
        }
    };

    @Override
    public CommentListContract.CommentListPresenterContract createPresenter() {
        return createCommentPresenter();
    }

    public static CommentListFragment newInstance(String articleId) {
        // Defaults to a scrollable list.
        return newInstance(articleId, true);
    }

    /**
     * @param articleId          文章Id
     * @param canScrollVertically 评论所在的容器是否可以滚动。
     * @return
     */
    public static CommentListFragment newInstance(String articleId, boolean canScrollVertically) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_ARTICLE_ID, articleId);
        bundle.putBoolean(ARG_CAN_SCROLL_VERTICALLY, canScrollVertically);
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate so articleId is set before the presenter asks for it.
        readArguments(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_ARTICLE_ID, articleId);
        outState.putBoolean(ARG_CAN_SCROLL_VERTICALLY, canScrollVertically);
    }

    private void readArguments(Bundle savedInstanceState) {
        // Saved state wins over the original arguments. Without either bundle this throws, so the
        // fragment needs to be created through newInstance.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getArguments();
        articleId = arguments.getString(ARG_ARTICLE_ID);
        // Missing flags count as scrollable.
        canScrollVertically = arguments.getBoolean(ARG_CAN_SCROLL_VERTICALLY, true);
    }

    public CommentListContract.CommentListPresenterContract createCommentPresenter() {
        // The presenter gets the list-loading use case and the like use case, in that order.
        return new CommentListPresenter(ServiceFactory.createCommentSubmitUseCase()
                , ServiceFactory.createLikeUseCase());
    }

    @Override
    public void setData(List<Comment> data) {
        super.setData(data);
        // Replaces the adapter's whole list.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showData(List<Comment> data) {
        super.showData(data);
        // Appends to the existing rows rather than replacing them.
        adapter.addItems(data);
        adapter.notifyDataSetChanged();
    }

    private void likeComment(String commentId) {
        getPresenter().likeComment(commentId);
    }

    private void showPopMenu(final Comment comment, View moreView) {
        // The layout is created lazily on the first menu tap. Its report-success handler shows a
        // dialog and closes the current popup.
        if (popMenuLayout == null) {
            popMenuLayout = new CommentPopMenuLayout(getContext()) {
                @Override
                public void onReportSuccess() {
                    DialogUtils.showDialog(getContext());
                    if (popupMenu != null) {
                        popupMenu.dismiss();
                    }
                }
            };
        }
        // The report targets this comment within the current article.
        ReportRequestValue requestValue = new ReportRequestValue(comment.getId(), articleId);
        popMenuLayout.setRequestValue(requestValue);

        // A new popup, sized to its content, is created for each tap and anchored below the tapped
        // view.
        popupMenu = new AnchoredPopupWindow(popMenuLayout
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.showAsDropDown(moreView);
    }

    /**
     * 分页请求时每页的数量
     *
     * @return
     */
    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    /**
     * 请求评论列表所需的文章Id
     *
     * @return
     */
    @Override
    public String getArticleId() {
        return articleId;
    }

    @Override
    public boolean canRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Pull-to-refresh is always off for this list.
        return false;
    }

    @Override
    public View createContentView() {
        return View.inflate(getContext(), R.layout.fragment_comment_list, null);
    }

    @Override
    public RecyclerView findRecyclerView(View rootView) {
        // The error panel is wired here because this is where the root view arrives. It must exist
        // before showErrorView can do anything.
        errorView = (ErrorView) rootView.findViewById(R.id.error_view);
        errorLayout = rootView.findViewById(R.id.error_view_layout);
        errorView.setOnErrorProcessListener(new ErrorView.OnErrorProcessListener() {
            @Override
            public void onErrorProcess() {
                // Retry goes through the base class's loadData with false.
                loadData(false);
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the list scrolling itself, for when it sits inside a
                // scrolling parent.
                return canScrollVertically;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommentListAdapter();
        // The listener is attached before the adapter is set on the RecyclerView, so bound rows
        // can report taps.
        adapter.setItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void setLikeStatus(String commentId, Boolean liked) {
    }

    /**
     * 设置回复目标的回调
     *
     * @param listener
     */
    public void setReplyHandler(CommentContract.ReplyTargetListener listener) {
        replyHandler = listener;
    }

    public void setPersonalListener(Callback personalListener) {
        this.personalListener = personalListener;
    }

    @Override
    public LceViewConfig mapError(Throwable t, boolean pullToRefresh, Context context) {
        return ErrorViewMapper.toErrorView(t, context);
    }

    @Override
    public void showErrorView(LceViewConfig config) {
        // Before the view is built errorLayout is null and this does nothing. A null config hides
        // the panel.
        if (errorLayout != null) {
            if (config != null) {
                errorLayout.setVisibility(View.VISIBLE);
                errorView.bindConfig(config,this);

            } else {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hideErrorView() {
        // Hiding is just showing with no config.
        showErrorView(null);
    }



    @Override
    public int getDataCount() {
        return 0;
    }

    /**
     * 用于错误信息的映射
     *
     * @return
     */
    @Override
    public Context getActivityContext() {
        // Serves as the context for mapping errors to error views.
        return getContext();
    }
}
