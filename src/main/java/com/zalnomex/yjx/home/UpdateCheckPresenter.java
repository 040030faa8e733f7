/*
 * Asks the injected InputFormTask for version info and hands each UpdateInfo it emits to the
 * view's showUpdate. A check starts on every attachView and cancels any earlier subscription
 * first, so only one request is live at a time. Results that arrive after the view detaches are
 * dropped, and errors are only logged.
 */
package com.zalnomex.yjx.home;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.InputForm;
import com.zalnomex.payment.InputFormTask;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;

import ezy.boost.update.UpdateInfo;

public class UpdateCheckPresenter extends MvpBasePresenter<HomeContract.View2> implements HomeContract.Presenter {

    private InputFormTask inputFormTask;

    public UpdateCheckPresenter(InputFormTask inputFormTask) {
        this.inputFormTask = inputFormTask;
    }

    @Override
    public void attachView(HomeContract.View2 view) {
        super.attachView(view);
        checkUpdate();
    }

    @Override
    public void checkUpdate() {
        // Without an attached view there is nothing to show, so no request is made.
        if (isViewAttached()) {
            InputForm inputForm = new InputForm();
            inputFormTask.unsubscribe();
            Logger2.debug("===  检测新版本 version :%s===", inputForm.getLimit());
            inputFormTask.subscribe(new Subscriber() {

                @Override
                public void onNext(Object o) {
                    // Each emitted item must be an UpdateInfo; any other type throws a
                    // ClassCastException here.
                    handleUpdate((UpdateInfo) o);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger2.error(e);
                }

                public void handleUpdate(UpdateInfo updateInfo) {
                    // Checked again because the result arrives later, possibly after the view has
                    // detached.
                    if (isViewAttached()) {
                        getView().showUpdate(updateInfo);
                    }
                }
            }, inputForm);
        }
    }
}
