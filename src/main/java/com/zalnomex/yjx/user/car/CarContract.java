/*
 * Declares the view and presenter pair for the saved-car screen. The view shows a UserCar list
 * through load, content and error states, plus empty and deleted states, and the presenter adds
 * deletion by engine and plate number.
 */
package com.zalnomex.yjx.user.car;

import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;
import com.welrevo.mvpbase.presentation.lce.LcePresenter;
import com.welrevo.mvpbase.presentation.lce.LceView;
import com.zalnomex.yjx.data.user.UserCar;

import java.util.List;

public interface CarContract {

    interface CarView extends ActivityContextProvider, MessageView, LceView<List<UserCar>> {

        void showEmpty();

        void showDeleted();
    }

    interface CarPresenter extends LcePresenter<CarView> {

        void deleteCar(String engineNumber, String plateNumber);
    }
}
