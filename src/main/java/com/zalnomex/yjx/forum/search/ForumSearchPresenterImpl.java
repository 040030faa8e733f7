package com.zalnomex.yjx.forum.search;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.forum.ForumRequest;

import rx.Observable;

/**
 * Searches the first page of forums whose name holds the keyword.
 */
public class ForumSearchPresenterImpl extends BaseLcePresenter<ForumSearchContract.ForumSearchView>
        implements ForumSearchContract.ForumSearchPresenter {

    private static final int PAGE_SIZE = 20;

    public ForumSearchPresenterImpl(final ForumRepository repository) {
        super(new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return repository.searchForums(request.getKeyword(), 1, PAGE_SIZE);
            }
        });
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return new ForumRequest(null).setKeyword(getView().getKeyword());
    }
}
