/*
 * Serves the PassThroughValidator built in CommentPresenter.loadVideo. The observable is the
 * repository's praiseComment call, with the validator's text as its only argument.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;
import com.zalnomex.yjx.data.hotvideo.PassThroughValidator;

public class VideoLoadUseCase extends BasePresenter<PassThroughValidator> {
    private HotVideoRepository repository;

    public VideoLoadUseCase(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(PassThroughValidator inputValidator) {
        return repository.praiseComment(inputValidator.getText());
    }
}
