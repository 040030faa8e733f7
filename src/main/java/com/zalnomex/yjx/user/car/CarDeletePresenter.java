/*
 * Loads the user's car list through the base load-content-error presenter and deletes a car
 * through a separate delete use case. Every load reuses one cached RefreshInput request, and an
 * error of type UserCarEmptyFactory is shown as the empty state. A delete first validates the
 * engine and plate number and shows progress, then reports success through showDeleted or passes
 * failure to ErrorViewMapper. Each view call is guarded by isViewAttached because results arrive
 * asynchronously.
 */
package com.zalnomex.yjx.user.car;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.car_server.illegal.CarIllegalDeleteModel;
import com.zalnomex.yjx.car_server.illegal.CarIllegalQuery;
import com.zalnomex.yjx.data.hotvideo.UserCarEmptyFactory;
import com.zalnomex.yjx.home.card_car.RefreshInput;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class CarDeletePresenter extends BaseLcePresenter<CarContract.CarView> implements CarContract.CarPresenter {

    /**
     * Created on the first createRequest and then reused for every load type, so the first load
     * and each refresh send the same request object.
     */
    private RefreshInput cardCache;

    private CarIllegalDeleteModel deleteUseCase;

    public CarDeletePresenter(BasePresenter basePresenter, CarIllegalDeleteModel deleteUseCase) {
        super(basePresenter);
        this.deleteUseCase = deleteUseCase;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Cancels any delete still running whenever visibility changes, whether the screen is
        // shown or hidden.
        deleteUseCase.unsubscribe();
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        if (cardCache == null) {
            cardCache = new RefreshInput(true);
        }
        return cardCache;
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
        if (isViewAttached()) {
            // An empty car list is signalled as this error type, so it is shown as the empty state
            // rather than treated as a failure.
            if (e instanceof UserCarEmptyFactory) {
                getView().showEmpty();
                getView().showContent();
            }
        }
    }

    @Override
    public void deleteCar(String engineNumber, String plateNumber) {
        if (isViewAttached()) {
            CarIllegalQuery input = new CarIllegalQuery(engineNumber, plateNumber);
            // Invalid input shows the validator's own message and starts no request.
            if (!input.checkInput()) {
                getView().showToast(input.getErrorStringRes());
            } else {
                getView().showProgress(R.string.car_deleting);
                // Drops any earlier delete subscription first, so only the latest request can call
                // back.
                deleteUseCase.unsubscribe();
                deleteUseCase.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger2.logError(e);
                        if (isViewAttached()) {
                            getView().hideProgress();
                            LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                            // The mapped config is used here only for its retry action, which runs
                            // at once if present.
                            if (config.getRetryAction() != null) {
                                config.getRetryAction().run();
                            }
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().showDeleted();
                        }
                    }
                }, input);
            }
        }
    }
}
