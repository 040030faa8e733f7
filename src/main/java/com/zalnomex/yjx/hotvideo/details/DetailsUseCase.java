/*
 * Maps a ServerResponseValidator to the repository's details observable, using the validator's
 * value as the video id that DetailsPresenter stored there.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.ServerResponseValidator;

public class DetailsUseCase extends BasePresenter<ServerResponseValidator> {
    private HotVideoRepository repository;

    public DetailsUseCase(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(ServerResponseValidator inputValidator) {
        return repository.getHotVideoDetails(inputValidator.getValue());
    }
}
