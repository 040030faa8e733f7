/*
 * Password-set use case behind registration. createObservable forwards the whole
 * PasswordSetRequestValue to the repository's setPassword and returns its Observable stream.
 */
package com.zalnomex.yjx.user.login;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.PasswordSetRequestValue;
import com.zalnomex.yjx.data.user.UserService;

/**
 * 设置密码用例
 */

public class PasswordSetUseCase extends BasePresenter<PasswordSetRequestValue> {

    private UserService repository;

    public PasswordSetUseCase(UserService repository) {
        this.repository = repository;
    }

    @Override
    protected Observable createObservable(PasswordSetRequestValue param) {
        return repository.setPassword(param);
    }
}
