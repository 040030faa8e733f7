/*
 * Presenter for the violations list screen. It turns the list result of the inherited load flow
 * into a summary of count, penalty and points, and it separately loads the driver-license binding
 * state to choose which license screen the view opens. Loaded data reaches onData, which hands the
 * list to showIllegalList. Errors reach onError, which passes an empty list for an
 * IllegalEmptyFactory error and null for any other error. showIllegalList runs the list through
 * the situation use case and pushes the result to the view only while the view is attached. Each
 * use case is unsubscribed before it is subscribed again and again in detachView.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.welrevo.mvpbase.presentation.lce.BaseLcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.zalnomex.payment.BasePresenter;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.car_server.CarIllegal;
import com.zalnomex.yjx.data.card.DriverLicenseAuth;
import com.zalnomex.yjx.data.card.SafeCardBindInfo;
import com.zalnomex.yjx.home.card_car.CarIllegalSituations;
import com.zalnomex.yjx.util.ErrorViewMapper;
import com.zalnomex.yjx.car_server.bind.driver_license.SafeCardStatusUseCase;
import com.zalnomex.yjx.data.car_server.IllegalEmptyFactory;

import java.util.ArrayList;
import java.util.List;

public class CarIllegalPresenter
        extends BaseLcePresenter<CarIllegalListContract.CarIllegalListView>
        implements CarIllegalListContract.CarIllegalListPresenter {

    private CarIllegalSituationUseCase situationUseCase;
    private SafeCardStatusUseCase driverLicenseUseCase;
    /**
     * Cached load request. It is built from the view on the first createRequest call and returned
     * unchanged for every later load type, so a refresh reuses the first request.
     */
    private BasePresenter.InputValidator queryInput;
    public CarIllegalPresenter(BasePresenter basePresenter,
                               CarIllegalSituationUseCase situationUseCase,
                               SafeCardStatusUseCase driverLicenseUseCase) {
        super(basePresenter);
        this.situationUseCase = situationUseCase;
        this.driverLicenseUseCase = driverLicenseUseCase;
    }

    @Override
    protected BasePresenter.InputValidator createRequest(LcePresenter.LoadType loadType) {
        // The first call needs an attached view, because the request comes from getView().
        if (queryInput == null) {
            queryInput = getView().createLoadRequest();
        }
        return queryInput;
    }

    @Override protected void onData(Object data) {
        super.onData(data);
        // The cast assumes the loaded result is a List of CarIllegal; a result of any other type
        // fails here with ClassCastException.
        showIllegalList((List<CarIllegal>) data);
    }

    @Override protected void onError(Throwable error) {
        super.onError(error);
        // An IllegalEmptyFactory error is shown as "no violations", so the summary gets zero
        // totals. Any other error passes null, and the summary use case then leaves every field of
        // the summary unassigned.
        if (error instanceof IllegalEmptyFactory) {
            showIllegalList(new ArrayList<CarIllegal>(1));
        } else {
            showIllegalList((List<CarIllegal>) null);
        }
    }

    @Override
    public void showIllegalList(List<CarIllegal> illegalList) {
        if (isViewAttached()) {
            // Drops the earlier summary subscription first, so that only this list's result
            // reaches the view through the new subscriber.
            situationUseCase.unsubscribe();
            situationUseCase.subscribe(new Subscriber() {
                @Override public void onCompleted() { }

                @Override public void onError(Throwable e) {
                    // Summary errors are only logged, and the view keeps whatever summary it
                    // showed before.
                    Logger2.logError(e);
                }

                @Override
                public void onNext(Object o) {
                    showSituations((CarIllegalSituations) o);
                }

                private void showSituations(CarIllegalSituations situations) {
                    // Checked again because the summary can arrive after the view has detached.
                    if (isViewAttached()) {
                        getView().showCarIllegalSituations(situations);
                    }
                }
            }, new CarIllegalListParams(illegalList));
        }
    }

    @Override
    public void loadFirstPage() {
        if (isViewAttached()) {
            getView().showProgress(R.string.handling);
            driverLicenseUseCase.unsubscribe();
            Logger2.logDebug("=== 加载驾驶证认证信息 ===");
            // The subscription gets null as its input, so the bind-info request takes no caller
            // parameters here.
            driverLicenseUseCase.subscribe(new Subscriber() {
                @Override public void onCompleted() { }

                @Override public void onError(Throwable e) {
                    Logger2.logError(e);
                    if (isViewAttached()) {
                        getView().hideProgress();
                        // The error is mapped to an LCE view config, and its retry action, when it
                        // has one, runs at once and is not offered to the user.
                        LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        if (config.getRetryAction() != null) {
                            config.getRetryAction().run();
                        }
                    }
                }

                @Override
                public void onNext(Object o) {
                    showBindInfo((SafeCardBindInfo) o);
                }

                private void showBindInfo(SafeCardBindInfo bindInfo) {
                    // bindInfo and its getCarAndLicenseVO() must both be non-null, or the status
                    // check below throws.
                    if (isViewAttached()) {
                        getView().hideProgress();
                        // status 2: the driver license is already certified
                        if (bindInfo.getCarAndLicenseVO().getStatus() == DriverLicenseAuth.AUTHENTICATION) {
                            getView().openDriverLicenseCertify(bindInfo.getCertificateVO());
                        } else {
                            // Every status other than AUTHENTICATION, including unknown values,
                            // takes this dialog path with the same certificate data.
                            Logger2.logInfo("=== 服务器返回驾驶证未认, 跳转认证界面并带参 ===");
                            getView().showDriverLicenseDialog(bindInfo.getCertificateVO());
                        }
                    }
                }
            }, null);
        }
    }

    @Override
    public void loadWithRequest(BasePresenter basePresenter) {
        // Only stores the given use case in the inherited useCase field; no load starts here.
        useCase = basePresenter;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // The base detach runs first, and then both use cases are unsubscribed, so their callbacks
        // stop once the view is gone.
        super.detachView(retainInstance);
        situationUseCase.unsubscribe();
        driverLicenseUseCase.unsubscribe();
    }
}
