/*
 * Declares the car list view, which takes loaded cars and can ask for a reload; its presenter,
 * which loads cars; and a callback for parties that want each loaded list.
 */
package com.zalnomex.yjx.home.card_car;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.zalnomex.yjx.data.user.UserCar;

import java.util.List;

public interface UserCarContract {
    interface UserCarView extends MvpView, ActivityContextProvider {

        void setData(List<UserCar> data);

        void refreshCars();
    }

    interface UserCarPresenter extends MvpPresenter<UserCarView> {

        void loadCars(boolean refresh);
    }

    interface UserCarListener {

        void onCarsLoaded(List<UserCar> loadedCars);
    }
}
