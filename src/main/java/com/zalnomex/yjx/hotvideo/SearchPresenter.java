/*
 * Runs a title search in steps. The title is checked first, and a rejected title gets a toast.
 * Otherwise progress is shown, the earlier subscription is dropped and the fetcher is subscribed
 * with the validator. Results reach the view as a list, or as the empty state when none came back.
 * On an error, the progress is hidden, the error is mapped to an error view configuration, and
 * that configuration's retry action, if there is one, runs at once. Detaching the view cancels the
 * search.
 */
package com.zalnomex.yjx.hotvideo;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.SearchTitleValidator;
import com.zalnomex.yjx.data.hotvideo.SearchVideo;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class SearchPresenter extends MvpBasePresenter<SearchContract.SearchViewContract> implements SearchContract.SearchPresenterContract {

    private SearchFetcher fetcher;

    public SearchPresenter(SearchFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void detachView(boolean superDestroyed) {
        super.detachView(superDestroyed);
        fetcher.unsubscribe();
    }

    @Override
    public void search(String title) {
        if (isViewAttached()) {
            SearchTitleValidator validator = new SearchTitleValidator(title);
            if (!validator.checkInput()) {
                // Invalid input never reaches the fetcher, and no progress is shown for it.
                getView().showToast(validator.getErrorStringRes());
            } else {
                getView().showProgress(R.string.loading);
                // Drops the previous search subscription before the new one starts.
                fetcher.unsubscribe();
                Subscriber subscriber = new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        onSuccess((List<SearchVideo>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.log(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                        }
                        // Only the mapped configuration's retry action is used here, and no error
                        // view is shown from it.
                        LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if (config.getRetryAction() != null) {
                            // Runs immediately, not on a user tap.
                            config.getRetryAction().run();
                        }
                    }

                    public void onSuccess(List<SearchVideo> rs) {
                        if (isViewAttached()) {
                            // An empty list counts as no results and shows the empty state. Both
                            // branches hide the progress first.
                            if (rs.size() != 0) {
                                getView().hideProgress();
                                getView().showSearchResults(rs);
                            } else {
                                getView().hideProgress();
                                getView().showEmpty();
                            }

                        }
                    }

                };
                fetcher.subscribe(subscriber, validator);
            }
        }
    }
}
