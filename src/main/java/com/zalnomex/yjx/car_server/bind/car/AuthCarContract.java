package com.zalnomex.yjx.car_server.bind.car;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityContextProvider;
import com.welrevo.mvpbase.presentation.MessageView;

/**
 * View and presenter contract for the car authentication screen: the owner proves a car by its
 * plate and engine number and an SMS code sent to a phone.
 */
public interface AuthCarContract {

    interface AuthCarView extends MvpView, ActivityContextProvider, MessageView {

        String getVerificationCode();

        String getPhone();

        String getPlateNumber();

        String getEngineNumber();

        /**
         * The server accepted the code and marks the car authenticated.
         */
        void onAuthSuccess();

        void hideKeyboard();

        /**
         * The code went out: locks the send button while it counts down.
         */
        void startCountDown();
    }

    interface Presenter extends MvpPresenter<AuthCarView> {

        /**
         * Sends an SMS code to the entered phone.
         */
        void sendCode();

        /**
         * Authenticates the car with the entered code.
         */
        void authCar();
    }
}
