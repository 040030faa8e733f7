/*
 * Password-login use case. Its createObservable turns a LoginByPwdRequestValue into the Observable stream
 * returned by the repository's loginByPwd; the repository is fixed at construction.
 */
package com.zalnomex.yjx.user.login;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.LoginByPwdRequestValue;
import com.zalnomex.yjx.data.user.UserService;

public class LoginByPwdUseCase extends BasePresenter<LoginByPwdRequestValue> {

    private UserService repository;

    public LoginByPwdUseCase(UserService repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(LoginByPwdRequestValue values) {
        return repository.loginByPwd(values);
    }
}
