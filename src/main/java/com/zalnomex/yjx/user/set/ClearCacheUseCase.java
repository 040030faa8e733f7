/*
 * Use case backed by the repository's getCachePath for the params' context; SetPresenter treats
 * each emitted String as the cache size after clearing and displays it.
 */
package com.zalnomex.yjx.user.set;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class ClearCacheUseCase extends BasePresenter<SetRequestParams>{

    private UserService repository;

    public ClearCacheUseCase(UserService repository){
        this.repository = repository;
    }

    @Override
    protected Observable createObservable( SetRequestParams params) {
        return repository.getCachePath(params.getContext());
    }
}
