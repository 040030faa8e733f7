package com.zalnomex.yjx.forum.home.recommend;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.yjx.data.forum.Forum;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.forum.ForumSubscriber;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class RecommendPresenterImpl extends MvpBasePresenter<RecommendContract.RecommendView>
        implements RecommendContract.RecommendPresenter {

    private final ForumRepository repository;
    private Subscription subscription = Subscriptions.empty();

    public RecommendPresenterImpl(ForumRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadData() {
        subscription.unsubscribe();
        subscription = ForumSubscriber.run(repository.getRecommendForums(), new ForumSubscriber<List<Forum>>() {
            @Override
            protected void onResult(List<Forum> forums) {
                if (isViewAttached()) getView().setData(forums);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        subscription.unsubscribe();
    }
}
