/*
 * Shows the comment list for one video in a RecyclerView and lets the user post a new comment. The
 * paging base class drives loading: findRecyclerView binds views and builds the adapter,
 * onViewCreated starts the first load, and setData or showData push each page into CommentAdapter.
 * A post goes through the presenter, whose onCommentSubmitted callback clears the input, reloads
 * from the first page and reports to the callback set by the host. The host must call setVideoId
 * and setResultCallback before loading or submitting.
 */
package com.zalnomex.yjx.hotvideo.details;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrevo.mvpbase.presentation.ItemClickListener;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.view.BaseLcePtrUlmFragment;
import com.zalnomex.payment.R;
import com.zalnomex.payment.ServiceFactory;
import com.zalnomex.yjx.data.hotvideo.HotVideoComment;
import com.zalnomex.yjx.user.personal.AutoLoginLayout;
import com.zalnomex.yjx.user.personal.Callback;
import com.zalnomex.yjx.user.personal.Reloader;
import com.zalnomex.yjx.util.ErrorViewMapper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HotVideoCommentFragment
        extends BaseLcePtrUlmFragment<List<HotVideoComment>, CommentContract.View2, CommentContract.Presenter>
        implements CommentContract.View2
{

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_send)
    TextView     tvSend;
    @BindView(R.id.et_search)
    EditText     etSearch;
    @BindView(R.id.layout_send_login)
    AutoLoginLayout layoutSendLogin;

    /**
     * Created lazily in initRecyclerView and kept across view recreation, so earlier comments
     * survive. setData replaces its contents and showData appends to them.
     */
    private CommentAdapter commentAdapter;

    /**
     * Set by the host through setVideoId. The presenter reads it through getVideoId, and it is the
     * target of submitComment.
     */
    private String videoId;


    @Override
    public CommentContract.Presenter createPresenter()
    {
        return newPresenter();
    }

    @Override
    public void showVideo()
    {

    }

    @Override
    public void setData(List<HotVideoComment> data)
    {
        super.setData(data);
        // Replaces the whole list, so a reload after a post shows the first page afresh rather
        // than appending duplicates.
        commentAdapter.setItems(data);
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * 上拉时，添加刷新的数据
     */
    @Override
    public void showData(List<HotVideoComment> data)
    {
        super.showData(data);

        // Appends the next page after the existing items. With getPageSize of 5, the second page
        // adds items 6 to 10.
        commentAdapter.addItems(data);
        commentAdapter.notifyDataSetChanged();
    }


    public String getVideoId2()
    {
        return videoId;
    }

    public void setVideoId(String videoId)
    {
        this.videoId = videoId;
    }

    public void setResultCallback(Callback resultCallback)
    {
        this.resultCallback = resultCallback;
    }

    private Callback resultCallback;

    public HotVideoCommentFragment() {}

    public static HotVideoCommentFragment newInstance()
    {
        return new HotVideoCommentFragment();
    }

    /**
     * Only a tap on the praise layout of a row does anything: it passes that comment's id to the
     * presenter's loadVideo.
     */
    ItemClickListener<HotVideoComment> itemClickListener = new ItemClickListener<HotVideoComment>()
    {
        @Override
        public void onItemClick(HotVideoComment item, int position, int dataPos, View clickView)
        {
            switch (clickView.getId())
            {
                case R.id.layout_praise:
                    getPresenter().loadVideo(item.getId());
                    break;
                default:
                    break;
            }
        }
    };


    /****************************Implement mvp-like callbacks***************************************/

    @Override
    public LceViewConfig mapError(Throwable e, boolean pullToRefresh, Context context)
    {
        return ErrorViewMapper.toErrorView(e, context);
    }

    /***********************************************************************************************/

    /*******************************  mvp-lce callbacks *******************************************/
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fetches only when the adapter is empty, so returning to a view that already holds
        // comments does not reload.
        loadIfEmpty();

    }

    private void loadIfEmpty()
    {
        // Assumes findRecyclerView has already run, since that is where commentAdapter is created.
        if(commentAdapter.getItemCount() == 0)
            loadData(false);
    }

    private void initRecyclerView()
    {
        // An adapter that survived a previous view is reused, so only the RecyclerView wiring is
        // redone.
        if (commentAdapter == null)
            commentAdapter = new CommentAdapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentAdapter.setItemClickListener(itemClickListener);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setAdapter(commentAdapter);
    }

    public CommentContract.Presenter newPresenter()
    {
        return new CommentPresenter(ServiceFactory.createCommentListUseCase(),
                ServiceFactory.createCommentCreateUseCase(),
                ServiceFactory.createVideoLoadUseCase());
    }

    @Override
    public Context getActivityContext()
    {
        return getContext();
    }

    @Override
    public String getVideoId()
    {
        return videoId;
    }


    @Override
    public RecyclerView findRecyclerView(View contentView)
    {
        // Binding must happen before initRecyclerView, which needs rvComment.
        ButterKnife.bind(this, contentView);
        initRecyclerView();
        return rvComment;
    }

    @Override
    public View createContentView()
    {
        return View.inflate(getContext(), R.layout.fragment_hotvideo_comment, null);
    }

    @Override
    public boolean canRefresh(PtrFrameLayout frame, View content, View header)
    {
        // Pull-to-refresh is disabled. New data comes only from the first load, from paging and
        // from the reload after a post.
        return false;
    }

    @Override
    public int getPageSize()
    {
        // Number of comments requested per page.
        return 5;
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_send})
    void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_send:
                // The click does not send directly. It hands a Reloader to the login layout, and
                // sendComment runs only when that layout calls reload.
                layoutSendLogin.setLoginListener(new Reloader() {
                    @Override
                    public void reload() {
                        sendComment();
                    }
                });

                break;
        }

    }

    private void sendComment()
    {
        String commentText = etSearch.getText().toString();
        // Empty input is ignored and no request is made.
        if (!TextUtils.isEmpty(commentText))
        {
            getPresenter().submitComment(videoId, commentText);
        }
    }

    @Override
    public void onCommentSubmitted()
    {
        etSearch.setText("");
        // Reloads from the first page so the new comment appears; setData then replaces the list.
        loadData(false);
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard after a successful post.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Reports a result of 1 to the host. resultCallback must have been set, because it is not
        // null-checked.
        resultCallback.onResult(1);
    }


}
