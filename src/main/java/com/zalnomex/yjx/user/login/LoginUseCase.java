/*
 * Login use case that maps a LoginRequestValue to the Observable stream from the repository's login call.
 * The repository is supplied once, through the constructor.
 */
package com.zalnomex.yjx.user.login;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.LoginRequestValue;
import com.zalnomex.yjx.data.user.UserService;

public class LoginUseCase extends BasePresenter<LoginRequestValue> {

    private UserService repository;

    public LoginUseCase(UserService repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(LoginRequestValue values) {
        return repository.login(values);
    }
}
