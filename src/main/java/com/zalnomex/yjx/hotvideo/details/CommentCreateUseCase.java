/*
 * Turns a CommentInputValidator into the repository observable that adds a comment, passing the
 * validator's video id and comment text. Subscribing and unsubscribing are inherited from
 * BasePresenter.
 */
package com.zalnomex.yjx.hotvideo.details;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.CommentInputValidator;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;

public class CommentCreateUseCase extends BasePresenter<CommentInputValidator> {
    private HotVideoRepository repository;

    public CommentCreateUseCase(HotVideoRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(CommentInputValidator inputValidator) {
        return repository.addComment(inputValidator.getVideoId(), inputValidator.getComment());
    }
}
