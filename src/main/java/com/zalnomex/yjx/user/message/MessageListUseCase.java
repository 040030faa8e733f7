/*
 * Loads the full push message list through UserService.getPushMessages(true). The request object
 * is ignored, so no input changes the call.
 */
package com.zalnomex.yjx.user.message;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class MessageListUseCase extends BasePresenter {

    private UserService userRepository;

    public MessageListUseCase(UserService userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable createObservable(InputValidator request) {
        return userRepository.getPushMessages(true);
    }
}
