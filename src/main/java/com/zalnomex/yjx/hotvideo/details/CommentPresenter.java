/*
 * Drives the comment screen. The paged comment list goes through BaseLcePresenter with the use
 * case given to the constructor, while comment submission and the video request each run on their
 * own use case with their own subscriber. Each of these two requests first checks its input with a
 * validator and toasts the validator's message when the check fails. Otherwise it shows progress,
 * drops any earlier subscription on that use case and subscribes anew. Both extra use cases are
 * unsubscribed on detach, and every callback checks that a view is still attached before touching
 * it.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.CommentInputValidator;
import com.zalnomex.yjx.data.hotvideo.PassThroughValidator;
import com.zalnomex.yjx.data.hotvideo.SearchKeywordValidator;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class CommentPresenter extends BaseLcePresenter<CommentContract.View2> implements
        CommentContract.Presenter {
    private CommentCreateUseCase commentCreateUseCase;
    private VideoLoadUseCase videoUseCase;
    private SearchKeywordValidator commentList;

    public CommentPresenter(BasePresenter useCase, CommentCreateUseCase createUseCase, VideoLoadUseCase
            videoLoadUseCase) {
        super(useCase);
        this.commentCreateUseCase = createUseCase;
        this.videoUseCase = videoLoadUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        commentCreateUseCase.unsubscribe();
        videoUseCase.unsubscribe();
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // The validator is created on the first request from the view's current video id and page
        // size. Every load type, including later ones, gets this same object, so a video id that
        // changes afterwards is not picked up.
        if (commentList == null) {
            commentList = new SearchKeywordValidator(getView().getVideoId());
            commentList.setSecondValue(getView().getPageSize());
        }
        return commentList;
    }

    @Override
    public void submitComment(String userId, String text) {
        if (isViewAttached()) {
            CommentInputValidator validator = new CommentInputValidator(userId, text);
            if (!validator.checkInput()) {
                getView().showToast(validator.getErrorStringRes());
            } else {
                getView().showProgress(R.string.tv_commenting);
                // Cancelling the previous subscription first means an earlier pending submission
                // no longer reaches the view.
                commentCreateUseCase.unsubscribe();
                commentCreateUseCase.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the request was pending. A failure
                        // hides progress, is logged and is mapped to an LceViewConfig, and that
                        // config's retry action, when it has one, is run straight away.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            Logger2.logError(e);

                            LceViewConfig config = ErrorViewMapper.toErrorView(e, 
                                    getView().getActivityContext());
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Success hides progress and notifies the view. onCompleted is empty, so
                        // all the work is done here.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onCommentSubmitted();
                        }
                    }
                }, validator);
            }
        }
    }

    @Override
    public void loadVideo(String videoId) {
        if (isViewAttached()) {
            PassThroughValidator validator = new PassThroughValidator(videoId);
            if (!validator.checkInput()) {
                getView().showToast(validator.getErrorStringRes());
            } else {
                getView().showProgress(R.string.loading);
                videoUseCase.unsubscribe();
                videoUseCase.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            Logger2.logError(e);

                            LceViewConfig config = ErrorViewMapper.toErrorView(e, 
                                    getView().getActivityContext());
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().showVideo();
                        }
                    }
                }, validator);
            }
        }
    }
}
