/*
 * Turns the bind-car screen's actions into Rx subscriptions on two use cases. queryCar validates a
 * CarIllegalQueryRequest and runs the illegal-query model. bindCar and bindCarAndShowDetails share
 * submitCar, which validates a BindCarInput, runs BindCarUseCase, and then applies a
 * caller-supplied callback to the resulting UserCar. Each callback path checks that the view is
 * attached before touching it, and detachView unsubscribes both use cases.
 */
package com.zalnomex.yjx.car_server.bind.car;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.functions.Func1;
import rx.Subscriber;
import com.zalnomex.yjx.car_server.illegal.CarIllegalQueryModel;
import com.zalnomex.yjx.car_server.illegal.CarIllegalQueryRequest;
import com.zalnomex.yjx.data.car_server.CarDetails;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.util.ErrorViewMapper;

public class BindCarPresenter extends MvpBasePresenter<BindCarContract.View2> implements BindCarContract.Presenter {

    private BindCarUseCase bindCarUseCase;

    private CarIllegalQueryModel queryIllegalUseCase;

    public BindCarPresenter(BindCarUseCase bindCarUseCase, CarIllegalQueryModel queryIllegalUseCase) {
        this.bindCarUseCase = bindCarUseCase;
        this.queryIllegalUseCase = queryIllegalUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Unsubscribing on detach stops pending results from reaching a view that is gone.
        super.detachView(retainInstance);
        this.bindCarUseCase.unsubscribe();
        this.queryIllegalUseCase.unsubscribe();
    }

    @Override
    public void queryCar() {
        // Returns silently without a view, because both the input and the error toast depend on
        // it.
        if (!isViewAttached()) {
            return;
        }

        final CarIllegalQueryRequest request = new CarIllegalQueryRequest(getView().getPlateNumber(), getView().getEngineNumber());

        // A failed check shows a toast and returns before any progress indicator or request
        // starts.
        if (!request.checkInput()) {
            getView().showToast(request.getErrorStringRes());
            return;
        }

        getView().showProgress(R.string.querying);

        // Cancels any query still in flight, so only the latest request's result arrives.
        queryIllegalUseCase.unsubscribe();
        Logger2.debug("===  查询车辆信息 ===");
        queryIllegalUseCase.subscribe(new Subscriber<CarDetails>() {
            @Override
            public void onNext(CarDetails carDetails) {
                handleCarDetails(carDetails);
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(e);
                if (isViewAttached()) {
                    getView().hideProgress();
                    // The error is mapped to an LceViewConfig and its retry action, if any, runs
                    // right away. If there is no retry action, only the progress indicator is
                    // hidden.
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView()
                            .getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            // Builds the UserCar only from the engine number, plate and annual verification date,
            // and passes false so the next screen isn't asked to query violations.
            public void handleCarDetails(CarDetails car) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    UserCar userCar = new UserCar();
                    userCar.setEngineNumber(car.getEngineNumber());
                    userCar.setPlateNumber(car.getNumber());
                    userCar.setAnnualRerificationDate(car.getAnnualRerificationDate());
                    getView().navigateAfterBind(userCar, false);
                }
            }

        }, request);
    }

    @Override
    public void bindCarAndShowDetails() {
        submitCar(new Func1<UserCar, Void>() {
            @Override
            public Void call(UserCar userCar) {
                // Runs only from onCarSubmitted after the attached check, so getView() is non-null
                // here.
                Logger2.debug("===  添加车辆成功, 直接跳转违法详情 ===");
                // The refresh broadcast goes out before navigation, so the car list updates even
                // though this screen finishes.
                getView().sendRefreshBroadcast();
                getView().navigateAfterBind(userCar, true);
                return null;
            }
        });
    }

    @Override
    public void bindCar() {
        submitCar(new Func1<UserCar, Void>() {
            @Override
            public Void call(UserCar userCar) {
                Logger2.debug("===  添加车辆成功, 直接跳转首页 ===");
                getView().sendRefreshBroadcast();
                // Bind mode simply finishes the screen after the refresh broadcast, with no
                // navigation.
                getView().closeScreen();
                return null;
            }
        });
    }

    /**
     * mapper decides what happens after a successful bind. Its Void result is ignored, and it
     * always runs after progress is hidden.
     */
    private void submitCar(final Func1<UserCar, Void> mapper) {

        if (!isViewAttached()) {
            return;
        }

        // The model fields may be null when no model was picked; checkInput catches a missing id.
        final BindCarInput input = new BindCarInput(getView().getEngineNumber(), getView().getPlateNumber());
        input.setCarModelName(getView().getCarModelName());
        input.setCarModelId(getView().getCarModelId());
        input.setCarModelImage(getView().getCarModelImage());
        if (!input.checkInput()) {
            getView().showToast(input.getErrorStringRes());
            return;
        }

        getView().showProgress(R.string.bing_ing);

        // Same single-flight rule as queryCar: a second bind tap cancels the first subscription
        // before starting a new one.
        bindCarUseCase.unsubscribe();
        Logger2.debug("===  添加车辆 ===");
        bindCarUseCase.subscribe(new Subscriber<UserCar>() {
            @Override
            public void onNext(UserCar userCar) {
                onCarSubmitted(userCar);
            }

            @Override
            public void onError(Throwable e) {
                Logger2.error(e);
                if (isViewAttached()) {
                    getView().hideProgress();
                    LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                    if (errorView.getRetryAction() != null) {
                        errorView.getRetryAction().run();
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            // If the view detached while the request was running, the result is dropped and mapper
            // is never called.
            public void onCarSubmitted(UserCar userCar) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    mapper.call(userCar);
                }
            }
        }, input);
    }

}
