package com.zalnomex.yjx.forum.commend;

import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.SchedulerProvider;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.Commend;
import com.zalnomex.yjx.data.forum.ForumRepository;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Sends a comment; empty text is refused before anything is sent.
 */
public class TopicDetailPresenter extends MvpBasePresenter<TopicDetailContract.View> implements TopicDetailContract.Presenter {

    private final ForumRepository repository;
    private Subscription subscription = Subscriptions.empty();

    public TopicDetailPresenter(ForumRepository repository) {
        this.repository = repository;
    }

    @Override
    public void submitCommend(String text, String topicId) {
        if (!isViewAttached()) return;
        if (TextUtils.isEmpty(text == null ? null : text.trim())) {
            getView().showToast(R.string.error_commend_empty);
            return;
        }
        getView().showProgress(R.string.sending);
        subscription.unsubscribe();
        subscription = repository.addCommend(topicId, text)
                .subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Commend>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        getView().showToast(R.string.forum_action_failed);
                    }

                    @Override
                    public void onNext(Commend commend) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        getView().onCommendSubmitted(commend);
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        subscription.unsubscribe();
    }
}
