/*
 * Loads the user's car list through a UserCarListRequest and pushes it to an attached UserCarView.
 * Attaching the view starts a load with forceRefresh false, wrapped in a RefreshInput, and
 * detaching calls unsubscribe on the request. Each load also calls unsubscribe before subscribing
 * again. Results and the two handled error cases both reach the view through setData, where null
 * stands for the empty or unauthorized state; any other error is only logged.
 */
package com.zalnomex.yjx.home.card_car;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zalnomex.payment.Logger2;
import rx.Subscriber;
import com.zalnomex.yjx.data.hotvideo.UserCarEmptyFactory;
import com.zalnomex.yjx.data.user.CarEmptyViewProvider;
import com.zalnomex.yjx.data.user.UserCar;
import com.zalnomex.yjx.util.ErrorHandler;
import com.zalnomex.yjx.util.ErrorViewMapper;

import java.util.List;

public class UserCarPresenter extends MvpBasePresenter<UserCarContract.UserCarView> implements
        UserCarContract.UserCarPresenter {

    /**
     * Shared by every load and by detachView; unsubscribe is always called on it before a new
     * subscribe.
     */
    private UserCarListRequest repository;

    public UserCarPresenter(UserCarListRequest repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(UserCarContract.UserCarView userCarView) {
        super.attachView(userCarView);
        Logger2.debug("=== UserCarLayout attachView loadData===");
        loadCars(false);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        Logger2.debug("=== UserCarLayout detachView unSubscribe===");
        repository.unsubscribe();
    }

    @Override
    public void loadCars(boolean forceRefresh) {
        if (isViewAttached()) {
            // Drops the previous subscription so a late response from an older load cannot
            // overwrite newer data.
            repository.unsubscribe();
            repository.subscribe(new Subscriber<List<UserCar>>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    Logger2.error(e);
                    // The view may have detached while the request ran, so it is checked again
                    // before use.
                    if (isViewAttached()) {
                        if (e instanceof CarEmptyViewProvider || e instanceof UserCarEmptyFactory) {
                            getView().setData(null);
                        } else {
                            // Other errors are mapped to an error view only to test for the
                            // unauthorized case; any other mapped error leaves the current data on
                            // screen.
                            if (ErrorViewMapper.toErrorView(e, getView().getActivityContext())
                                    instanceof ErrorHandler.UnauthorizedErrorView) {
                                getView().setData(null);
                            }
                        }
                    }
                }

                @Override
                public void onNext(List<UserCar> cars) {
                    deliverCars(cars);
                }

                public void deliverCars(List<UserCar> cars) {
                    if (isViewAttached()) {
                        getView().setData(cars);
                    }
                }
            }, new RefreshInput(forceRefresh));
        }
    }

}
