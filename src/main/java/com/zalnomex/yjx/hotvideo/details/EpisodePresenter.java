/*
 * Loads the episode list for a video with a plain Mosby presenter rather than the LCE base, so no
 * progress indicator is involved. The id is checked by an EpisodeIdValidator, and a failed check
 * becomes a toast. Otherwise any earlier request is unsubscribed and a new one is started.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.EpisodeIdValidator;
import com.zalnomex.yjx.data.hotvideo.HotVideoEpisode;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class EpisodePresenter extends com.hannesdorfmann.mosby.mvp.MvpBasePresenter<EpisodeContract.View2> implements EpisodeContract.Presenter {
    private EpisodeListUseCase episodeUseCase;

    public EpisodePresenter(EpisodeListUseCase episodeUseCase) {
        this.episodeUseCase = episodeUseCase;
    }

    @Override
    public void loadEpisodes(String videoId) {
        if (isViewAttached()) {
            EpisodeIdValidator validator = new EpisodeIdValidator(videoId);
            if (!validator.checkInput()) {
                getView().showToast(validator.getErrorStringRes());
            } else {
                episodeUseCase.unsubscribe();
                episodeUseCase.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and mapped to an LceViewConfig, whose retry action, if
                        // present, runs at once. There is no progress to hide here.
                        if (isViewAttached()) {
                            Logger2.logError(e);

                            LceViewConfig config = ErrorViewMapper.toErrorView(e,
                                    getView().getActivityContext());
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        // The emitted object is cast to the episode list. Delivery checks that the
                        // view is still attached, since the request can outlive it.
                        deliverEpisodes(((List<HotVideoEpisode>) result));
                    }

                    public void deliverEpisodes(List<HotVideoEpisode> episodes) {
                        if (isViewAttached()) {
                            getView().showEpisodes(episodes);
                        }
                    }
                }, validator);
            }
        }
    }
}
