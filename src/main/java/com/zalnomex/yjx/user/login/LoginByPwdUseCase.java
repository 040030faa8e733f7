/*
 * Password-login use case. Its createObservable turns a LoginByPwdRequestValue into the cga stream
 * returned by the repository's loginByPwd; the repository is fixed at construction.
 */
package com.zalnomex.yjx.user.login;

import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.cga;
import com.zalnomex.yjx.data.user.LoginByPwdRequestValue;
import com.zalnomex.yjx.data.user.UserService;

public class LoginByPwdUseCase extends BasePresenter<LoginByPwdRequestValue> {

    private UserService repository;

    public LoginByPwdUseCase(UserService repository) {
        this.repository = repository;
    }

    @Override
    protected cga createObservable(LoginByPwdRequestValue values) {
        return repository.loginByPwd(values);
    }
}
