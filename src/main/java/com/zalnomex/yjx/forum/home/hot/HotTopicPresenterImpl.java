package com.zalnomex.yjx.forum.home.hot;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.data.forum.Topic;
import com.zalnomex.yjx.forum.ForumSubscriber;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class HotTopicPresenterImpl extends MvpBasePresenter<HotTopicContract.HotTopicView>
        implements HotTopicContract.HotTopicPresenter {

    private final ForumRepository repository;
    private Subscription subscription = Subscriptions.empty();

    public HotTopicPresenterImpl(ForumRepository repository) {
        this.repository = repository;
    }

    @Override
    public void loadData() {
        subscription.unsubscribe();
        subscription = ForumSubscriber.run(repository.getHotTopics(), new ForumSubscriber<List<Topic>>() {
            @Override
            protected void onResult(List<Topic> topics) {
                if (isViewAttached()) getView().setData(topics);
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        subscription.unsubscribe();
    }
}
