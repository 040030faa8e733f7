/*
 * Runs a violation query for the attached view's car numbers and pushes the three result texts
 * back to the view. One request object is held for the presenter's whole life; it is unsubscribed
 * on detach and again before each new query.
 */
package com.zalnomex.yjx.home.card_car;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;

public class CarIllegalPresenterImpl extends MvpBasePresenter<CarIllegalContract.CarIllegalView> implements CarIllegalContract.CarIllegalPresenter {

    private CarIllegalRequest queryTask;
    private CarInfoInput carInput;

    public CarIllegalPresenterImpl(CarIllegalRequest queryTask) {
        this.queryTask = queryTask;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Unsubscribed on detach so a pending request does not go on for a view that is gone.
        queryTask.unsubscribe();
    }

    @Override
    public void queryIllegalSituations() {
        if (isViewAttached()){
            carInput = new CarInfoInput(getView().getPlateNumber(), getView().getEngineNumber());
            // When either number is empty no request is made and the view keeps its current texts.
            if(carInput.checkInput()){
                queryTask.unsubscribe();
                queryTask.subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the view keeps whatever it showed before.
                        Logger2.error(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        showSituations((CarIllegalSituations) o);
                    }

                    public void showSituations(CarIllegalSituations situations) {
                        // Checked again because the result can arrive after the view has been
                        // detached.
                        if (CarIllegalPresenterImpl.this.isViewAttached()) {
                            CarIllegalPresenterImpl.this.getView().setDeduct(situations.deduct);
                            CarIllegalPresenterImpl.this.getView().setIllegal(situations.illegal);
                            CarIllegalPresenterImpl.this.getView().setPenalty(situations.penalty);
                        }
                    }
                }, carInput);
            }
        }
    }
}
