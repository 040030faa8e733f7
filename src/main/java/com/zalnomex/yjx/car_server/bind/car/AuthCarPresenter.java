package com.zalnomex.yjx.car_server.bind.car;

import com.google.gson.JsonObject;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.zalnomex.payment.SchedulerProvider;
import com.zalnomex.yjx.car_server.illegal.CarIllegalQueryRequest;
import com.zalnomex.yjx.data.car_server.VehicleApi;
import com.zalnomex.yjx.data.sms.ObtainVerifyCode;
import com.zalnomex.yjx.data.user.LoginRequestValue;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.user.login.ObtainVerifyCodeRequestValue;
import com.zalnomex.yjx.user.login.ObtainVerifyCodeUseCase;
import com.zalnomex.yjx.util.ErrorViewMapper;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Sends the SMS code (the login's code use case), then sets the car's status to AUTHENTICATION
 * through the vehicle status call with the phone, the code and the serial number of the sent SMS;
 * the server checks the code.
 */
public class AuthCarPresenter extends MvpBasePresenter<AuthCarContract.AuthCarView> implements AuthCarContract.Presenter {

    private final VehicleApi carRepository;
    private final ObtainVerifyCodeUseCase verificationRepository;
    private Subscription authSubscription = Subscriptions.empty();
    private String serialNumber;

    public AuthCarPresenter(VehicleApi carRepository, ObtainVerifyCodeUseCase verificationRepository) {
        this.carRepository = carRepository;
        this.verificationRepository = verificationRepository;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        verificationRepository.unsubscribe();
        authSubscription.unsubscribe();
    }

    @Override
    public void sendCode() {
        if (!isViewAttached()) {
            return;
        }
        ObtainVerifyCodeRequestValue request = new ObtainVerifyCodeRequestValue(getView().getPhone());
        if (!request.checkInput()) {
            getView().showToast(request.getErrorStringRes());
            return;
        }
        getView().hideKeyboard();
        getView().showProgress(R.string.verification_code_obtaining);
        verificationRepository.unsubscribe();
        verificationRepository.subscribe(new Subscriber<ObtainVerifyCode>() {
            @Override
            public void onNext(ObtainVerifyCode code) {
                serialNumber = code.getText();
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().startCountDown();
                }
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onCompleted() {
            }
        }, request);
    }

    @Override
    public void authCar() {
        if (!isViewAttached()) {
            return;
        }
        CarIllegalQueryRequest car = new CarIllegalQueryRequest(getView().getPlateNumber(), getView().getEngineNumber());
        LoginRequestValue code = new LoginRequestValue();
        code.setSMSLogin(true);
        code.setAccount(getView().getPhone());
        code.setMsgVerifyCode(getView().getVerificationCode());
        int error = !car.checkInput() ? car.getErrorStringRes() : !code.checkInput() ? code.getErrorStringRes() : 0;
        if (error != 0) {
            getView().showToast(error);
            return;
        }
        getView().hideKeyboard();
        getView().showProgress(R.string.auth_car_ing);
        authSubscription.unsubscribe();
        Logger2.debug("=== 认证车辆 ===");
        authSubscription = carRepository.updateVehicleStatus(car.getPlateNumber(), car.getEngineNumber(),
                UserCar.AUTHENTICATION, code.getAccount(), code.getMsgVerifyCode(), serialNumber)
                .subscribeOn(SchedulerProvider.getInstance().getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject result) {
                        if (isViewAttached()) {
                            getView().hideProgress();
                            getView().onAuthSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError(e);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void showError(Throwable e) {
        Logger2.error(e);
        if (isViewAttached()) {
            getView().hideProgress();
            LceViewConfig errorView = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
            if (errorView.getRetryAction() != null) {
                errorView.getRetryAction().run();
            }
        }
    }
}
