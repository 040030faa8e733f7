package com.zalnomex.yjx.forum.commend;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.AccountStore;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.SchedulerProvider;
import com.zalnomex.yjx.data.forum.ForumRepository;
import com.zalnomex.yjx.forum.ForumRequest;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Pages through a topic's comments and likes or un-likes one for the signed-in user.
 */
public class CommendPresenter extends BaseLcePresenter<CommendContract.View> implements CommendContract.Presenter {

    private final ForumRepository repository;
    private final AccountStore accountStore;
    private Subscription likeSubscription = Subscriptions.empty();

    public CommendPresenter(final ForumRepository repository, AccountStore accountStore) {
        super(new BasePresenter<ForumRequest>() {
            @Override
            protected Observable createObservable(ForumRequest request) {
                return repository.getCommends(request.getId(), request.getFirstValue(), request.getSecondValue());
            }
        });
        this.repository = repository;
        this.accountStore = accountStore;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        return new ForumRequest(getView().getTopicId());
    }

    @Override
    public void toggleLike(final String commendId) {
        if (accountStore.getAccount() == null) return;
        likeSubscription.unsubscribe();
        likeSubscription = repository.toggleCommendLike(commendId)
                .subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean liked) {
                        if (isViewAttached()) {
                            getView().updateLikeState(commendId, Boolean.TRUE.equals(liked));
                        }
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        likeSubscription.unsubscribe();
    }
}
