/*
 * Runs the three actions of the video-details screen. addComment and share go through
 * MvpRequestExecutor with an input checker and a request object, and only addComment feeds its
 * boolean result back to the view as the favorite state. favorite validates the view's article id
 * itself, shows a toast when the check fails, and otherwise subscribes FavoriteInteractor
 * directly.
 */
package com.zalnomex.yjx.article.media_details;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import rx.functions.Action1;
import com.zalnomex.yjx.article.comment.LikeIdInput;
import com.zalnomex.yjx.article.comment.LikeLoader;
import com.zalnomex.yjx.article.comment.ShareIdInput;
import com.zalnomex.yjx.article.comment.ShareUseCase;
import com.zalnomex.yjx.data.article.ArticleDetailIdValidator;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.util.MvpRequestExecutor;

public class VideoDetailsPresenter extends MvpBasePresenter<HotVideoDetailsContract.View2> implements HotVideoDetailsContract.Presenter {
    private LikeLoader commentRepository;
    private ShareUseCase shareRepository;

    private FavoriteInteractor favoriteInteractor;
    public VideoDetailsPresenter(LikeLoader commentRepository, ShareUseCase shareRepository, FavoriteInteractor favoriteInteractor){
        this.commentRepository = commentRepository;
        this.shareRepository = shareRepository;
        this.favoriteInteractor = favoriteInteractor;
    }
    @Override
    public void detachView(boolean isOrientationChange) {
        super.detachView(isOrientationChange);
        commentRepository.unsubscribe();
        shareRepository.unsubscribe();
    }

    @Override
    public void addComment(String id) {
        if(isViewAttached()){
            MvpRequestExecutor.builder(this)
                    .setInputChecker(new LikeIdInput(id))
                    .setRequest(commentRepository)
                    .setSuccessCallback(new Action1() {
                        @Override
                        public void call(Object isSuccess) {
                            // The success result is cast to Boolean, so the like request must emit
                            // a Boolean; a null result would throw when unboxed for
                            // showFavoriteState.
                            getView().showFavoriteState((Boolean) isSuccess);
                        }
                    }).execute();
        }
    }

    @Override
    public void share(String id) {
        Logger2.debug("===  分享 ===");
        // No success callback is set, so a successful share changes nothing on screen.
        MvpRequestExecutor.builder(this)
                .setInputChecker(new ShareIdInput(id))
                .setRequest(shareRepository)
                .execute();
    }

    @Override
    public void favorite() {
        if(isViewAttached()) {
            // Any earlier favorite request is unsubscribed first, so repeated taps leave only the
            // latest one running.
            favoriteInteractor.unsubscribe();
            ArticleDetailIdValidator validator = new ArticleDetailIdValidator(getView().getArticleId());
            if (!validator.checkInput()) {
                // The validator supplies the string resource for the toast message.
                getView().showToast(validator.getErrorStringRes());
            } else {
                favoriteInteractor.subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(isViewAttached()) {
                            Logger2.error(e);
                            // The error is logged and turned into an error-view config, and that
                            // config's retry action, when present, runs at once instead of being
                            // shown.
                            LceViewConfig lceView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if(lceView.getRetryAction() != null){
                                lceView.getRetryAction().run();
                            }
                        }

                    }

                    @Override
                    public void onNext(Object t) {

                    }

                }, validator);

            }
        }
    }
}
