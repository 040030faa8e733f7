/*
 * Wraps a HotVideoRepository so that createObservable hands back the repository's Observable for
 * clearing the whole watch history. WatchHistoryLcePresenter drives it through the inherited
 * subscribe and unsubscribe calls, passing a null validator.
 */
package com.zalnomex.yjx.hotvideo.history;

import com.zalnomex.payment.BasePresenter;
import rx.Observable;
import com.zalnomex.yjx.data.hotvideo.HotVideoRepository;

public class HistoryLoader extends BasePresenter {

    private HotVideoRepository repository;

    /**
     * The repository is stored as given; each createObservable call asks it for a fresh
     * clean-history Observable.
     */
    public HistoryLoader(HotVideoRepository repository) {
        this.repository = repository;
    }

    // Clears the whole watch history; the validator is not used.
    @Override
    protected Observable createObservable(InputValidator validator) {
        return repository.cleanWatchHistory();
    }
}
