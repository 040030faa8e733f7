/*
 * Produces the repository's episode-list observable from an EpisodeIdValidator, which
 * EpisodePresenter builds from the video id passed to loadEpisodes.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.EpisodeIdValidator;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;

public class EpisodeListUseCase extends BasePresenter<EpisodeIdValidator> {
    private HotVideoRepository repository;

    public EpisodeListUseCase(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(EpisodeIdValidator inputValidator) {
        return repository.getHotVideoEpisodes(inputValidator.getEpisodeId());
    }
}
