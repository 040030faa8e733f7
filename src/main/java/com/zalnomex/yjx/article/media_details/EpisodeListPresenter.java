/*
 * Loads the episode list for the attached view. It validates the view's episode id, subscribes the
 * interactor with it and hands the resulting list back to the view. Errors are logged and mapped
 * to an error-view config, and that config's retry action, if any, runs at once.
 */
package com.zalnomex.yjx.article.media_details;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.article.ArticleIdValidator;
import com.zalnomex.yjx.data.article.Episode;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class EpisodeListPresenter extends MvpBasePresenter<EpisodeContract.EpisodeView> implements EpisodeContract.EpisodePresenter {
    private EpisodeListInteractor interactor;

    public EpisodeListPresenter(EpisodeListInteractor interactor){
        this.interactor = interactor;
    }

    @Override
    public void loadEpisodes() {
        if(isViewAttached()){
            // The view's episode id is used as the article id. If checkInput fails, nothing is
            // requested and nothing is shown.
            ArticleIdValidator validator = new ArticleIdValidator(getView().getEpisodeId());
            if(validator.checkInput()){
                interactor.subscribe(new Subscriber() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(Object t) {
                        // The emitted item is assumed to be a list of episodes; any other type
                        // fails the cast here.
                        deliverEpisodes((List<Episode>) t);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view can detach before the request ends, so each callback checks it
                        // before touching it.
                        if(isViewAttached()) {
                            Logger2.error(e);
                            LceViewConfig lceView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if(lceView.getRetryAction() != null){
                                lceView.getRetryAction().run();
                            }
                        }
                    }

                    void deliverEpisodes(List<Episode> episodes) {
                        if(isViewAttached()){
                            getView().showEpisodes(episodes);
                        }
                    }

                }, validator);
            }
        }
    }
}
