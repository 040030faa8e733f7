package com.zalnomex.yjx.forum.topic.pop_menu;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.SchedulerProvider;
import com.zalnomex.yjx.R;
import com.zalnomex.yjx.data.forum.ForumRepository;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Reports or deletes the item of the view's request. A report ends the menu with a toast; a
 * delete passes the deleted id on so the screen can drop the item.
 */
public class DefaultPopMenuPresenter extends MvpBasePresenter<PopMenuView> implements PopMenuPresenter {

    private final ForumRepository repository;
    private final ReportRepository target;
    private Subscription subscription = Subscriptions.empty();

    public DefaultPopMenuPresenter(ForumRepository repository, ReportRepository target) {
        this.repository = repository;
        this.target = target;
    }

    @Override
    public void report() {
        if (!isViewAttached()) return;
        PopMenuRequest request = getView().getRequestValue();
        run(target.report(repository, request), null);
    }

    @Override
    public void delete() {
        if (!isViewAttached()) return;
        PopMenuRequest request = getView().getRequestValue();
        run(target.delete(repository, request), request.getId());
    }

    private void run(Observable<Boolean> action, final String deletedId) {
        if (!isViewAttached()) return;
        getView().showProgress(R.string.handling);
        subscription.unsubscribe();
        subscription = action.subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        getView().showToast(R.string.forum_action_failed);
                        getView().onMenuDismiss();
                    }

                    @Override
                    public void onNext(Boolean ok) {
                        if (!isViewAttached()) return;
                        getView().hideProgress();
                        if (deletedId != null && Boolean.TRUE.equals(ok)) {
                            getView().onMenuItemClick(deletedId);
                        } else {
                            getView().showToast(Boolean.TRUE.equals(ok) ? R.string.report_complete
                                    : R.string.forum_action_failed);
                            getView().onMenuDismiss();
                        }
                    }
                });
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        subscription.unsubscribe();
    }
}
