/*
 * Use case whose stream is the repository's logout observable; it ignores its input params, so
 * SetPresenter passes null and calls onLogoutSuccess on each emission.
 */
package com.zalnomex.yjx.user.set;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class LogoutUseCase extends BasePresenter<BasePresenter.InputValidator>{

    private UserService repository;

    public LogoutUseCase(UserService repository){
        this.repository = repository;
    }

    @Override
    protected Observable createObservable( InputValidator params) {
        return repository.logout();
    }
}
