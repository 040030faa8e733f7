/*
 * Adapts UserService.register to the subscribe and unsubscribe calls RegisterPresenter2 makes,
 * which this class inherits from BasePresenter; createObservable only forwards the request value.
 */
package com.zalnomex.yjx.user.login;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.RegisterRequestValue;
import com.zalnomex.yjx.data.user.UserService;

public class RegisterUseCaseAdapter
    extends BasePresenter<RegisterRequestValue> {

  private UserService useCase;

  public RegisterUseCaseAdapter(UserService useCase) {
    this.useCase = useCase;
  }

  @Override protected Observable createObservable(RegisterRequestValue RegisterRequestValue) {
    return useCase.register(RegisterRequestValue);
  }
}
