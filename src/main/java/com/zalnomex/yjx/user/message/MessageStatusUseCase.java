/*
 * Fetches the push messages for one message id by passing the request's id and forceRefresh flag
 * to UserService.getPushMessages. BadgePresenter uses the result to decide whether the badge is
 * visible.
 */
package com.zalnomex.yjx.user.message;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class MessageStatusUseCase extends BasePresenter<MessageStatusRequest> {

  private UserService userRepository;

  public MessageStatusUseCase(UserService userRepository) {
    this.userRepository = userRepository;
  }

  @Override protected Observable createObservable(MessageStatusRequest request) {
    return userRepository.getPushMessages(request.getMessageId(), request.getForceRefresh());
  }
}
