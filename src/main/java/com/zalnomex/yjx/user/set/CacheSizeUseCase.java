/*
 * Use case whose stream is the repository's cache-size observable for the context in the given
 * SetRequestParams; SetPresenter shows each emitted String as the cache size text.
 */
package com.zalnomex.yjx.user.set;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.user.UserService;

public class CacheSizeUseCase extends BasePresenter<SetRequestParams>{

    private UserService repository;

    public CacheSizeUseCase(UserService repository){
        this.repository = repository;
    }

    @Override
    protected Observable createObservable( SetRequestParams params) {
        return repository.getCacheSize(params.getContext());
    }
}
