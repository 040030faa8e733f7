/*
 * Runs the settings screen's logout and cache work through three use cases and pushes the results
 * to the attached view. Each action first checks that a view is attached, then subscribes with a
 * Subscriber whose callbacks check attachment again before touching the view. The cache actions
 * pass SetRequestParams holding the view's activity context. detachView cancels the subscriptions
 * of all three use cases.
 */
package com.zalnomex.yjx.user.set;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;

public class SetPresenter extends MvpBasePresenter<SetContract.View2> implements SetContract.Presenter{

    private LogoutUseCase logoutUseCase;
    private CacheSizeUseCase cacheSizeUseCase;
    private ClearCacheUseCase clearCacheUseCase;

    public SetPresenter(LogoutUseCase logoutUseCase, CacheSizeUseCase cacheSizeUseCase, ClearCacheUseCase clearCacheUseCase){
        this.logoutUseCase = logoutUseCase;
        this.cacheSizeUseCase = cacheSizeUseCase;
        this.clearCacheUseCase = clearCacheUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels work for all three use cases on every detach, whether or not the instance is
        // retained.
        logoutUseCase.unsubscribe();
        cacheSizeUseCase.unsubscribe();
        clearCacheUseCase.unsubscribe();
    }

    @Override
    public void logout() {
        if (isViewAttached()){
            // A raw Subscriber, because the logout stream's element type is not used and any
            // emission counts as success; params are null because LogoutUseCase ignores them.
            logoutUseCase.subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.logError(e);
                    // Errors always go to the log, but the message toast appears only if the view
                    // is still attached.
                    if (isViewAttached()) {
                        getView().showToast(e.getMessage());
                    }
                }

                @Override
                public void onNext(Object data) {
                    if (isViewAttached()){
                        getView().onLogoutSuccess();
                    }
                }
            }, null);
        }
    }

    @Override
    public void loadCacheSize() {
        if (isViewAttached()){
            // Drops any earlier cache-size request so only the latest result is shown.
            cacheSizeUseCase.unsubscribe();
            cacheSizeUseCase.subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, and the displayed size stays as it was.
                    Logger2.logError(e);
                }

                @Override
                public void onNext(String cacheSize) {
                    onCacheSizeLoaded(cacheSize);
                }

                private void onCacheSizeLoaded(String cacheSize){
                    if (isViewAttached()){
                        getView().showCacheSize(cacheSize);
                    }
                }

            }, new SetRequestParams(getView().getActivityContext()));
        }
    }

    @Override
    public void clearCache() {
        if (isViewAttached()){
            // The progress shown here is closed by hideProgress() on both success and failure, but only if
            // the view is still attached.
            getView().showProgress(R.string.deleting);
            // Cancels any previous clear before starting a new one.
            clearCacheUseCase.unsubscribe();
            clearCacheUseCase.subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger2.logError(e);
                    if (isViewAttached()){
                        getView().hideProgress();
                        getView().showToast(R.string.clear_cache_fail);
                    }
                }

                @Override
                public void onNext(String cacheSize) {
                    // The emitted String is shown as the new cache size, replacing the old text.
                    onCacheCleared(cacheSize);
                }

                private void onCacheCleared(String cacheSize){
                    if (isViewAttached()){
                        getView().hideProgress();
                        getView().showCacheSize(cacheSize);
                        getView().showToast(R.string.clear_cache_success);
                    }
                }

            }, new SetRequestParams(getView().getActivityContext()));
        }
    }
}
