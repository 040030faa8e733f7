/*
 * Loads an article's comments and handles comment likes. Each load builds a CommentInput from the
 * view's article id and page size for the list use case. Likes run the like use case through
 * MvpRequestExecutor and report the result to the view. Load errors keep the content visible and
 * show an inline error panel, and a successful load hides it.
 */
package com.zalnomex.yjx.article.comment.list;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.yjx.article.comment.pop_menu.ReportRequestValue;
import rx.functions.Action1;
import com.zalnomex.yjx.data.article.OperationResult;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.MvpRequestExecutor;

/**
 * 评论列表的Presenter，同时负责评论点赞
 */
public class CommentListPresenter extends BaseLcePresenter<CommentListContract.CommentListView>
        implements CommentListContract.CommentListPresenterContract {

    public CommentListPresenter(BasePresenter useCase, LikeUseCase like) {
        // The list use case goes to the base class, which runs it with the input from
        // createRequest.
        super(useCase);
        likeUseCase = like;
    }

    /**
     * 构造评论列表请求的参数
     *
     * @param type
     * @return
     */
    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType type) {
        // String.valueOf on a String returns the same text, so the content is "1".
        String topicType = String.valueOf(CommentInput.TYPE_ARTICLE);
        CommentInput input = new CommentInput(getView().getArticleId(), topicType);
        // Only the second int is set, and the load type is ignored. With article id "a1" and page
        // size 10, the repository is asked for ("a1", "1", "0", "10").
        input.setSecondValue(getView().getPageSize());
        return input;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////***点赞操作***//////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    private LikeUseCase likeUseCase;
    @Override
    public void likeComment(String commentId) {

        Logger2.logInfo("=== 评论点赞 ===");
        // The like request carries the comment id and the article id. MvpRequestExecutor runs its
        // input check before the like use case.
        MvpRequestExecutor.builder(this)
                .setInputChecker(new ReportRequestValue(commentId, getView().getArticleId()))
                .setRequest(likeUseCase)
                .setSuccessCallback(new Action1<OperationResult>() {
                    @Override
                    public void call(OperationResult operationResult) {
                        // The view receives the result's message and success flag; the fragment's
                        // handler for these is empty.
                        getView().setLikeStatus(operationResult.getMessage()
                                , operationResult.isSuccess());

                    }
                })
                .execute();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Any visibility change, shown or hidden, cancels a like request still in flight.
        likeUseCase.unsubscribe();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////////////////***点赞结束***/////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////


    /**
     * 加载失败时映射错误视图并展示
     *
     * @param data
     */
    @Override
    protected void onError(Throwable data) {
        Logger2.logError(data);
        // Skipped when no view is attached.
        if(isViewAttached()) {
            LceViewConfig mapViewConfig = ErrorViewMapper.toErrorView(data,getView().getActivityContext());
            // Content is shown before the error panel, so the list stays on screen with the error
            // panel over or beside it.
            getView().showContent();
            getView().showErrorView(mapViewConfig);
        }

    }


    /**
     * 成功获取数据的展示以及切换视图状态
     *
     * @param data
     */
    @Override
    protected void onData(Object data) {
        // The base class handles the data first; the error panel is hidden only when a view is
        // attached.
        super.onData(data);
        if (isViewAttached()) {
            getView().hideErrorView();
        }
    }
}
