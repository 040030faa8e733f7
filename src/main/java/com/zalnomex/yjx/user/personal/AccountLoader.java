/*
 * Feeds BasePresenter the account stream from UserService. buildObservable ignores its params, so
 * every subscription simply asks the repository for the current account.
 */
package com.zalnomex.yjx.user.personal;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.Account;
import com.zalnomex.yjx.data.user.UserService;

public class AccountLoader extends BasePresenter<BasePresenter.InputValidator> {

    private UserService repository;

    public AccountLoader(UserService repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<Account> createObservable(BasePresenter.InputValidator params) {
        return repository.getAccount();
    }
}
