/*
 * Presenter for the inspection form screen, built around three use cases held from construction:
 * one for the user's car list, one for inspection partners, and CarIllegalLoader for illegal
 * records. Each load calls unsubscribe on its use case before subscribing a new Subscriber.
 * Results and errors touch the view only while it is still attached. Errors are always logged;
 * partner and illegal errors also hide the progress and map the throwable to an error view config
 * through ErrorViewMapper.
 */
package com.zalnomex.yjx.car_server.inspection;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.welrevo.mvpbase.presentation.lce.LceViewConfig;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import rx.Subscriber;
import com.zalnomex.yjx.data.car_server.CarIllegal;
import com.zalnomex.yjx.data.car_server.IllegalEmptyFactory;
import com.zalnomex.yjx.data.car_server.InspectionPartner;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.home.card_car.RefreshInput;
import com.zalnomex.yjx.home.card_car.UserCarListRequest;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.ArrayList;
import java.util.List;

public class InspectionPresenter extends MvpBasePresenter<InspectionContract.View2>
        implements InspectionContract.Presenter {

    private UserCarListRequest homeCardCarRepository;
    private CarIllegalLoader illegalLoader;
    private InspectionStatusUseCase partnerLoader;

    public InspectionPresenter(UserCarListRequest homeCardCarRepository, CarIllegalLoader illegalLoader,
                               InspectionStatusUseCase partnerLoader) {
        this.homeCardCarRepository = homeCardCarRepository;
        this.illegalLoader = illegalLoader;
        this.partnerLoader = partnerLoader;
    }

    @Override
    public void loadCars() {
        if (isViewAttached()) {
            RefreshInput input = new RefreshInput(false);
            homeCardCarRepository.unsubscribe();
            homeCardCarRepository.subscribe(new Subscriber() {

                @Override
                public void onNext(Object o) {
                    // Unchecked cast: the car use case must emit a List of UserCar, or the cast
                    // fails at runtime.
                    handleCars((List<UserCar>) o);
                }

                public void handleCars(List<UserCar> cars) {
                    if (isViewAttached()) {
                        getView().showCars(cars);
                    }
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Car errors are only logged; no progress was shown for cars, so the view is
                    // left unchanged.
                    Logger2.logError(e);
                }
            }, input);
        }
    }

    @Override
    public void loadPartners() {
        if (isViewAttached()) {
            // This progress is hidden on both the success path and the error path below.
            getView().showProgress(R.string.inspection_partner_loading);
            partnerLoader.unsubscribe();
            // Partners are requested with a null input argument.
            partnerLoader.subscribe(new Subscriber() {

                @Override
                public void onNext(Object o) {
                    List<InspectionPartner> list = (List<InspectionPartner>) o;
                    handlePartners(list);
                }

                public void handlePartners(List<InspectionPartner> list) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        // showPartners needs an ArrayList, so any other List type is logged as a
                        // warning and not shown, with the progress already hidden.
                        if (list instanceof ArrayList) {
                            getView().showPartners((ArrayList<InspectionPartner>) list);
                        } else {
                            String err = "LoadInspectionPartnerList result not instanceof ArrayList";
                            Logger2.logWarning(err);
                        }
                    }
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger2.logError(e);
                    if (isViewAttached()) {
                        getView().hideProgress();
                        LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        // Only a retry action is run; with none, nothing further happens here
                        // after hiding the progress.
                        if (config.getRetryAction() != null) {
                            config.getRetryAction().run();
                        }
                    }
                }
            }, null);
        }
    }

    @Override
    public void queryIllegals() {
        if (isViewAttached()) {
            // The plate number is read from the view once, when the query starts.
            final PlateNumberInputModel input = new PlateNumberInputModel(getView().getPlateNumber());
            // An empty plate stops the query before any progress is shown, and the validator's
            // error resource is shown as a toast instead.
            if (!input.checkInput()) {
                getView().showToast(input.getErrorStringRes());
                return;
            }
            getView().showProgress(R.string.query_car_has_illegal);
            illegalLoader.unsubscribe();
            illegalLoader.subscribe(new Subscriber() {

                @Override
                public void onNext(Object o) {
                    // The list is cast but not passed on; the view is only told that a result
                    // arrived.
                    List<CarIllegal> list = (List<CarIllegal>) o;
                    handleIllegals(list);
                }

                public void handleIllegals(List<CarIllegal> list) {
                    if (isViewAttached()) {
                        getView().hideProgress();
                        getView().showIllegalResult();
                    }
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger2.logError(e);
                    if (isViewAttached()) {
                        getView().hideProgress();
                        LceViewConfig config = ErrorViewMapper.toErrorView(e, getView().getActivityContext());
                        // A config of type IllegalEmptyFactory.EmptyStateView turns into the empty
                        // state without running any retry; any other config runs its retry action,
                        // if it has one.
                        if (config instanceof IllegalEmptyFactory.EmptyStateView) {
                            getView().showEmptyState();
                        } else if (config.getRetryAction() != null) {
                            config.getRetryAction().run();
                        }
                    }
                }
            }, input);
        }
    }

}
