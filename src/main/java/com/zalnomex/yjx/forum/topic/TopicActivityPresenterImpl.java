package com.zalnomex.yjx.forum.topic;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.yjx.forum.ForumRequest;

import rx.Subscriber;

/**
 * Loads the forum, and after a follow or unfollow sets the menu to the new state.
 */
public class TopicActivityPresenterImpl extends BaseLcePresenter<TopicActivityContract.TopicActivityView>
        implements TopicActivityContract.TopicActivityPresenter {

    private final BasePresenter followUseCase;
    private final BasePresenter unfollowUseCase;

    public TopicActivityPresenterImpl(BasePresenter forumDetailUseCase, BasePresenter followUseCase,
                                      BasePresenter unfollowUseCase) {
        super(forumDetailUseCase);
        this.followUseCase = followUseCase;
        this.unfollowUseCase = unfollowUseCase;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return new ForumRequest(getView().getForumId());
    }

    @Override
    public void followForum() {
        run(followUseCase, TopicActivity.MODE_FOLLOW);
    }

    @Override
    public void unfollowForum() {
        run(unfollowUseCase, TopicActivity.MODE_UNFOLLOW);
    }

    private void run(BasePresenter useCase, final int modeOnSuccess) {
        if (!isViewAttached()) return;
        useCase.unsubscribe();
        useCase.subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                if (isViewAttached() && Boolean.TRUE.equals(o)) {
                    getView().setMenuMode(modeOnSuccess);
                }
            }
        }, new ForumRequest(getView().getForumId()));
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        followUseCase.unsubscribe();
        unfollowUseCase.unsubscribe();
    }
}
