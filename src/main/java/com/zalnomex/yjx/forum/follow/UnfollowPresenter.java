package com.zalnomex.yjx.forum.follow;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.forum.ForumSubscriber;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

public class UnfollowPresenter extends MvpBasePresenter<UnfollowContract.UnfollowView>
        implements UnfollowContract.Presenter {

    private final ForumRepository repository;
    private Subscription subscription = Subscriptions.empty();

    public UnfollowPresenter(ForumRepository repository) {
        this.repository = repository;
    }

    @Override
    public void unfollowForum(String forumId) {
        subscription.unsubscribe();
        subscription = ForumSubscriber.run(repository.unfollowForum(forumId), new ForumSubscriber<Boolean>() {
            @Override
            protected void onResult(Boolean ok) {
                if (isViewAttached() && Boolean.TRUE.equals(ok)) getView().onForumUnfollowed();
            }
        });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        subscription.unsubscribe();
    }
}
