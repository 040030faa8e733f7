/*
 * Runs message deletion. From a DeleteMessagesRequest it builds the observable returned by
 * UserService.deleteMessages for the request's ids, and callers drive it through subscribe and
 * unsubscribe.
 */
package com.zalnomex.yjx.user.message;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class DeleteMessagesUseCase extends BasePresenter<DeleteMessagesRequest> {

    private UserService userRepository;

    public DeleteMessagesUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable(DeleteMessagesRequest request) {
        return userRepository.deleteMessages(request.getMessageIds());
    }
}
