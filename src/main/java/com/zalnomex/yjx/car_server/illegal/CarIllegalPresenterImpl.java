/*
 * Deletes a car for the violations screen. Each call validates the numbers with DeleteCarRequest,
 * shows progress and subscribes the delete model with that request. On success, progress is hidden
 * and the view is told the car is gone. On failure the error is logged, progress is hidden, and
 * the retry action of the mapped error config runs if it has one. Detaching the view unsubscribes.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.util.ErrorViewMapper;

/**
 * 车辆违章
 */

public class CarIllegalPresenterImpl extends MvpBasePresenter<CarIllegalContract.CarIllegalView>
        implements CarIllegalContract.CarIllegalPresenter {

    /**
     * Reused across calls; each new delete first unsubscribes the previous one.
     */
    private CarIllegalDeleteModel deleteRequestModel;

    public CarIllegalPresenterImpl(CarIllegalDeleteModel deleteRequestModel) {
        this.deleteRequestModel = deleteRequestModel;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Stops a running delete once the view detaches.
        this.deleteRequestModel.unsubscribe();
    }

    @Override
    public void deleteCar(final String engineNumber, final String plateNumber) {
        // Does nothing without a view, since validation messages and progress need one.
        if (isViewAttached()) {

            DeleteCarRequest request = new DeleteCarRequest(plateNumber, engineNumber);
            // The validation rules are inherited from CarIllegalQuery. On failure the view shows
            // the message and no request is sent.
            if (!request.checkInput()) {
                getView().showToast(request.getErrorStringRes());
            } else {
                getView().showProgress(R.string.handling);
                // Cancels an earlier delete still in flight, so only one result reaches the view.
                this.deleteRequestModel.unsubscribe();
                Logger2.logFormat("===  删除车辆 engineNumber :%s, plateNumber :%s===", engineNumber, plateNumber);
                this.deleteRequestModel.subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Each emitted item is cast to JsonObject.
                        onDeleted((JsonObject) o);
                    }

                    @Override
                    public void onCompleted() {

                        Logger2.logFormat("onFinish");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        // The view may have detached while the request was running.
                        if (isViewAttached()) {
                            getView().hideProgress();
                            LceViewConfig lceViewConfig = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            if (lceViewConfig.getRetryAction() != null) {
                                lceViewConfig.getRetryAction().run();
                            }
                        }
                    }

                    public void onDeleted(JsonObject jsonObject) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onCarDeleted();
                        }
                    }
                }, request);
            }
        }
    }

}
