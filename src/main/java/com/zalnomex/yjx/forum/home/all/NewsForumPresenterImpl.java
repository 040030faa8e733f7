package com.zalnomex.yjx.forum.home.all;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.forum.ForumRequest;

import rx.Observable;

public class NewsForumPresenterImpl extends BaseLcePresenter<NewsForumContract.NewsForumView>
        implements NewsForumContract.NewsForumPresenter {

    public NewsForumPresenterImpl(final ForumRepository repository) {
        super(new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return repository.getForums(request.getFirstValue(), request.getSecondValue());
            }
        });
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return new ForumRequest(null);
    }
}
