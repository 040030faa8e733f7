/*
 * Declares the MVP pair for the violations screen. The view provides a context, messages and the
 * situations callback, plus a hook for when a car is deleted. The presenter deletes by engine and
 * plate number.
 */
package com.zalnomex.yjx.car_server.illegal;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

/**
 * 车辆违章的Contract
 */

public interface CarIllegalContract {

    interface CarIllegalView extends MvpView, ActivityContextProvider, MessageView
            , CarIllegalSituationsCallback {

        void onCarDeleted();
    }

    interface CarIllegalPresenter extends MvpPresenter<CarIllegalView> {

        void deleteCar(String engineNumber, String plateNumber);
    }
}
